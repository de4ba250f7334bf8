/*
 * Shows a searchable single-choice list of merchant items and ticks the row whose id equals
 * lastCheckedPosition. A row click stores the chosen id both locally and in the shared
 * ConstantValues.lastCheckedPositionUpgrade, refreshes every row, then reports the item to the
 * listener. getFilter builds a name-matched subset of arrayList, and binding and counting read
 * only that published filterList. A non-empty search resets lastCheckedPosition from the shared
 * value while filtering, not when the results are published.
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

class SingleMerchantSelectionAdapter(
    private val context: Context,
    private val arrayList: ArrayList<SelectionModelForMerchantItem>,
    private val param: OnClickListenerDynamic<SelectionModelForMerchantItem>
) : RecyclerView.Adapter<LangViewHolder>(), Filterable {
    /**
     * Starts as the same object as arrayList. An empty query publishes arrayList again, so both
     * names refer to one list.
     */
    var filterList = ArrayList<SelectionModelForMerchantItem>()
    /**
     * Stores an item id rather than a row index. init replaces the -1 with the shared value.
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
        // Rows are indexed in the filtered list, not in arrayList.
        val item = filterList[position]

        holder.binding.name.text = item.name
        // The tick is keyed by id, so it stays with its item when a search reorders or removes
        // rows.
        if (item.id == lastCheckedPosition) {
            holder.binding.checkbox.visibility = View.VISIBLE
        } else {
            holder.binding.checkbox.visibility = View.INVISIBLE
        }

        Utils.imageViewColorChange(holder.binding.checkbox)
        holder.itemView.setOnClickListener {
            ConstantValues.preventDoubleClick(holder.itemView)

            // Storing the id globally lets a later instance, or the filter below, start from this
            // choice.
            ConstantValues.lastCheckedPositionUpgrade = item.id
            lastCheckedPosition = item.id
            // Every row is rebound so the old tick, possibly at another position, is cleared.
            notifyDataSetChanged()

            // The listener is called on a later main-looper message, about 3 ms after this click.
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
                // A null constraint turns into the string "null" here, not an empty string.
                val charString = constraint.toString()
                val resultList = if (charString.isEmpty()) {
                    arrayList
                } else {
                    val filteredList = ArrayList<SelectionModelForMerchantItem>()

                    // filteredList was created on the line above and is still empty, so this
                    // always sets lastCheckedPosition to the shared id. This write happens in
                    // performFiltering, which Filter runs on a worker thread.
                    lastCheckedPosition =
                        if (filteredList.isNotEmpty()) {
                            -1
                        } else {
                            ConstantValues.lastCheckedPositionUpgrade
                        }

                    for (item in arrayList) {
                        // The name is lowercased with Locale.ROOT and the query with the default
                        // locale, then matched as a substring. For example, "caf" finds "Main
                        // Cafe".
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
                // The selection is not touched here, so after an empty query lastCheckedPosition
                // keeps its current value.
                filterList = results?.values as ArrayList<SelectionModelForMerchantItem>
                notifyDataSetChanged()
            }
        }
    }
}
