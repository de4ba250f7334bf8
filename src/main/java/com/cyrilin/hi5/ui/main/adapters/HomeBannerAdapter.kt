/*
 * Binds BannerData entries into full-width banner rows in a RecyclerView. Each bind sizes the
 * image to the device width, loads the image, fills the title, subtitle and button text in the
 * banner's text colour, and shows the dark layer according to the "show_banner_layer" setting.
 * Tapping a banner that has products opens CategoryDetailsFragment with the banner id and title.
 * Banners with no products ignore taps.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.data.model.BannerData
import com.cyrilin.hi5.databinding.RowBannerLayoutBinding
import com.cyrilin.hi5.ui.main.views.fragments.CategoryDetailsFragment
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.Utils.loadCircleImage
import com.cyrilin.hi5.utils.constants.ConstantValues
import timber.log.Timber

class HomeBannerAdapter(
    val context: FragmentActivity,
    private val arrayList: ArrayList<BannerData>

) : RecyclerView.Adapter<HomeBannerAdapter.BannerViewHolder>() {

    class BannerViewHolder(val binding: RowBannerLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(
            RowBannerLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Width is set to the full screen width and height to width / 640 * heightDp, with 360 used
     * when heightDp is zero or less; on a 1080px-wide screen a heightDp of 250 gives 421px.
     */
    private fun setBannerSize(banner: ImageView, heightDp: Int, aspectRatio: Float = 1.78f) {
        val displayMetrics = banner.context.resources.displayMetrics
        val deviceWidth = displayMetrics.widthPixels

        // Scale the height from a 640px-wide reference layout to the device width
        val deviceHeight = (deviceWidth / 640.0 *  (if(heightDp > 0) heightDp.toDouble() else 360.0)).toInt()

        // Set new layout parameters
        banner.layoutParams = banner.layoutParams.apply {
            width = deviceWidth
            height = deviceHeight
        }
    }


    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val data = arrayList[position]

        with(holder.binding) {

            // Every row shows ivPosition0 and hides iv5, and both are set again on each bind
            // because holders are recycled.
            ivPosition0.visibility = View.VISIBLE
            iv5.visibility = View.GONE


                // banner_height goes through toString and toIntOrNull, so "300" gives 300, while
                // null or non-numeric values become 250.
                setBannerSize(ivPosition0, data.banner_height.toString().toIntOrNull() ?: 250)


            fmDarkViewer.visibility =  if(Utils.viewHideShow("show_banner_layer")) View.VISIBLE else View.GONE


            ivPosition0.loadCircleImage(data.image)

            // A null title is cleared to an empty string so a recycled row does not keep the
            // previous banner's text.
            if (data.main_title != null) {
                tvTitle5.text = data.main_title
            } else {
                tvTitle5.text = ""
            }

            // The shop button appears only when there is button text and at least one product,
            // which matches the empty-products guard in the click listener.
            if (data.button_text != null && data.products.isNotEmpty()) {
                view5Theme4.visibility = View.VISIBLE
                tvShop5.text = data.button_text
            } else {
                view5Theme4.visibility = View.GONE
            }
            Utils.setTextColorAccent(tvShop5, data.text_color)

            Utils.setTextColorAccent(tvTitle5, data.text_color)

            Utils.setTextColorAccent(tvSubTitle5, data.text_color)

            Utils.setAnyViewBg(context, view5Theme4, 0f)

            // A null subtitle is also cleared so stale text is not carried over between banners.
            if (data.sub_title != null){
                tvSubTitle5.text = data.sub_title
            } else {
                tvSubTitle5.text = ""
            }

            llBanner.setOnClickListener {
                if (data.products.isEmpty()){
                    return@setOnClickListener
                }
                val bundle = Bundle()
                // The "position" key carries the banner's id rather than its adapter position, and
                // "categoryName" may be null when main_title is.
                bundle.putInt("position", data.id)
                bundle.putString("categoryName", data.main_title)
                Timber.d("llBanner ${bundle}")
                ConstantValues.gotoFragmentWithArgument(context.supportFragmentManager, CategoryDetailsFragment(), bundle, true)
            }
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

}
