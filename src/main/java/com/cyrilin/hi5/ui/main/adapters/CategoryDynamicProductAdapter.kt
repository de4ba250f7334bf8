/*
 * Renders the categories of one CategoryDynamicData section as RecyclerView rows and opens a
 * detail screen when a row is tapped. The section's type string decides both the row layout, in
 * onCreateViewHolder, and the visibility setup and click target, in onBindViewHolder.
 * getItemViewType is not overridden, so every row in one adapter shares a single layout. On tap,
 * each row packs its category into a Bundle, either as the object itself or rebuilt as a brand or
 * influencer model, and hands it to ConstantValues.gotoFragmentWithArgument with the matching
 * details fragment.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.cyrilin.hi5.data.model.CategoryDynamicData
import com.cyrilin.hi5.data.model.brand.BrandsProductData
import com.cyrilin.hi5.data.model.categories.Category
import com.cyrilin.hi5.data.model.influencers.Influencer
import com.cyrilin.hi5.databinding.RowCategoryDynamicProductLayoutBinding
import com.cyrilin.hi5.databinding.RowPopularCategoryDynamicProductLayoutBinding
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.fragments.CategoryDetailsFragment
import com.cyrilin.hi5.ui.main.views.fragments.brands.BrandDetailsFragment
import com.cyrilin.hi5.ui.main.views.fragments.influencers.InfluencerDetailsFragment
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues

/**
 * All three constructor values are public vars. Bind reads arrCategoryDynamic.type and catArr on
 * every call, so reassigning it affects rows bound afterwards.
 */
