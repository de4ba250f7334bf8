/*
 * Shows paged Category items as rows with the category name and a circular image, and opens
 * CategoryDetailsFragment through the given FragmentManager when a row is tapped.
 * PagingDataAdapter pulls items from the paging stream and uses DataDifferentiator to work out
 * which rows to insert, move or rebind. Each bind reads the item at the position, fills the row
 * views and attaches a click listener that captures that category.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.data.model.categories.Category
import com.cyrilin.hi5.databinding.RowItemPopularCategoryBinding
import com.cyrilin.hi5.ui.main.views.fragments.CategoryDetailsFragment
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues

class PopularCategoryAdapter constructor(
    private val fm: FragmentManager,
    val context: Context,
) :
    PagingDataAdapter<Category, PopularCategoryAdapter.CategoryViewHolder>(DataDifferentiator) {

    /**
     * Rows match when their ids are equal; a matched row is redrawn only when Category's equals
     * reports a difference.
     */
    object DataDifferentiator : DiffUtil.ItemCallback<Category>() {
        override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean {
            return oldItem == newItem
        }

    }


    class CategoryViewHolder(val binding: RowItemPopularCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding: RowItemPopularCategoryBinding = RowItemPopularCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        // getItem returns null for placeholder positions, so the !! below requires the paging
        // setup to deliver only loaded items.
        val category = getItem(position)
        holder.binding.title.text = category!!.name
        // Loading is skipped for a null or empty image path.
        if (!category.image.isNullOrEmpty())
            Utils.loadCircleImage(holder.binding.image, category.image)

        holder.itemView.setOnClickListener {
            val bundle = Bundle()
            // The details screen receives the whole serialized category plus its id as a string,
            // e.g. id 7 becomes "7" under "cat_id".
            bundle.putSerializable("Category", category)
            bundle.putString("cat_id", category.id.toString())
            ConstantValues.gotoFragmentWithArgument(fm, CategoryDetailsFragment(), bundle, true)
        }
    }
}
