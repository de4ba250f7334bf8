/*
 * Shows a searchable single-choice list of merchant items and ticks the row whose id matches the
 * current selection. The selection is kept in two places: lastCheckedPosition in this adapter and
 * the shared ConstantValues.lastCheckedPositionUpgrade. init copies the shared value in, a row
 * click writes both, and a published non-empty search copies the shared value back. getFilter
 * narrows arrayList into filterList, and getItemCount and binding both read only filterList.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.data.model.singleOptionSelector.SelectionModelForMerchantItem
import com.cyrilin.hi5.databinding.RowItemLanguageBinding
import com.cyrilin.hi5.ui.main.views.viewholders.LangViewHolder
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic
import java.util.ArrayList
import java.util.Locale

class SingleMerchantContractSelectionAdapter(
    private val context: Context,
    private val arrayList: ArrayList<SelectionModelForMerchantItem>,
    private val param: OnClickListenerDynamic<SelectionModelForMerchantItem>
) : RecyclerView.Adapter<LangViewHolder>(), Filterable {
    /**
     * Rows currently shown. At first this is the same list object as arrayList, not a copy, so
     * changes to the caller's list appear here until a filter publishes a new list.
     */
    var filterList = ArrayList<SelectionModelForMerchantItem>()
    /**
     * Holds an item id rather than an adapter position. The -1 is overwritten by the shared value
     * in init.
     */
    var lastCheckedPosition = -1

    init {
        lastCheckedPosition = ConstantValues.lastCheckedPositionUpgrade
        filterList = arrayList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LangViewHolder {
        return LangViewHolder(
            RowItemLanguageBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: LangViewHolder, position: Int) {
        // position counts rows in the filtered list, so the item must be taken from filterList.
        val item = filterList[position]

        holder.binding.name.text = item.name
        // Matching by id keeps the tick on the right item when filtering moves it. INVISIBLE keeps
        // the checkbox's space, so row layout does not shift.
        if (item.id == lastCheckedPosition) {
            holder.binding.checkbox.visibility = View.VISIBLE
        } else {
            holder.binding.checkbox.visibility = View.INVISIBLE
        }

        Utils.imageViewColorChange(holder.binding.checkbox)
        holder.itemView.setOnClickListener {
            ConstantValues.preventDoubleClick(holder.itemView)

            // Writing the shared id as well means a later filter pass or a newly built adapter
            // starts from this choice.
            ConstantValues.lastCheckedPositionUpgrade = item.id
            lastCheckedPosition = item.id
            // A full refresh rebinds the previously ticked row wherever it is, so its tick is
            // hidden.
            notifyDataSetChanged()

            // The listener runs about 3 ms later on the main looper, after this click handler has
            // returned.
            Handler(Looper.getMainLooper()).postDelayed(
                { param.onItemClickListener(item) }, 3
            )
        }
    }

    override fun getItemCount(): Int {
        return filterList.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            @SuppressLint("NotifyDataSetChanged")
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // For a null constraint, Kotlin's toString gives the text "null", which is then
                // searched for instead of being treated as empty.
                val charString = constraint.toString()
                // An empty query returns arrayList itself, so the full source list is shown again.
                val resultList = if (charString.isEmpty()) {
                    arrayList
                } else {
                    val filteredList = ArrayList<SelectionModelForMerchantItem>()

                    for (item in arrayList) {
                        // Case-insensitive substring match. For example, "Ban" matches "Urban
                        // Cafe". Names are lowercased with Locale.ROOT and the query with the
                        // default locale.
                        if (item.name.lowercase(Locale.ROOT).contains(charString.lowercase())) {
                            filteredList.add(item)
                        }
                    }

                    filteredList
                }
                val mFilterResults = FilterResults()
                mFilterResults.values = resultList
                return mFilterResults
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Filter calls publishResults on the main thread, so swapping the list and
                // notifying here keeps RecyclerView in step.
                filterList = results?.values as ArrayList<SelectionModelForMerchantItem>
                if (constraint.toString().isNotEmpty()) {
                    // A non-empty query always takes the shared id.
                    lastCheckedPosition = ConstantValues.lastCheckedPositionUpgrade
                }
                notifyDataSetChanged()
            }
        }
    }
}
