/*
 * Renders merchant rows with name, address, formatted distance, a rating summary and an
 * unpublished marker, plus a cover image and a round logo loaded through Coil. Taps on the rating
 * area go to the optional clickListener with the merchant id, but only when the merchant has at
 * least one rating.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.cyrilin.hi5.data.model.MerchantData
import com.cyrilin.hi5.databinding.RowBestSalonBinding
import com.cyrilin.hi5.utils.interfaces.OnRatingListener
import com.cyrilin.hi5.utils.translation.TranslationUtils
import java.text.DecimalFormat

class MerchantListAdapter(
    val context:Context,
    private val arrayList: ArrayList<MerchantData>,
    private var clickListener: OnRatingListener?=null,
    ) :
    RecyclerView.Adapter<MerchantListAdapter.CategoryViewHolder>() {


    class CategoryViewHolder(val binding: RowBestSalonBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(
            RowBestSalonBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,

            )
        )
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val data = arrayList[position]

        holder.binding.tvName.text = data.name
        holder.binding.tvAddress.text = data.address
        // The "0.00" pattern always gives two decimals: 1.5 becomes "1.50" and 3.456 becomes
        // "3.46". With the translated suffix the row reads like "1.50 KM away", where "KM away" is
        // the fallback when the "km_away" key has no translation.
        val df = DecimalFormat("0.00")
        val distance = df.format(data.distance)
        holder.binding.tvDistance.text = distance + " " + TranslationUtils.getStringByKey("km_away", "KM away")
        // The marker shows only when is_published is exactly 0, and any other value hides it.
        holder.binding.tvPublish.isVisible = data.is_published == 0
        // A rating of 4.5 with 12 ratings is shown as "4.5 (12)".
        holder.binding.tvRate.text = data.rating.toString()+" ("+data.rating_count.toString()+")"
        val image = holder.binding.image
        // Each image gets its own Coil request that targets its view, using the loader for that
        // view's context.
        Coil.imageLoader(image.context)
            .enqueue(ImageRequest.Builder(image.context).data(data.image).target(image).build())
        val ivRound = holder.binding.ivRound
        Coil.imageLoader(ivRound.context)
            .enqueue(ImageRequest.Builder(ivRound.context).data(data.logo).target(ivRound).build())

        holder.itemView.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("merchant_id", data.id.toString())
            bundle.putString("merchantName", data.name.toString())
        }

        holder.binding.llRate.setOnClickListener {
            // A merchant with zero ratings opens nothing, and the tap is only logged with the
            // count.
            if(data.rating_count>0){
                clickListener?.onRating(data.id)
            }else{
                Log.i("TAG", "onBindViewHolderrating_count: "+data.rating_count)
            }
        }

    }
    override fun getItemCount(): Int {
        return arrayList.size
    }



}
