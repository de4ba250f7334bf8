/*
 * Shows categories as tiles in a staggered grid, where every third tile is taller than the others.
 * Each bind sets the tile height, the name and a Coil image load. Tapping a tile opens
 * CategoryDetailsFragment with the category object and its id in the arguments.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import coil.Coil
import coil.request.ImageRequest
import com.cyrilin.hi5.data.model.categories.Category
import com.cyrilin.hi5.databinding.RowItemCategoryNewBinding
import com.cyrilin.hi5.ui.main.views.fragments.CategoryDetailsFragment
import com.cyrilin.hi5.utils.constants.ConstantValues

class CategoryNewAdapter(
    private val context: FragmentActivity,
    private val catArr: ArrayList<Category>
) :
    RecyclerView.Adapter<CategoryNewAdapter.CategoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(
            RowItemCategoryNewBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return catArr.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = catArr[position]
        // The cast requires the RecyclerView to use a StaggeredGridLayoutManager, and any other
        // layout manager throws ClassCastException here.
        val params = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        // Positions 0, 3, 6, … get 200dp and all others 100dp, so at density 2.0 that gives 400px
        // and 200px.
        val height = if (position % 3 == 0) dpToPx(200) else dpToPx(100)
        params.height = height
        // The params are assigned back so the view requests a layout with the new height.
        holder.itemView.layoutParams = params

        holder.binding.title.text = category.name
        val view: ImageView = holder.binding.image
        // The request is queued and completes later, and it draws into whatever the recycled
        // ImageView shows at that time.
        Coil.imageLoader(view.context).enqueue(
            ImageRequest.Builder(view.context).data(category.image).target(view).build()
        )

        holder.itemView.setOnClickListener {
            val bundle = Bundle()
            // The whole category goes in under "Category" and its id goes in as text under
            // "cat_id".
            bundle.putSerializable("Category", category)
            bundle.putString("cat_id", category.id.toString())
            ConstantValues.gotoFragmentWithArgument(
                context.supportFragmentManager,
                CategoryDetailsFragment(),
                bundle,
                true
            )
        }
    }

    /**
     * Converts dp using the system display density and drops the fraction, so 100dp at density
     * 2.75 gives 275px.
     */
    fun dpToPx(dp: Int): Int {
        val metrics = Resources.getSystem().displayMetrics
        return (dp * metrics.density).toInt()
    }

    class CategoryViewHolder(val binding: RowItemCategoryNewBinding) :
        RecyclerView.ViewHolder(binding.root)
}
