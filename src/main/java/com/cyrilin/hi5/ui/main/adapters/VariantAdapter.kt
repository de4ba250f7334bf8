/*
 * Lists product variant options as circular images with a name, outlines the chosen one with a
 * thicker stroke, and tells the caller which row was tapped. lastPosition is the only selection
 * state. A tap first calls the listener, then stores the position and rebinds every row, so the
 * old highlight is cleared.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.data.model.products.ProductVariant
import com.cyrilin.hi5.databinding.RowItemVariantBinding
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.globalInterfaces.OnItemClickListener

class VariantAdapter(
    private val arrayList: ArrayList<ProductVariant>,
    private val param: OnItemClickListener
) : RecyclerView.Adapter<VariantAdapter.CategoryViewHolder>() {
    /**
     * Starts at 0, so the first variant shows as selected before any tap; with an empty list
     * nothing is highlighted.
     */
    private var lastPosition = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding =
            RowItemVariantBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val variant = arrayList[position]
        holder.binding.value.setText(variant.variantOptionValueName)
        // Uses the variant's own image when it has one and falls back to its icon otherwise.
        if (!variant.image.isNullOrEmpty()) {

            Utils.loadCircleImage(holder.binding.image, variant.image!!)

        } else {
            Utils.loadCircleImage(holder.binding.image, variant.icon)

        }

        holder.binding.mainDiv.strokeColor = Utils.dynamicColor()

        if (lastPosition == position) {
            holder.binding.mainDiv.strokeWidth = 6
        } else {
            holder.binding.mainDiv.strokeWidth = 3
        }
        holder.itemView.setOnClickListener {
            param.onItemClickListener(it, position)
            lastPosition = position
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    class CategoryViewHolder(val binding: RowItemVariantBinding) :
        RecyclerView.ViewHolder(binding.root)
}
