/*
 * Shows each ProductImage of the list as a slider page, loading its imagePath into imageProduct
 * while keeping the other image view hidden. When the "is_zoom_product_detail_enable" setting is
 * "1", tapping a page opens FullScreenImageActivity. The activity receives the whole image list as
 * JSON under "data" and the tapped index under "pos".
 */
package com.cyrilin.hi5.ui.main.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.cyrilin.hi5.data.model.products.ProductImage
import com.cyrilin.hi5.databinding.RowItemSliderBinding
import com.cyrilin.hi5.ui.main.views.activities.FullScreenImageActivity
import com.cyrilin.hi5.utils.Utils

class ProductSliderAdapter(private val context: Context,private val arrayList: List<ProductImage>):RecyclerView.Adapter<ProductSliderAdapter.SliderViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SliderViewHolder {
        val binding = RowItemSliderBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return SliderViewHolder(binding)
    }
    class SliderViewHolder(val binding: RowItemSliderBinding):RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: SliderViewHolder, position: Int) {
        val slider = arrayList[position]
        /**
         * The row layout has two image views, and only imageProduct is used here. Both
         * visibilities are set on every bind so recycled rows stay consistent.
         */
        holder.binding.image.visibility = View.GONE
        holder.binding.imageProduct.visibility = View.VISIBLE
        Utils.loadCircleImage(holder.binding.imageProduct, slider.imagePath)
        holder.itemView.setOnClickListener {
            // The setting is read at tap time, not bind time, so a changed value applies without
            // rebinding. Any value other than "1" makes the tap do nothing.
            if (Utils.getValueByKey("is_zoom_product_detail_enable") == "1")
                // The whole list is serialized with Gson, not just the tapped image, so the opened
                // screen gets every image together with the position that was tapped.
                context.startActivity(Intent(context,FullScreenImageActivity::class.java).putExtra("data",Gson().toJson(arrayList)).putExtra("pos",position))
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }
}
