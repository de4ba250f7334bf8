/*
 * Shows a searchable single-choice list of GenderData rows and ticks the one whose id equals the
 * shared ConstantValues.lastCheckedPositionUpgrade. A row click writes that shared id and the
 * local lastCheckedPosition, refreshes every row, then passes the item to the gender listener.
 * getFilter builds a name-matched subset of arrayList into filterList, which is the only list used
 * for counting and binding. Because the tick reads the shared value, an id set by another adapter
 * is ticked here too.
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
import com.cyrilin.hi5.data.model.GenderData
import com.cyrilin.hi5.databinding.RowItemLanguageBinding
import com.cyrilin.hi5.ui.main.views.viewholders.LangViewHolder
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamicGender
import java.util.ArrayList
import java.util.Locale

class SingleMerchantSelectionAddressAreaAdapter(
    private val context: Context,
    private val arrayList: ArrayList<GenderData>,
    private val param: OnClickListenerDynamicGender<GenderData>
) : RecyclerView.Adapter<LangViewHolder>(), Filterable {
    /**
     * This is the same object as arrayList until a non-empty search publishes a new list. An empty
     * search publishes arrayList again.
     */
    var filterList = ArrayList<GenderData>()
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

    override fun getItemCount(): Int {
        return filterList.size
    }

    override fun onBindViewHolder(holder: LangViewHolder, position: Int) {
        // position refers to the filtered list, so the item is read from filterList.
        val data: GenderData = filterList[position]

        holder.binding.name.text = data.name

        Utils.imageViewColorChange(holder.binding.checkbox)

        // The tick follows the shared id, not lastCheckedPosition, and both sides are compared as
        // strings. For example, an id of 7 matches when the shared value is 7.
        if (data.id.toString() == ConstantValues.lastCheckedPositionUpgrade.toString()) {
            holder.binding.checkbox.visibility = View.VISIBLE
        } else {
            holder.binding.checkbox.visibility = View.INVISIBLE
        }

        holder.itemView.setOnClickListener {
            ConstantValues.preventDoubleClick(holder.itemView)

            lastCheckedPosition = data.id
            // Writing the shared id is what makes the tick move, because binding reads only this
            // value.
            ConstantValues.lastCheckedPositionUpgrade = data.id
            // A full refresh rebinds every visible row, so the old tick disappears and the new one
            // appears.
            notifyDataSetChanged()

            // The gender listener runs about 3 ms later on the main looper, after the click
            // handler has returned.
            Handler(Looper.getMainLooper()).postDelayed(
                { param.onItemClickListenerGender(data) }, 3
            )
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            @SuppressLint("NotifyDataSetChanged")
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null constraint becomes the text "null", which is then used as the search
                // term.
                val charString = constraint.toString()
                val newList = if (charString.isEmpty()) {
                    arrayList
                } else {
                    val filteredList = ArrayList<GenderData>()

                    // filteredList is still empty at this point, so lastCheckedPosition always
                    // receives the shared id. This runs on Filter's worker thread.
                    lastCheckedPosition =
                        if (filteredList.isNotEmpty()) {
                            -1
                        } else {
                            ConstantValues.lastCheckedPositionUpgrade
                        }

                    for (item in arrayList) {
                        // Matching is a case-insensitive substring test. For example, "nor"
                        // matches "North Area".
                        if (item.name.lowercase(Locale.ROOT).contains(charString.lowercase())) {
                            filteredList.add(item)
                        }
                    }

                    filteredList
                }
                val mFilterResults = FilterResults()
                mFilterResults.values = newList
                return mFilterResults
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Filter calls this on the main thread. Only the list is swapped, because the tick
                // already depends on the shared id.
                filterList = results?.values as ArrayList<GenderData>
                notifyDataSetChanged()
            }
        }
    }
}
