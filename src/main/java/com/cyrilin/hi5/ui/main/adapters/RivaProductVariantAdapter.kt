/*
 * Binds ProductVariant items into rows that show either a circular variant image or, if the image
 * cannot be loaded, the variant's option value name. Each bind gives the name and the image
 * stroked backgrounds in the dynamic accent colour. It then enqueues a Coil request whose listener
 * decides which of the two views stays visible. The list is only read by index and size.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.transform.CircleCropTransformation
import com.cyrilin.hi5.data.model.products.ProductVariant
import com.cyrilin.hi5.databinding.RowRivaProductVarientLayoutBinding
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.shapes.Shapes

class RivaProductVariantAdapter(
    private val activity: FragmentActivity,
    private val arrayList: ArrayList<ProductVariant>
) :
    RecyclerView.Adapter<RivaProductVariantAdapter.FeatureViewHolder>() {

    class FeatureViewHolder(val binding: RowRivaProductVarientLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
        return FeatureViewHolder(
            RowRivaProductVarientLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        val product = arrayList[position]
        with(holder.binding) {
            // The name is filled in before the image loads, so the error path can show it without
            // further work.
            tvVariantName1.text = "" + product.variantOptionValueName
            tvVariantName1.background = Shapes().bgWhiteStrokeAccentRadius(
                activity, 5f, Utils.dynamicStrColor()
            )
            // Loading is asynchronous: enqueue returns at once, and until the listener fires, both
            // views keep the visibility they had from the layout or from this holder's previous
            // item.
            val imageLoader = Coil.imageLoader(ivProductVariant.context)
            val req =
                ImageRequest.Builder(ivProductVariant.context).data(product.image).crossfade(true)
                    .transformations(CircleCropTransformation()).listener(object :
                        ImageRequest.Listener {
                        override fun onCancel(request: ImageRequest) {

                        }

                        // Fall back to the variant name when the image can't be loaded
                        override fun onError(request: ImageRequest, result: ErrorResult) {
                            tvVariantName1.visibility = View.VISIBLE
                            ivProductVariant.visibility = View.GONE
                        }

                        override fun onStart(request: ImageRequest) {

                        }

                        // Success makes the image the only visible view, the reverse of onError,
                        // so each finished request leaves exactly one of the two views shown.
                        override fun onSuccess(request: ImageRequest, metadata: SuccessResult) {
                            ivProductVariant.visibility = View.VISIBLE
                            tvVariantName1.visibility = View.GONE
                        }
                    }).target(ivProductVariant).build()
            imageLoader.enqueue(req)
            // The image gets a larger corner radius (20f) than the name's 5f, and both use the
            // same dynamic colour string for the stroke.
            ivProductVariant.background = Shapes().bgWhiteStrokeAccentRadius(
                activity, 20f, Utils.dynamicStrColor()
            )
            Utils.setTextColorAccent(tvVariantName1)
        }


    }


    override fun getItemCount(): Int {
        return arrayList.size
    }

}
