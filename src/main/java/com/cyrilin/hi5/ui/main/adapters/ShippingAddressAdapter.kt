/*
 * Builds the list of saved shipping addresses shown as swipeable rows that can be searched,
 * selected and deleted. The constructor list is the source for filtering, and filterList is what
 * the rows actually show. Filtering starts out sharing the same list instance. Each bind builds
 * one address line from the row's fields, sets the translated type label and a check mark for the
 * selected row, and sends taps to the OnAddressClickListener. Both tap handlers pass through
 * enableDisableView, which disables the tapped view briefly so repeated taps are ignored.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.model.shippingAddress.AddressData
import com.cyrilin.hi5.databinding.RowItemShippingAddressBinding
import com.cyrilin.hi5.ui.main.views.viewholders.ShippingAddressViewHolder
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.custom_control.SwipeRevealLayout
import com.cyrilin.hi5.utils.custom_control.ViewBinderHelper
import com.cyrilin.hi5.utils.interfaces.OnAddressClickListener
import com.cyrilin.hi5.utils.translation.TranslationUtils

import java.util.Locale

import timber.log.Timber

class ShippingAddressAdapter(
    private val arrayList: ArrayList<AddressData>, val param: OnAddressClickListener<AddressData>
) : RecyclerView.Adapter<ShippingAddressViewHolder>(), Filterable {

    /**
     * Starts as the same instance as arrayList. Each published filter result replaces it, and
     * every position in onBindViewHolder and getItemCount refers to it.
     */
    var filterList=ArrayList<AddressData>()
    private val viewBinderHelper = ViewBinderHelper()

    init {
        filterList = arrayList
        // Configured once here, before any row is bound.
        viewBinderHelper.setOpenOnlyOne(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShippingAddressViewHolder {
        return ShippingAddressViewHolder(
            RowItemShippingAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ShippingAddressViewHolder, position: Int) {
        val data = filterList[position]
        // Joins the non-empty fields with ", ". For example, block "12", street "Main" and a house
        // type with house "7" give "12, Main, 7".
        var address = StringBuilder()
        if (!data.block.isNullOrEmpty()){
            address.append(data.block)
        }
        if (!data.street.isNullOrEmpty()){
            address.append(", "+ data.street)
        }
        // "house" is matched ignoring case, but "apartment" and "office" must match exactly. Any
        // other type adds no type-specific fields.
        if (data.address_type.equals("house",true)){
            if(!data.house.isNullOrEmpty()){
                address.append(", ",data.house)
            }
        }else if(data.address_type.equals("apartment")){
            if(!data.apartment_no.isNullOrEmpty()){
                address.append(", "+data.apartment_no)
            }
            if (!data.floor.isNullOrEmpty()){
                address.append(", "+data.floor)
            }
            if(!data.building.isNullOrEmpty()){
                address.append(", "+data.building)
            }
            if (!data.street_lane.isNullOrEmpty()){
                address.append(", "+data.street_lane)
            }
        }else if(data.address_type.equals("office")){
            if(!data.office_no.isNullOrEmpty()){
                address.append(", "+data.office_no)
            }
            if (!data.floor.isNullOrEmpty()){
                address.append(", "+data.floor)
            }
            if(!data.building.isNullOrEmpty()){
                address.append(", "+data.building)
            }
            if (!data.street_lane.isNullOrEmpty()){
                address.append(", "+data.street_lane)
            }
        }
        // Country and postal code are added only when the address field is null. A postal code
        // also gets a trailing period, so country "X" and postal "100" append ", X, 100.".
        if (data.address==null){
            if (!data.country.isNullOrEmpty()){
                address.append(", "+data.country)
            }
            if (!data.postal_code.isNullOrEmpty()){
                address.append(", "+data.postal_code).append(".")
            }

        }
        Timber.tag("TAG").d("onBindViewHolder address : ${address}")
        // An IS_RTL value of 1 means the row is dragged from the left edge. Any other value uses
        // the right edge.
        if (ConstantValues.IS_RTL == 1) {
            holder.binding.root.setDragEdge(SwipeRevealLayout.DRAG_EDGE_LEFT)
        } else {
            holder.binding.root.setDragEdge(SwipeRevealLayout.DRAG_EDGE_RIGHT)
        }

        // Each row is registered under its id as a string, so the swipe helper can track rows by
        // address rather than by the recycled holder.
        viewBinderHelper.bind(holder.binding.root,data.id.toString())
        holder.binding.msg.text = address
        // Used as the label only for types outside the three known ones. For example, "villa"
        // shows as "Villa". The branches below replace it with a translated string.
        holder.binding.tvAddressType.text=data.address_type.toString().capitalize()
        // Set on every bind because holders are recycled. Visibility then decides whether the
        // check shows.
        holder.binding.checked.setImageResource(R.drawable.ic_check_icon)
        if (data.isSelected == 1){
            Utils.imageViewColorChange(holder.binding.checked)
            holder.binding.checked.visibility = View.VISIBLE
        }else{
            holder.binding.checked.visibility = View.INVISIBLE
        }

        if (data.address_type.equals("house",true)){
            holder.binding.tvAddressType.text=TranslationUtils.getStringByKey("address_list_title_house","House")
        }else if(data.address_type.equals("apartment")){
            holder.binding.tvAddressType.text=TranslationUtils.getStringByKey("address_list_title_aprtment","Apartment")
        }else if(data.address_type.equals("office")){
            holder.binding.tvAddressType.text=TranslationUtils.getStringByKey("address_list_title_office","Office")
        }

        holder.binding.delete.setOnClickListener {
            enableDisableView(holder.binding.delete)
            param.onDeleteClickListener(data)
        }

        holder.binding.visibleRoot.setOnClickListener {
            enableDisableView(holder.binding.visibleRoot)
            // Tapping the row that is already selected does not call the listener.
            if (data.isSelected != 1){
                param.onSelectedClickListener(position,data)
            }
        }


    }

    override fun getItemCount(): Int {
        return filterList.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val charString = constraint.toString()
                // An empty query returns arrayList itself, not a copy.
                val resultList = if (charString.isEmpty()) {
                    arrayList
                } else {
                    val filteredList = ArrayList<AddressData>()
                    for (row in arrayList) {
                        // Case-insensitive substring match on the address field only, so "main"
                        // matches "12 Main St".
                        if (row.address.lowercase(Locale.ROOT).contains(
                                charString.lowercase(
                                    Locale.ROOT
                                )
                            ) ) {
                            filteredList.add(row)
                        }
                    }
                    filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = resultList
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, filterResults: FilterResults?) {
                // Replaces the visible list wholesale and redraws every row.
                filterList = filterResults?.values as ArrayList<AddressData>
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Disables the view at once and re-enables it 2000 ms later on the main thread. Taps during
     * that window are dropped.
     */
    fun enableDisableView(view: View) {
        view.isEnabled = false
        Handler(Looper.getMainLooper()).postDelayed({ view.isEnabled = true }, 2000)
    }
}
