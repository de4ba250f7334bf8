/*
 * Shows a list of orders in a RecyclerView, one row per ActiveOrder. Each row's status is coloured
 * by its text, and the list price and discount are hidden when the discount is zero or less.
 * Tapping a row or its reorder button opens OrderDetailsFragment with the adapter's type and the
 * order id. It does this through changeFragment, which replaces R.id.container and adds the change
 * to the back stack. The list passed to the constructor is the adapter's own data, and update
 * clears and refills it in place before redrawing.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.data.model.my_orders.ActiveOrder
import com.cyrilin.hi5.databinding.RowItemMyOrdersBinding
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.fragments.orders.OrderDetailsFragment
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.shapes.Shapes

class MyOrdersAdapter(private val mActivity: FragmentActivity,
                      private val fm: FragmentManager,
                      private val type: Int,
                      private val arrayList: ArrayList<ActiveOrder>,
                      private val sharedViewModel: SharedViewModel) : RecyclerView.Adapter<MyOrdersAdapter.CategoryViewHolder>() {

    class CategoryViewHolder(val binding: RowItemMyOrdersBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Keeps the status view's colours as they were in the layout when the holder was created,
         * so a recycled row that was red can be reset for other statuses.
         */
        val defaultStatusColors = binding.status.textColors
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding =
            RowItemMyOrdersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val model = arrayList[position]
        Utils.loadCircleImage(holder.binding.logo, Utils.dynamicAppLogo())
        Utils.setTextColorAccent(holder.binding.totalPrice)

        // A new rectangle drawable with the dynamic colour and a radius of 5 is built on every
        // bind.
        holder.binding.reorderBtn.background = Shapes().createRectangleDrawable(
            Utils.dynamicStrColor(),
            5f, App.instance
        )

        // Matching ignores case, so "active" and "PENDING" both turn red and "Shipped" gets the
        // shipped colour. Any other status gets the saved layout colours back, which undoes a
        // colour left over from a recycled row.
        if (model.status.equals("Active", ignoreCase = true) ||
            model.status.equals("Pending", ignoreCase = true)
        ) {
            holder.binding.status.setTextColor(
                ContextCompat.getColor(holder.binding.offPrice.context, R.color.red)
            )
        } else if (model.status.equals("Shipped", ignoreCase = true)) {
            holder.binding.status.setTextColor(
                ContextCompat.getColor(holder.binding.offPrice.context, R.color.shipped_clo)
            )
        } else {
            holder.binding.status.setTextColor(holder.defaultStatusColors)
        }

        holder.binding.status.text = model.status
        holder.binding.price.text = "${model.userCurrency.code} ${model.price}"
        holder.binding.offPrice.text =
            "${model.percentAgeDiscount} ${ConstantValues.getTranslateFromBackend(
            "off",
            "Off"
        )}"
        holder.binding.totalPrice.text = "${model.userCurrency.code} ${model.totalAmount}"
        holder.binding.dateTime.text = model.date


        // The "%" is stripped before parsing. For example, "15%" becomes 15.0, so both the
        // discount and list price are shown, while "0%" becomes 0.0 and both are hidden.
        if (model.percentAgeDiscount.replace("%", "").toDouble() <= 0) {
            holder.binding.offPrice.visibility = View.GONE
            holder.binding.price.visibility = View.GONE
        } else {
            holder.binding.offPrice.visibility = View.VISIBLE
            holder.binding.price.visibility = View.VISIBLE
        }

        holder.binding.tvOrcer.text = model.orderId.toString()

        holder.binding.root.setOnClickListener {
            val bundle = Bundle().apply {
                putInt("type", type)
                putString("orderId", model.orderId)
            }
            // The tap is ignored once the activity is finishing or destroyed, so no fragment
            // transaction is committed on it.
            if (mActivity.isFinishing || mActivity.isDestroyed) {
                return@setOnClickListener
            }
            changeFragment(OrderDetailsFragment(), "order", bundle, true)
        }

        // Reorder builds the same arguments and opens the same details screen as tapping the row
        // itself.
        holder.binding.reorderBtn.setOnClickListener {
            val bundle = Bundle().apply {
                putInt("type", type)
                putString("orderId", model.orderId)
            }
            if (mActivity.isFinishing || mActivity.isDestroyed) {
                return@setOnClickListener
            }
            changeFragment(OrderDetailsFragment(), "order", bundle, true)
        }

    }

    override fun getItemCount(): Int = arrayList.size


    /**
     * Refills the list that was handed to the constructor, so any other holder of that list sees
     * the new contents too. notifyDataSetChanged then rebinds every row.
     */
    fun update(activeOrders: java.util.ArrayList<ActiveOrder>) {
        arrayList.clear()
        arrayList.addAll(activeOrders)
        notifyDataSetChanged()
    }

    /**
     * When add is true, the transaction is put on the back stack under title, so Back returns to
     * the previous screen. A null args leaves the fragment's arguments unchanged.
     */
    fun changeFragment(fragment: Fragment, title: String, args: Bundle?, add: Boolean) {

        val ft = if (add) {
            fm.beginTransaction().addToBackStack(title)
        } else {
            fm.beginTransaction()
        }

        if (args != null) {
            fragment.arguments = args
        }

        ft.replace(R.id.container, fragment).commit()

    }

}
