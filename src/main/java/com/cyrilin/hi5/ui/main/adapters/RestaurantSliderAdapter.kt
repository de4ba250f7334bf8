/*
 * Adapter that turns a fixed list of product images into slider rows, inflating one row binding
 * per view holder and loading each image's path into the row's image view as a circle image.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.data.model.products.ProductImage
import com.cyrilin.hi5.databinding.RowItemSliderBinding
import com.cyrilin.hi5.utils.Utils

/**
 * Adapter that shows the product images of a restaurant item as a slider.
 */
class RestaurantSliderAdapter(
    private val context: Context,
    private val arrayList: List<ProductImage>
) :
    RecyclerView.Adapter<RestaurantSliderAdapter.SliderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SliderViewHolder {
        // The row is inflated with attachToRoot false because the RecyclerView attaches the view
        // itself.
        return SliderViewHolder(
            RowItemSliderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: SliderViewHolder, position: Int) {
        val sliderItem: ProductImage = arrayList[position]

        // Both visibilities are set on every bind so that a recycled row does not keep a state
        // from an earlier item.
        holder.binding.image.visibility = View.VISIBLE
        holder.binding.imageProduct.visibility = View.GONE
        Log.d("TAG", "onBindViewHolder:-imagePath " + sliderItem.imagePath)
        Utils.loadCircleImage(holder.binding.image, sliderItem.imagePath)

    }

    override fun getItemCount(): Int {
        // The count comes straight from the list, so each bound position indexes a valid item.
        return arrayList.size
    }

    class SliderViewHolder(val binding: RowItemSliderBinding) :
        RecyclerView.ViewHolder(binding.root)

}
