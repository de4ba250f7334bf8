/*
 * Shows every category in data.catArr as a row in a bottom sheet, and passes the tapped category
 * to onClickListener after closing the sheet. An inline RecyclerView adapter reads data.catArr
 * directly for both its count and its rows. Each row shows either a custom banner or the
 * category's image and name, plus a nested sub-category list. Whether that list appears depends on
 * a global setting and on the category having sub-categories.
 */
package com.cyrilin.hi5.ui.main.views.bottomSheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyrilin.hi5.data.model.CategoryDynamicData
import com.cyrilin.hi5.data.model.categories.Category
import com.cyrilin.hi5.databinding.BottomSheetAllCategoryBinding
import com.cyrilin.hi5.databinding.RowCategoryDynamicProductLayoutBinding
import com.cyrilin.hi5.ui.main.adapters.ThemeViewSubCategoryAdapter
import com.cyrilin.hi5.utils.Utils

class AllCategoryBottomSheet(
    var data: CategoryDynamicData,
    val onClickListener: (Category) -> Unit
) :
    BottomSheetDialogFragment() {
    /**
     * Set in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: BottomSheetAllCategoryBinding
    lateinit var mActivity: FragmentActivity

    /**
     * The system re-creates a shown sheet through this constructor after a rotation or a process
     * restore. Its data is gone then, so onCreate closes it at once.
     */
    constructor() : this(CategoryDynamicData(), {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A first show passes a null bundle, so only a sheet re-created by the system is closed
        // here.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Not attached to container; the dialog fragment puts the returned root into its own
        // dialog.
        binding = BottomSheetAllCategoryBinding.inflate(inflater, container, false)
        mActivity = requireActivity()

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.rvCategories.layoutManager = LinearLayoutManager(context)
        // getItemCount and onBindViewHolder both index data.catArr, so positions always run from 0
        // to catArr.size - 1.
        binding.rvCategories.adapter = object : RecyclerView.Adapter<CategoryViewHolder>() {
            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): CategoryViewHolder {
                val binding = RowCategoryDynamicProductLayoutBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                return CategoryViewHolder(binding)
            }

            override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
                val item: Category = data.catArr[position]
                holder.binding.apply {
                    // A null or empty banner loads the image into ivMainCategory instead. The ?:
                    // "" only satisfies the type, since the check already proved the banner is
                    // non-null.
                    if (!item.custom_banner.isNullOrEmpty())
                        Utils.loadCircleImage(ivCustomBanner, item.custom_banner ?: "")
                    else
                        Utils.loadCircleImage(ivMainCategory, item.image)
                    tvMainCategory.text = "${item.name}"
                    // In this sheet every row hides the shop strip and spacer and shows the
                    // sub-category block.
                    llCategoryShop.visibility = View.GONE
                    viewPlace.visibility = View.GONE
                    llCategorySubCategory.visibility = View.VISIBLE
                    // Text and icon are shown only when there is no custom banner
                    llTvAndImage.visibility = if (item.custom_banner.isNullOrEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    // This is the opposite test from llTvAndImage, so exactly one of the two
                    // containers is visible.
                    llCustomBanner.visibility = if (!item.custom_banner.isNullOrEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    // For example, setting "1" with two sub-categories shows the list. Setting
                    // "0", or an empty list, hides it.
                    rvSubCategory.visibility =
                        if (Utils.getValueByKey("show_sub_categories") == "1" && item.subCategory.isNotEmpty()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    // A new adapter is built on every bind, even when the list is hidden, so a
                    // recycled row never keeps another category's sub-categories.
                    rvSubCategory.adapter =
                        ThemeViewSubCategoryAdapter(requireActivity(), item.subCategory)
                }

                holder.itemView.setOnClickListener {
                    // The sheet closes before the callback runs. The callback gets the item
                    // captured at this bind.
                    dismiss()
                    onClickListener(item)
                }

            }

            override fun getItemCount(): Int {
                return data.catArr.size
            }
        }
        return binding.root
    }

    /**
     * Holds the row binding so onBindViewHolder can reach the row's views directly.
     */
    class CategoryViewHolder(var binding: RowCategoryDynamicProductLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

}
