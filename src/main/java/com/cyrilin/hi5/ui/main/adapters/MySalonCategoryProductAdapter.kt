/*
 * Lists product categories, with each row showing the category name above a nested list of that
 * category's products. Each bind gives the row's inner RecyclerView a fresh MySalonOfferAdapter.
 * That adapter receives the context, the category, its products and the caller's onCheckProducts
 * callback, so checks made on individual products reach the callback supplied to this adapter.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.data.model.CategoriesProducts
import com.cyrilin.hi5.databinding.RowOffersSalonBinding
import com.cyrilin.hi5.ui.main.views.fragments.MySalonDetailsFragment

class MySalonCategoryProductAdapter(
    var context: Context,
    private val arrayList: java.util.ArrayList<CategoriesProducts>,
    var onCheckProducts: MySalonDetailsFragment.OnCheckProducts
) :
    RecyclerView.Adapter<MySalonCategoryProductAdapter.CategoryViewHolder>() {

    class CategoryViewHolder(val binding: RowOffersSalonBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding =
            RowOffersSalonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val model = arrayList[position]

        holder.binding.tvOfferName.text = model.name
        // Creating the inner adapter anew on every bind means a recycled row never keeps showing
        // the previous category's products.
        val adapter = MySalonOfferAdapter(context, model, model.products, onCheckProducts)
        holder.binding.rvDetails.adapter = adapter
    }

    override fun getItemCount(): Int = arrayList.size

}
