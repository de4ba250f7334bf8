/*
 * Lists the service product names of one booking as rows nested inside that booking's card, with
 * one row per entry of service_products. Tapping any row opens BookingPaymentFragment with the
 * booking's id, the same destination as tapping the enclosing card.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.data.model.ActiveBookingData
import com.cyrilin.hi5.databinding.RowBookingServiceProductsBinding
import com.cyrilin.hi5.ui.main.views.fragments.BookingPaymentFragment
import com.cyrilin.hi5.utils.constants.ConstantValues

class BookingServiceProductAdapter(
    var context :FragmentActivity,
    private val pojo: ActiveBookingData
) : RecyclerView.Adapter<BookingServiceProductAdapter.CategoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = RowBookingServiceProductsBinding.inflate(LayoutInflater.from(parent.context),parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        // Each entry of service_products is a string and is bound directly as the row's text.
        val data = pojo!!.service_products[position]
        holder.itemView.setOnClickListener {
            val extras = Bundle()
            extras.putString("id", pojo.id.toString())
            ConstantValues.gotoFragmentWithArgument(context.supportFragmentManager,BookingPaymentFragment(),extras, true)
        }
        holder.binding.tvProductName.text = data

    }

    override fun getItemCount(): Int {
        // The count is read from the booking on each call, so it follows the current size of
        // service_products.
        return pojo!!.service_products.size
    }

    class CategoryViewHolder(val binding :RowBookingServiceProductsBinding) : RecyclerView.ViewHolder(binding.root) {

    }
}
