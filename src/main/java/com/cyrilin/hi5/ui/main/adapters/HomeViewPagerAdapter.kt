/*
 * Binds home slider items to header rows in a RecyclerView adapter and turns a tap on a row into
 * navigation or a callback. Each row shows the item's title, subtitle and circular image. The
 * click handler then checks the influencer, product and category ids in that order with separate
 * ifs, so every nonzero id triggers its own action and one tap can fire more than one.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.data.model.homeSlider.HomeSliderItem
import com.cyrilin.hi5.databinding.RowHomeHeaderBinding
import com.cyrilin.hi5.ui.main.views.fragments.MySalonDetailsFragment
import com.cyrilin.hi5.ui.main.views.fragments.influencers.InfluencerDetailsFragment
import com.cyrilin.hi5.ui.main.views.viewholders.ViewPagerViewHolder
import com.cyrilin.hi5.utils.Utils.loadCircleImage
import com.cyrilin.hi5.utils.constants.ConstantValues.Companion.gotoFragmentWithArgument
import com.cyrilin.hi5.utils.interfaces.OnMakeupListener

/**
 * Navigation uses the activity's supportFragmentManager, and category taps go to onMakeupListener
 * instead of opening a screen here.
 */
class HomeViewPagerAdapter(
    val context: FragmentActivity,
    private val arrayList: ArrayList<HomeSliderItem>,
    var onMakeupListener: OnMakeupListener,
) : RecyclerView.Adapter<ViewPagerViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewPagerViewHolder {
        val view = ViewPagerViewHolder(
            RowHomeHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        return view
    }

    override fun onBindViewHolder(holder: ViewPagerViewHolder, position: Int) {
        // The click listener below captures this item, so a tap acts on the item that was bound to
        // the row.
        val obj = arrayList[position]
        holder.binding.tvTitle.text = obj.title
        holder.binding.tvDesc.text = obj.subTitle
        arrayList[position].imgPath.let {
            holder.binding.image.loadCircleImage(it)
        }

        holder.itemView.setOnClickListener {
            // An influencer id of 0 means no influencer is linked, and nothing opens for it.
            if (obj.influencerId == 0)
            else {
                val bundle = Bundle()
                // Id and name are passed as strings, and the whole influencer goes along as a
                // Serializable under "Influencer".
                bundle.putString("influencerID", obj.influencerId.toString())
                bundle.putString("influencerName", obj.influencerName.toString())
                bundle.putSerializable("Influencer", obj.infulencer)
                context.supportFragmentManager.gotoFragmentWithArgument(
                    InfluencerDetailsFragment(),
                    bundle,
                    true
                )
            }
            // A nonzero product id opens MySalonDetailsFragment for the item's merchant, with the
            // slider title used as the merchant name.
            if (obj.productId == 0) {}
            else {
                val bundle = Bundle()
                bundle.putString("position", obj.productId.toString())
                bundle.putSerializable("Product", obj.product)

                // The opened fragment receives only the merchant_id and merchantName arguments.
                val args = Bundle()
                args.putString("merchant_id", obj.merchantId.toString())
                args.putString("merchantName", obj.title.toString())
                context.supportFragmentManager.gotoFragmentWithArgument(
                    MySalonDetailsFragment(),
                    args,
                    true
                )
            }
            if (obj.categoryId == 0) {}
            else {
                // The category id and name go to the listener together with false and 0, so the
                // host decides what to show.
                onMakeupListener.onMakeup(obj.categoryId!!, obj.categoryName.toString(), false, 0)
            }
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }
}
