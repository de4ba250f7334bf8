/*
 * Shows home slider banners and turns a tap into navigation. Each image loads with Coil, and the
 * view is hidden when loading fails. On a tap, any nonzero influencer, product or category id
 * opens the matching details fragment through the activity's supportFragmentManager, with the
 * related data passed in a Bundle.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.cyrilin.hi5.data.model.homeSlider.HomeSlider
import com.cyrilin.hi5.databinding.RowItemSliderBinding
import com.cyrilin.hi5.ui.main.views.fragments.CategoryDetailsFragment
import com.cyrilin.hi5.ui.main.views.fragments.influencers.InfluencerDetailsFragment
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues

class SliderAdapter(
    private val context: FragmentActivity,
    private val arrayList: HomeSlider
) : RecyclerView.Adapter<SliderAdapter.SliderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SliderViewHolder {
        val binding =
            RowItemSliderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SliderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SliderViewHolder, position: Int) {
        val myHomeSlider = arrayList[position]
        holder.binding.image.load(myHomeSlider.imgPath) {
            crossfade(true)
            listener(object : ImageRequest.Listener {
                override fun onStart(request: ImageRequest) {
                }

                override fun onCancel(request: ImageRequest) {
                }

                override fun onError(request: ImageRequest, result: ErrorResult) {
                    // Hide the ImageView when an error occurs
                    holder.binding.image.isVisible = false
                }

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    // Show the ImageView when the image is successfully loaded
                    holder.binding.image.isVisible = true
                }
            })
        }
        holder.itemView.setOnClickListener {
            // A urlType of "no_redirection" turns the banner into a display-only item.
            if (myHomeSlider.urlType != "no_redirection") {
                // The three id checks are independent. If more than one id is nonzero, each
                // fragment opens in turn: influencer, then product, then category.
                if (myHomeSlider.influencerId != 0) {
                    val bundle = Bundle()
                    bundle.putString("influencerID", myHomeSlider.influencerId.toString())
                    bundle.putString("influencerName", myHomeSlider.influencerName.toString())
                    bundle.putSerializable("Influencer", myHomeSlider.infulencer)
                    ConstantValues.gotoFragmentWithArgument(
                        context.supportFragmentManager,
                        InfluencerDetailsFragment(),
                        bundle,
                        true
                    )
                }
                if (myHomeSlider.productId != 0) {
                    val bundle = Bundle()
                    // The product id goes under the key "position", as a string.
                    bundle.putString("position", myHomeSlider.productId.toString())
                    bundle.putSerializable("Product", myHomeSlider.product)
                    ConstantValues.gotoFragmentWithArgument(
                        context.supportFragmentManager,
                        Utils.productDetails(),
                        bundle,
                        true
                    )
                }
                if (myHomeSlider.categoryId != 0) {
                    val bundle = Bundle()
                    // Requires categoryName to be non-null whenever categoryId is nonzero. The
                    // name is copied onto the category object before it is serialized into the
                    // bundle.
                    myHomeSlider.category?.name = myHomeSlider.categoryName!!
                    bundle.putSerializable("Category", myHomeSlider.category)
                    bundle.putString("categoryID", myHomeSlider.categoryId.toString())
                    bundle.putString("categoryName", myHomeSlider.categoryName.toString())
                    ConstantValues.gotoFragmentWithArgument(
                        context.supportFragmentManager,
                        CategoryDetailsFragment(),
                        bundle,
                        true
                    )
                }

            }
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    class SliderViewHolder(val binding: RowItemSliderBinding) :
        RecyclerView.ViewHolder(binding.root)


}
