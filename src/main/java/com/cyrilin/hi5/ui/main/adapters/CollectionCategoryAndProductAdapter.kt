/*
 * Shows one row per collection: a title, a strip of sub-product names and a product list beneath
 * it. The product list first shows the products of the first sub-product. Tapping a name swaps in
 * that sub-product's products, but only when the collection's is_display is "1"; otherwise the "no
 * data" view is shown instead. The name strip and the product list meet through the list index,
 * because both follow the order of sub_products.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.data.model.CollectionProducts
import com.cyrilin.hi5.databinding.RowTheme4CategoryAndProductBinding
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic

class CollectionCategoryAndProductAdapter(
    private val context: FragmentActivity,
    private val sharedViewModel: SharedViewModel,
    private val arrayList: List<CollectionProducts>
) : RecyclerView.Adapter<CollectionCategoryAndProductAdapter.FeatureViewHolder>() {


    class FeatureViewHolder(val binding: RowTheme4CategoryAndProductBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
        return FeatureViewHolder(
            RowTheme4CategoryAndProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        val product = arrayList[position]

        holder.binding.apply {

            tvTitleFeature.text = "${product.name}"

            // Names are added in sub_products order, so the index that the category strip reports
            // maps directly back into sub_products.
            val stringList = ArrayList<String>()
            product.sub_products.forEach {
                stringList.add(it.name)
            }

            // An empty sub_products list sets the adapter to null, so a recycled row does not keep
            // showing another collection's products.
            if (product.sub_products.isNotEmpty()) {
                rvFeatureProduct.adapter =
                    FeatureProductAdapter(sharedViewModel, context, product.sub_products[0].products)

            } else {
                rvFeatureProduct.adapter = null
            }
            // Only this view depends on is_display here; the first sub-product's products are
            // still attached above whatever its value.
            tvNotData.isVisible = (product.is_display != "1")

            rvFeatureCategory.adapter = FeatureCategoryAdapter(
                context,
                stringList,
                object : OnClickListenerDynamic<Int> {
                    // model is the tapped name's index, for example 1 shows
                    // sub_products[1].products.
                    override fun onItemClickListener(model: Int) {
                        if (product.is_display == "1") {
                            tvNotData.visibility = View.GONE
                            rvFeatureProduct.adapter =
                                FeatureProductAdapter(
                                    sharedViewModel,
                                    context,
                                    product.sub_products[model].products
                                )

                        } else {
                            tvNotData.visibility = View.VISIBLE
                        }
                    }
                })


        }


    }

    override fun getItemCount(): Int {
        return arrayList.size
    }


}