class CategoryDynamicProductAdapter(
    var activity: FragmentActivity,
    var sharedViewModel: SharedViewModel,
    var arrCategoryDynamic: CategoryDynamicData
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * viewType is ignored. Without a getItemViewType override RecyclerView passes the same value
     * for every row, so the layout comes only from the section type: "popular_category" gets the
     * popular row, and any other type gets the general row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (arrCategoryDynamic.type == "popular_category") {
            val binding = RowPopularCategoryDynamicProductLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return PopularCategoryDynamicViewHolder(binding)
        } else {
            val binding = RowCategoryDynamicProductLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return CategoryDynamicViewHolder(binding)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // position is always below catArr.size because getItemCount reports that size.
        val category = arrCategoryDynamic.catArr[position]
        if (holder is CategoryDynamicViewHolder) {
            val binding = holder.binding
            val brandView: ImageView = holder.binding.ivBrand
            // The brand logo always loads from category.image through Coil, even when a custom
            // banner exists.
            Coil.imageLoader(brandView.context).enqueue(
                ImageRequest.Builder(brandView.context).data(category.image).target(brandView).build()
            )
            // The main circle image prefers custom_banner. A null or empty banner, for example "",
            // falls back to category.image.
            if (!category.custom_banner.isNullOrEmpty()) {
                Utils.loadCircleImage(binding.ivMainCategory, category.custom_banner)
            } else {
                Utils.loadCircleImage(binding.ivMainCategory, category.image)
            }
            binding.tvBrand.text = "" + category.name
            binding.tvMainCategory.text = "" + category.name

            // A type other than these four changes no visibility and sets no click listener. Such
            // a row keeps whatever state its recycled view already had.
            when (arrCategoryDynamic.type) {
                "all_category" -> {
                    binding.llCategoryShop.visibility = View.GONE
                    binding.viewPlace.visibility = View.GONE
                    binding.llCategorySubCategory.visibility = View.VISIBLE
                    // Title and image are shown only when there is no custom banner
                    binding.llTvAndImage.visibility =
                        if (category.custom_banner.isNullOrEmpty()) View.VISIBLE else View.GONE

                    // This is the complement of llTvAndImage, so exactly one of the two is shown
                    // for each category.
                    binding.llCustomBanner.visibility =
                        if (!category.custom_banner.isNullOrEmpty()) View.VISIBLE else View.GONE

                    // The sub-category list shows only when the config value "show_sub_categories"
                    // is exactly "1" and the category has at least one sub-category. Any other
                    // value hides it.
                    binding.rvSubCategory.visibility =
                        if (Utils.getValueByKey("show_sub_categories") == "1") {
                            if (category.subCategory.isNotEmpty()) View.VISIBLE else View.GONE
                        } else {
                            View.GONE
                        }
                    // A new sub-category adapter is attached on every bind, even when the list is
                    // hidden.
                    binding.rvSubCategory.adapter =
                        ThemeViewSubCategoryAdapter(activity, category.subCategory)
                    holder.itemView.setOnClickListener {
                        // The whole section is stored in ConstantValues before the category is
                        // passed on, and the flag below marks the navigation as coming from the
                        // all-category list.
                        ConstantValues.setAllCategoryData(arrCategoryDynamic)
                        val bundle = Bundle()
                        bundle.putSerializable("Category", category)
                        bundle.putString("cat_id", category.id.toString())
                        bundle.putBoolean("isFromAllCategory", true)
                        ConstantValues.gotoFragmentWithArgument(
                            activity.supportFragmentManager,
                            CategoryDetailsFragment(),
                            bundle,
                            true
                        )
                    }
                }

                "popular_category" -> {
                    binding.llCategoryShop.visibility = View.GONE
                    binding.llCategorySubCategory.visibility = View.GONE
                    binding.viewPlace.visibility = View.GONE

                    holder.itemView.setOnClickListener {
                        val bundle = Bundle()
                        bundle.putSerializable("Category", category)
                        bundle.putString("cat_id", category.id.toString())
                        ConstantValues.gotoFragmentWithArgument(
                            activity.supportFragmentManager,
                            CategoryDetailsFragment(),
                            bundle,
                            true
                        )
                    }
                }

                "shop_by_brand" -> {
                    binding.llCategoryShop.visibility = View.VISIBLE
                    binding.llCategorySubCategory.visibility = View.GONE
                    binding.viewPlace.visibility = View.GONE
                    holder.itemView.setOnClickListener {
                        // The brand model is built at tap time from the category's id, name and
                        // image only. position is the value captured when this row was bound.
                        var data = BrandsProductData()
                        data.id = category.id
                        data.name = category.name
                        data.image = category.image
                        val bundle = Bundle()
                        bundle.putInt("position", position)
                        bundle.putSerializable("BrandsProductData", data)
                        ConstantValues.gotoFragmentWithArgument(
                            activity.supportFragmentManager,
                            BrandDetailsFragment(),
                            bundle,
                            true
                        )
                    }
                }

                "influencer" -> {
                    binding.llCategoryShop.visibility = View.VISIBLE
                    binding.llCategorySubCategory.visibility = View.GONE
                    binding.viewPlace.visibility = View.GONE
                    // Unlike the brand branch, the influencer model and its Bundle are built once
                    // at bind time, and every tap on this row reuses that same Bundle.
                    var data:Influencer=Influencer(category.id,category.name,category.image)
                    val bundle = Bundle()
                    bundle.putSerializable("Influencer", data)
                    bundle.putInt("position", position)
                    holder.itemView.setOnClickListener {
                        ConstantValues.gotoFragmentWithArgument(
                            activity.supportFragmentManager,
                            InfluencerDetailsFragment(),
                            bundle,
                            true
                        )
                    }
                }
            }
        }
        // This is a separate check rather than an else. The two holder classes are distinct, so at
        // most one block runs for a given holder.
        if (holder is PopularCategoryDynamicViewHolder) {
            val binding = holder.binding
            Utils.loadCircleImage(binding.image, category.image)
            binding.tvTitlePopularCategory.text = "" + category.name
            // This always holds for this holder type, because onCreateViewHolder creates it only
            // for "popular_category".
            if (arrCategoryDynamic.type == "popular_category") {
                binding.viewPlace.visibility = View.GONE
                binding.llPopularCategory.visibility = View.VISIBLE
                holder.itemView.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putSerializable("Category", category)
                    bundle.putString("cat_id", category.id.toString())
                    ConstantValues.gotoFragmentWithArgument(
                        activity.supportFragmentManager,
                        CategoryDetailsFragment(),
                        bundle,
                        true
                    )
                }
            }
        }
    }

    /**
     * An empty catArr gives zero rows.
     */
    override fun getItemCount(): Int {
        return arrCategoryDynamic.catArr.size
    }

    /**
     * Holds the general row binding, used for every section type except "popular_category".
     */
    class CategoryDynamicViewHolder(var binding: RowCategoryDynamicProductLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holds the binding for the compact "popular_category" row, which has only an image and a
     * title.
     */
    class PopularCategoryDynamicViewHolder(var binding: RowPopularCategoryDynamicProductLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
