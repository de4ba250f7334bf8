/*
 * Lists cart lines as "quantity X name" with a line total. The total is the unit price plus the
 * net add-on price, multiplied by the cart quantity, and is shown through Utils.priceFormat.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.data.model.getCarts.Cart
import com.cyrilin.hi5.databinding.RowProductQntLayoutBinding
import com.cyrilin.hi5.utils.Utils

class ProductQntCartAdapter(
    val context: FragmentActivity,
    var arrayList: ArrayList<Cart>,
) : RecyclerView.Adapter<ProductQntCartAdapter.CategoryViewHolder>() {

    class CategoryViewHolder(val binding: RowProductQntLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val v = RowProductQntLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(v)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val data = arrayList[position]
        // Asserts that the product is present, so a cart line without one throws at bind time.
        val product = data.product!!
        val b = holder.binding
        b.tvProductNameQnt.text = "${data.customersCartQuantity} X ${product.name}"

        // Strips commas before parsing, so "1,250.50" becomes 1250.5. Text that cannot be parsed
        // counts as 0.0.
        val productPrice = data.productAmount.toString().replace(",", "").toDoubleOrNull() ?: 0.0
        val addonPrice = Utils.calculateAddOnPrice(data.addons).first.toDouble()
        val additionalPrice =
            Utils.calculateAddOnPrice(data.addons).second.toDouble()
        // Subtracts the second add-on value only when it is positive.
        val totalPrice = if (additionalPrice > 0) addonPrice - additionalPrice else addonPrice
        // For example, quantity 2, price 100, first 30 and second 10 give 2 × (100 + 20) = 240.
        val cpa = data.customersCartQuantity * (productPrice + totalPrice)

        b.tvPrice.text = Utils.priceFormat(cpa.toString())

    }

    override fun getItemCount(): Int = arrayList.size

}
