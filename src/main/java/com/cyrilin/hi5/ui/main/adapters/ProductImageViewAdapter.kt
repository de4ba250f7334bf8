/*
 * Shows each ProductImage in catArr as a circular image in a row inflated from
 * RowProductImageViewerBinding. The item count follows catArr's size. selectPos and the select
 * callback are kept as constructor state, but binding does not read them.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.data.model.products.ProductImage
import com.cyrilin.hi5.databinding.RowProductImageViewerBinding
import com.cyrilin.hi5.utils.Utils

class ProductImageViewAdapter(
    private val context: FragmentActivity,
    private val catArr: ArrayList<ProductImage>,
    var selectPos: Int = 0, private var select: (Int) -> Unit
) : RecyclerView.Adapter<ProductImageViewAdapter.CategoryViewHolder>() {

    class CategoryViewHolder(val binding: RowProductImageViewerBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(
            RowProductImageViewerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Reads catArr's size on every call, so items added to the list appear after the adapter is
     * notified.
     */
    override fun getItemCount(): Int = catArr.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val data = catArr[position]
        // Loads only the image path, and the row gets no click handling here.
        Utils.loadCircleImage(holder.binding.imageView, data.imagePath)
    }


}
