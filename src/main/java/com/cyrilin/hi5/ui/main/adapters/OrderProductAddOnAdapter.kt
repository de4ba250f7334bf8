/*
 * Binds add-on cart entries into rows that show the name, the SKU details and a line total, which
 * is the unit price times the cart quantity. A product with a nonzero timeLeft and a
 * discountedPrice other than "0" shows two totals: the regular total with a strike-through
 * background, and the discounted total as the main price. Any other product shows one total, or no
 * price at all when its price is empty. The list is read only by position and size.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.model.checkOut.AddOnCartData
import com.cyrilin.hi5.databinding.RowItemOrderAddonProductBinding
import com.cyrilin.hi5.utils.Utils.priceFormat
import com.cyrilin.hi5.utils.Utils.setSkuDetails

class OrderProductAddOnAdapter(
    private val activity: Activity,
    private val arrayList: ArrayList<AddOnCartData>,
    var isFromCart: Int = 0
) : RecyclerView.Adapter<OrderProductAddOnAdapter.TaxViewHolder>() {

    /**
     *  View For XML
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaxViewHolder {
        val binding =
            RowItemOrderAddonProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TaxViewHolder(binding)
    }

    /**
     *  Set Data
     */
    override fun onBindViewHolder(holder: TaxViewHolder, position: Int) {
        val data = arrayList[position]
        val newMrp: String
        val newPrice: String
        // Both tests must pass for the discounted layout, so a product whose timeLeft is 0 falls
        // back to the regular price even when it has a discount.
        if (data.product.timeLeft != 0L && data.product.discountedPrice != "0") {
            val tempMrp: String = data.product.discountedPrice?.toString() ?: "0"
            val tempPrice: String = data.product.price?.toString() ?: "0"
            newMrp =
                (tempPrice.replace(",", "").toDouble() * data.customersCartQuantity).toString()
            newPrice =
                (tempMrp.replace(",", "").toDouble() * data.customersCartQuantity).toString()

            holder.binding.tvDiscountPrice.visibility = View.VISIBLE
            holder.binding.tvDiscountPrice.text = newMrp.priceFormat()
            holder.binding.tvPrice.text = newPrice.priceFormat()
            val unwrappedDrawable = ContextCompat.getDrawable(activity, R.drawable.strike)
            holder.binding.tvDiscountPrice.background = unwrappedDrawable

        } else {
            val tempMrp: String = data.product.price?.toString()?.ifEmpty { "0" } ?: "0"
            newMrp =
                (tempMrp.replace(",", "").toDouble() * data.customersCartQuantity).toString()
            // Visibility is set in every branch because view holders are reused, and a row that
            // last showed a discount would otherwise keep its struck-through total.
            holder.binding.tvDiscountPrice.visibility = View.GONE
            if (data.product.price?.isNotEmpty() == true) {
                holder.binding.tvPrice.visibility = View.VISIBLE
                holder.binding.tvPrice.text = newMrp.priceFormat()
            } else {
                // INVISIBLE keeps the view's space in the layout, so rows without a price stay the
                // same height as rows with one.
                holder.binding.tvPrice.visibility = View.INVISIBLE
            }
        }
        holder.binding.tvAddonTitle.text = "${data.product.name}"
        holder.binding.tvSkuDetails.setSkuDetails(data.product.sku)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    class TaxViewHolder(val binding: RowItemOrderAddonProductBinding) : RecyclerView.ViewHolder(binding.root)
}
