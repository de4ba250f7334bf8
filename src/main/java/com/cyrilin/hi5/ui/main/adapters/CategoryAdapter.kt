/*
 * Lists categories in one of three row layouts, picked from a stored home page theme value. Each
 * row shows the category name and a circular image. A tap opens CategoryDetailsFragment with the
 * category and its id in a bundle. onCreateViewHolder decides which holder class is built, and
 * onBindViewHolder branches on that class, so the two must stay in step when a layout is added or
 * removed.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.data.model.categories.Category
import com.cyrilin.hi5.databinding.RowItemCategoryBinding
import com.cyrilin.hi5.databinding.RowItemCategoryViewType2Binding
import com.cyrilin.hi5.databinding.RowItemCategoryViewType3Binding
import com.cyrilin.hi5.ui.main.views.fragments.CategoryDetailsFragment
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import java.io.Serializable
import java.util.ArrayList

/**
 * A FragmentActivity is required because its supportFragmentManager performs the navigation on
 * tap.
 */
class CategoryAdapter(
    private val context: FragmentActivity,
    private val catArr: ArrayList<Category>
) :

    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * All three holders expose title and image views. They are still handled separately because
     * each wraps a different generated binding class.
     */
    class CategoryViewHolderViewType2(val binding: RowItemCategoryViewType2Binding) :
        RecyclerView.ViewHolder(binding.root)

    class CategoryViewHolderViewType3(val binding: RowItemCategoryViewType3Binding) :
        RecyclerView.ViewHolder(binding.root)

    class CategoryViewHolder(val binding: RowItemCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)


    // The row layout follows the configured home page theme
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {


        /**
         * "1" selects the default row, "2" selects view type 2, and any other value, including a
         * missing one, falls through to view type 3. getItemViewType is not overridden, so every
         * row shares one view type, and the theme is read again each time a holder is created.
         */
        if (Utils.getValueByKey("mobile_home_page_theme") == "1") {
            return CategoryViewHolder(
                RowItemCategoryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )


        } else if (Utils.getValueByKey("mobile_home_page_theme") == "2") {
            return CategoryViewHolderViewType2(
                RowItemCategoryViewType2Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            return CategoryViewHolderViewType3(
                RowItemCategoryViewType3Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

        }


    }


    override fun getItemCount(): Int {
        return catArr.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var item = catArr[position]

        if (holder is CategoryViewHolder) {
            holder.binding.title.text = item.name
            // A null image is turned into an empty string before loading. A non-empty image is
            // passed through unchanged.
            Utils.loadCircleImage(
                holder.binding.image,
                ((if (item.image.isNullOrEmpty()) "" else item.image)).toString()
            )

        } else if (holder is CategoryViewHolderViewType2) {
            holder.binding.title.text = item.name
            Utils.loadCircleImage(
                holder.binding.image,
                ((if (item.image.isNullOrEmpty()) "" else item.image)).toString()
            )

        } else if (holder is CategoryViewHolderViewType3) {
            holder.binding.title.text = item.name
            Utils.loadCircleImage(
                holder.binding.image,
                ((if (item.image.isNullOrEmpty()) "" else item.image)).toString()
            )

        }

        // The bundle carries the whole item under "Category" and its id as text under "cat_id".
        // The Serializable cast throws ClassCastException at tap time if Category does not
        // implement Serializable.
        holder.itemView.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("Category", item as Serializable)
            bundle.putString("cat_id", item.id.toString())
            ConstantValues.gotoFragmentWithArgument(
                context.supportFragmentManager,
                CategoryDetailsFragment(),
                bundle,
                true
            )
        }
    }
}
