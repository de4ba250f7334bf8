/*
 * Lists add-on categories, with each row showing the category name above a nested
 * RestaurantAddonAdapter for that category's products. Every nested adapter receives the same
 * selectArra and onSelectGender, so one selection list and one callback span all categories. After
 * a tap, each nested adapter refreshes only its own rows.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.data.model.AddOnData
import com.cyrilin.hi5.data.model.products.Product
import com.cyrilin.hi5.databinding.RowRestaurantAddOnCategoryLayoutBinding
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic
import com.cyrilin.hi5.utils.shapes.Shapes

class RestaurantAddonCategoryAdapter(
    var context: Context,
    private val arrayList: ArrayList<AddOnData>,
    var selectArra: ArrayList<Product>,
    var onSelectGender: OnClickListenerDynamic<Product>
) :
    RecyclerView.Adapter<RestaurantAddonCategoryAdapter.RestaurantVariantViewHolder>() {
    class RestaurantVariantViewHolder(val binding: RowRestaurantAddOnCategoryLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestaurantVariantViewHolder {
        return RestaurantVariantViewHolder(
            RowRestaurantAddOnCategoryLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RestaurantVariantViewHolder, position: Int) {
        val item = arrayList[position]
        holder.binding.tvAddOnCategory.text = item.category_name
        // A grey rectangle with corner radius 5 sits behind the label.
        holder.binding.tvOptionalAddOn1.background =
            Shapes().createRectangleDrawable("#d1d1d6", 5f, context)
        // A new adapter is built on every bind, so a recycled row never keeps the products of the
        // category it showed before.
        val adapter = RestaurantAddonAdapter(
            context,
            item.products,
            selectArra,
            onSelectGender
        )
        holder.binding.rvAddOn.adapter = adapter
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }
}
