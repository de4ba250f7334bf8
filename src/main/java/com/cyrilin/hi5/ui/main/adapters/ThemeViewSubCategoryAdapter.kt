/*
 * Lists sub-categories by name. On tap it opens CategoryDetailsFragment for the tapped
 * sub-category as though it were a category. The activity's supportFragmentManager carries out the
 * switch through ConstantValues.gotoFragmentWithArgument.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.data.model.categories.Category
import com.cyrilin.hi5.data.model.categories.SubCategory
import com.cyrilin.hi5.databinding.RowThemeViewSubCategoryBinding
import com.cyrilin.hi5.ui.main.views.fragments.CategoryDetailsFragment
import com.cyrilin.hi5.utils.constants.ConstantValues

class ThemeViewSubCategoryAdapter(private val activity: FragmentActivity, private val  arrayList: ArrayList<SubCategory>) :
    RecyclerView.Adapter<ThemeViewSubCategoryAdapter.SubCategoryViewHolder>() {
    class SubCategoryViewHolder(val binding: RowThemeViewSubCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCategoryViewHolder {
        val binding = RowThemeViewSubCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubCategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SubCategoryViewHolder, position: Int) {
        val item = arrayList[position]
        holder.binding.title.text = item?.name



        holder.itemView.setOnClickListener {
            val bundle = Bundle()
            // The detail screen is given a Category, so a new one is filled with the
            // sub-category's id, name and image. All other Category fields keep their defaults.
            val category = Category()
            category.id = item.id
            category.name = item.name
            category.image = item.image
            bundle.putSerializable("Category", category)
            // The id is also passed as a string under cat_id, so the receiver can read it either
            // from the Category object or from this key.
            bundle.putString("cat_id", category.id.toString())
            ConstantValues.gotoFragmentWithArgument(activity.supportFragmentManager, CategoryDetailsFragment(), bundle, true)



        }

    }

    override fun getItemCount(): Int {
        return arrayList.size
    }
}
