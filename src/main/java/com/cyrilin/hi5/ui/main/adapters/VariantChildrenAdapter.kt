/*
 * Lists child variant options as text chips, keeps one of them marked as chosen, and passes each
 * tap to the caller's listener. Selection lives only in lastPosition. The tapped position is
 * stored after the listener runs, and notifyDataSetChanged redraws every row, so the previously
 * chosen chip loses its accent outline.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.data.model.products.Children
import com.cyrilin.hi5.databinding.RowItemVariantChildBinding
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.globalInterfaces.OnItemClickListener
import com.cyrilin.hi5.utils.shapes.Shapes

class VariantChildrenAdapter(
    private val arrayList: ArrayList<Children>,
    private val param: OnItemClickListener
) : RecyclerView.Adapter<VariantChildrenAdapter.CategoryViewHolder>() {
    /**
     * Defaults to 0, so the first child appears selected until the user taps another; the listener
     * is not called for that default.
     */
    private var lastPosition = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding =
            RowItemVariantChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val variant = arrayList[position]
        holder.binding.value.setText(variant.variantOptionValueName)

        // Selected chips get an accent-coloured stroke built at runtime and the others a fixed
        // drawable, so a recycled holder always has its background replaced.
        if (lastPosition == position) {
            holder.binding.mainDiv.background =
                Shapes().bgWhiteStrokeAccentRadius(App.instance, 5.toFloat(), Utils.dynamicStrColor())
        } else {
            holder.binding.mainDiv.setBackgroundResource(
                R.drawable.variant_un_selected_outline_border
            )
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

    class CategoryViewHolder(val binding: RowItemVariantChildBinding) :
        RecyclerView.ViewHolder(binding.root)
}
