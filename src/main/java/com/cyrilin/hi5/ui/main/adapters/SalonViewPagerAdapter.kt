/*
 * Feeds Slider items into a pager of header rows, loading every item's path as an image into its
 * row. Items whose type is "video" also get a play button, which opens the same path in an
 * external viewer through an ACTION_VIEW intent.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.cyrilin.hi5.data.model.Slider
import com.cyrilin.hi5.databinding.RowSalonHeaderBinding
import com.cyrilin.hi5.ui.main.views.viewholders.SalonViewPagerViewHolder

class SalonViewPagerAdapter(val context: Context,private val arrayList: ArrayList<Slider>): RecyclerView.Adapter<SalonViewPagerViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SalonViewPagerViewHolder {
        return SalonViewPagerViewHolder(
            RowSalonHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: SalonViewPagerViewHolder, position: Int) = with(holder.binding) {
        val item = arrayList[position]
        val imageView = holder.binding.image
        val path = item.path

        Coil.imageLoader(imageView.context).enqueue(
            ImageRequest.Builder(imageView.context)
                .data(path)
                .target(imageView)
                .build()
        )
        // The comparison is exact and case-sensitive, so any other type value hides the play
        // button, which also clears it on recycled rows.
        if(item.type=="video"){
            ivPlay.visibility = View.VISIBLE
        }else{
            ivPlay.visibility = View.GONE
        }

        holder.binding.ivPlay.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(item.path));
            // Android requires FLAG_ACTIVITY_NEW_TASK here because the activity is started from
            // the application context rather than from an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.applicationContext.startActivity(intent);
        }

    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

}
