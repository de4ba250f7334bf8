/*
 * Lists the products on the payment screen, one row per product. Each row shows the name with its
 * quantity and unit price, plus a line total prefixed by the current user's default currency code.
 * The list is read only by position and size.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.data.model.Products
import com.cyrilin.hi5.databinding.RowPaymentMethodProductListBinding
import com.cyrilin.hi5.utils.constants.ConstantValues

class PaymentProductDetailAdapter(
    private val context: Context,
    private val productList: ArrayList<Products>
) : RecyclerView.Adapter<PaymentProductDetailAdapter.ViewHolder>() {

    /**
     *  View For XML
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            RowPaymentMethodProductListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    /**
     *  Item Count
     */
    override fun getItemCount(): Int {
        return productList.size
    }

    /**
     *  Set Data
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = productList[position]
        // For a product named "Tea" with quantity 2 and price 3.5, this reads "Tea (2 x 3.5)".
        holder.binding.tvProductName.text = "${data.name} (${data.quantity} x ${data.price})"
        // The line total is quantity times price, written after the currency code. Binding needs a
        // current user in prefs, or the non-null assertion throws.
        holder.binding.tvPrice.text = "${
            ConstantValues.prefs.currentUser!!.defaultCurrency.code
        } ${data.quantity * data.price}"
    }

    /**
     *  View Holder
     */
    class ViewHolder(val binding: RowPaymentMethodProductListBinding) : RecyclerView.ViewHolder(binding.root)
}
