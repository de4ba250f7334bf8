/*
 * Fills tax rows from a list of GlobalTaxData, and the isFromCart mode decides which fields go
 * into the name and price text. Mode 1 shows a per-quantity tax label and hides the price. Mode 3
 * shows tax_name with user_tax_amount and turns both texts green. Any other mode shows tax_name
 * with user_total.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.model.GlobalTaxData
import com.cyrilin.hi5.databinding.RowTaxLayoutBinding
import com.cyrilin.hi5.utils.Utils
import timber.log.Timber

/**
 * isFromCart is mutable and is read on every bind, so changing it only affects rows bound after
 * the change.
 */
class ProductTaxAdapter(
    private  val activity: Activity,
    private val arrayList: ArrayList<GlobalTaxData>,
    var isFromCart:Int = 0
) : RecyclerView.Adapter<ProductTaxAdapter.TaxViewHolder>() {



    class TaxViewHolder(val binding: RowTaxLayoutBinding) : RecyclerView.ViewHolder(binding.root) {


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaxViewHolder {
        return TaxViewHolder(
            RowTaxLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: TaxViewHolder, position: Int) {
        val data = arrayList[position]
        if (isFromCart == 1 ) {
            Timber.tag("TAG").d("onBindViewHolder:- Tax: %s", Gson().toJson(data))
            // The label joins the formatted value, the tax name and a per-quantity suffix; it does
            // not use tax_name like the other modes do.
            holder.binding.tvTaxname.text = Utils.priceFormat(data.value)+" ("+data.name+" %/ Tax Per Quantity"
            // The price text is still set to user_total even though the view is hidden in this
            // mode.
            holder.binding.tvPrice.visibility = View.GONE
            holder.binding.tvPrice.text = Utils.priceFormat(data.user_total)
        }else
        {
            holder.binding.tvTaxname.text = data.tax_name
            holder.binding.tvPrice.visibility = View.VISIBLE
            // Only mode 3 shows the user's tax amount; every other mode except 1 falls back to
            // user_total.
            if (isFromCart == 3)
                holder.binding.tvPrice.text = Utils.priceFormat(data.user_tax_amount)
            else
                holder.binding.tvPrice.text = Utils.priceFormat(data.user_total)

        }

        // The green colouring is applied after the text is set and only in mode 3; nothing here
        // sets a colour for the other modes.
        if (isFromCart == 3)
        {
            holder.binding.tvPrice.setTextColor(ContextCompat.getColor(activity, R.color.green))
            holder.binding.tvTaxname.setTextColor(ContextCompat.getColor(activity, R.color.green))
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }


}
