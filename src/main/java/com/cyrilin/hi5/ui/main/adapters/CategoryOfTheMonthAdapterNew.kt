/*
 * Lists category-of-the-month entries, and the "mobile_home_page_theme" setting chooses one of
 * three row layouts. Binding checks which holder class it received and fills in the name and a
 * circular image. Every layout shares the same click path, which opens CategoryDetailsFragment
 * through the FragmentManager passed in.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.data.model.categories.Category
import com.cyrilin.hi5.databinding.RowItemCategoryViewType2Binding
import com.cyrilin.hi5.databinding.RowItemCategoryViewType3Binding
import com.cyrilin.hi5.databinding.RowItemNewArrivalBinding
import com.cyrilin.hi5.ui.main.views.fragments.CategoryDetailsFragment
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues

class CategoryOfTheMonthAdapterNew (
private val fm: FragmentManager, private val arrayList: ArrayList<Category>
) :
RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // getItemViewType is not overridden, so viewType is always the same and only this setting
        // picks the layout, which is read again each time a holder is created.
        val valueByKey = Utils.getValueByKey("mobile_home_page_theme")
        return if (valueByKey =="2"){
            CategoryViewHolderType2(
                RowItemCategoryViewType2Binding.inflate(LayoutInflater.from(
                    parent.context), parent,false)
            )
        }else if (valueByKey =="3"){
            CategoryViewHolderType3(
                RowItemCategoryViewType3Binding.inflate(LayoutInflater.from(
                    parent.context), parent,false)
            )
        }else{
            CategoryViewHolder(
                RowItemNewArrivalBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val category = arrayList[position]

        // The default layout comes from the new-arrival row, so its plain image is hidden and its
        // separate category image is shown in its place.
        if (holder is CategoryViewHolder){
            with(holder) {
                this.binding.image.visibility = View.GONE
                this.binding.categoryImage.visibility = View.VISIBLE
                this.binding.title.text = category.name
                Utils.loadCircleImage(this.binding.categoryImage,category.image)
            }
        }else if (holder is CategoryViewHolderType2){
            // Themes 2 and 3 both put the circular image into their own image view.
            with(holder) {
                this.binding.title.text = category.name
                Utils.loadCircleImage(this.binding.image,category.image)
            }

        }else if (holder is CategoryViewHolderType3){
            with(holder) {
                this.binding.title.text = category.name
                Utils.loadCircleImage(this.binding.image,category.image)
            }

        }


        // The listener is attached outside the type checks, so every layout navigates the same
        // way.
        holder.itemView.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("Category", category)
            // The id is passed as text under "cat_id", and the full category is passed under
            // "Category".
            bundle.putString("cat_id", category.id.toString())
            ConstantValues.gotoFragmentWithArgument(fm, CategoryDetailsFragment(),bundle,true)
        }
    }


    /**
     * The holder class stands for the default theme and tells onBindViewHolder which binding it
     * holds.
     */
    class CategoryViewHolder(val binding: RowItemNewArrivalBinding) :
        RecyclerView.ViewHolder(binding.root)
    class CategoryViewHolderType2(val binding: RowItemCategoryViewType2Binding) :
        RecyclerView.ViewHolder(binding.root)
    class CategoryViewHolderType3(val binding: RowItemCategoryViewType3Binding) :
        RecyclerView.ViewHolder(binding.root)

}
