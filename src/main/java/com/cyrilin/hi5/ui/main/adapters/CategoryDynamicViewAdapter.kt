/*
 * Renders a list of home-page sections as rows, each with a title, an optional See All link and a
 * nested list of items. The section's type string picks the nested list's orientation, the
 * translated title, whether See All shows, and which fragment See All opens. Each bind builds a
 * new CategoryDynamicProductAdapter from the section data, the activity and the shared view model,
 * so the nested content always comes from the current section.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.data.model.CategoryDynamicData
import com.cyrilin.hi5.databinding.RowCategoryDynamicViewLayoutBinding
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.fragments.brands.BrandSeeAllFragment
import com.cyrilin.hi5.ui.main.views.fragments.influencers.InfluencerSeeAllFragment
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues

class CategoryDynamicViewAdapter(
    var activity: FragmentActivity,
    var sharedViewModel: SharedViewModel,
    private val arrCategoryDynamic: ArrayList<CategoryDynamicData>
) : RecyclerView.Adapter<CategoryDynamicViewAdapter.CategoryDynamicViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryDynamicViewHolder {
        return CategoryDynamicViewHolder(
            RowCategoryDynamicViewLayoutBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: CategoryDynamicViewHolder, position: Int) {
        val mDat = arrCategoryDynamic[position]
        val binding = holder.binding
        // The accent colour is applied on every bind, before the title text is chosen below.
        Utils.setTextColorAccent(binding.tvTitle)
        // Only these four type values set up the nested list, title and See All link.
        when (mDat.type) {
            "all_category" -> {
                // The full category section is the only vertical list and offers no See All link.
                binding.tvSeeAll.visibility = View.GONE
                // A new layout manager is made on every bind, so a recycled row does not keep the
                // scroll offset of the section it showed before.
                binding.rvCategory.layoutManager =
                    LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                binding.rvCategory.adapter =
                    CategoryDynamicProductAdapter(activity, sharedViewModel, mDat)
                binding.tvTitle.text =
                    ConstantValues.getTranslateFromBackend("all_categories_label", "All category")
            }
            "popular_category" -> {
                // This must be hidden explicitly, because the recycled holder may last have shown
                // a brand or influencer section where the link was visible.
                binding.tvSeeAll.visibility = View.GONE
                binding.rvCategory.layoutManager =
                    LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                binding.rvCategory.adapter =
                    CategoryDynamicProductAdapter(activity, sharedViewModel, mDat)
                binding.tvTitle.text = ConstantValues.getTranslateFromBackend(
                    "popular_categories_title",
                    "Popular Category"
                )
            }
            "shop_by_brand" -> {
                // It must be made visible again because the holder may last have held a category
                // section that hid it.
                binding.tvSeeAll.visibility = View.VISIBLE
                binding.rvCategory.layoutManager =
                    LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                binding.rvCategory.adapter =
                    CategoryDynamicProductAdapter(activity, sharedViewModel, mDat)
                binding.tvTitle.text =
                    ConstantValues.getTranslateFromBackend("shop_shop_by_brands", "Shop By Brand")
                // The listener is set only in the branches that show the link, so a listener left
                // over from an earlier bind sits on a hidden view.
                holder.binding.tvSeeAll.setOnClickListener {
                    ConstantValues.gotoFragmentWithNoArgument(
                        activity.supportFragmentManager,
                        BrandSeeAllFragment(),
                        true
                    )
                }
            }
            "influencer" -> {
                binding.tvSeeAll.visibility = View.VISIBLE
                binding.tvTitle.text =
                    ConstantValues.getTranslateFromBackend("influencers_title", "Influencers")
                binding.rvCategory.layoutManager =
                    LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                binding.rvCategory.adapter =
                    CategoryDynamicProductAdapter(activity, sharedViewModel, mDat)
                // This opens the influencer list, unlike the brand branch, which opens the brand
                // list.
                holder.binding.tvSeeAll.setOnClickListener {
                    ConstantValues.gotoFragmentWithNoArgument(
                        activity.supportFragmentManager,
                        InfluencerSeeAllFragment(),
                        true
                    )
                }
            }
        }
        // The See All label is set for every row, including rows where the link is hidden, and the
        // empty-string prefix makes the result a String.
        binding.tvSeeAll.text =
            "" + ConstantValues.getTranslateFromBackend(
                "influencer_see_all_button",
                "See All"
            )
    }

    override fun getItemCount(): Int {
        return arrCategoryDynamic.size
    }

    /**
     * The holder keeps the generated binding so the bind code can reach the row's views directly.
     */
    class CategoryDynamicViewHolder(var binding: RowCategoryDynamicViewLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

}
