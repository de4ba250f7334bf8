/*
 * Shows a searchable list of currencies in which the current user's default currency is marked,
 * and reports the tapped currency to a listener. The constructor list is the full source, and
 * filterList is what is displayed. Filtering starts out sharing the same instance. The check mark
 * comes from the stored current user's default currency, not from any state kept in the adapter.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.cyrilin.hi5.data.model.DefaultCurrency
import com.cyrilin.hi5.databinding.RowItemLanguageBinding
import com.cyrilin.hi5.ui.main.views.viewholders.LangViewHolder
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic

import java.util.Locale

class SingleCurrencySelectionAdapter(
    private val context: Context,
    private val arrayList: ArrayList<DefaultCurrency>,
    private val param: OnClickListenerDynamic<DefaultCurrency>
) : RecyclerView.Adapter<LangViewHolder>(), Filterable {
    var filterList = ArrayList<DefaultCurrency>()

    init {
        filterList = arrayList
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LangViewHolder {
        return LangViewHolder(
            RowItemLanguageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: LangViewHolder, position: Int) {
        val currency = filterList[position]
        holder.binding.name.text = currency.title

        // Needs a current user in prefs. The !! throws if it is null. The match is by id, so equal
        // titles with different ids are not marked.
        if (currency.id == ConstantValues.prefs.currentUser!!.defaultCurrency.id){
            holder.binding.checkbox.visibility = View.VISIBLE
        }else{
            holder.binding.checkbox.visibility = View.INVISIBLE
        }


        // Applied whether or not the checkbox is visible.
        Utils.imageViewColorChange(holder.binding.checkbox)

        holder.itemView.setOnClickListener {
            // Guards against a second tap before the first is handled. The list is then redrawn so
            // the marks reflect the prefs at that moment.
            ConstantValues.preventDoubleClick(holder.itemView)
            notifyDataSetChanged()

            // The listener runs 3 ms later in a separate main-thread message, after the redraw
            // request has been posted.
            Handler(Looper.getMainLooper()).postDelayed({
                param.onItemClickListener(currency)
            }, 3L)
        }
    }

    override fun getItemCount(): Int {
        return filterList.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val charString = charSequence.toString()
                val result: ArrayList<DefaultCurrency>
                // An empty query shows the full arrayList itself. Otherwise it matches titles by
                // case-insensitive substring, so "eu" matches "Euro".
                if (charString.isEmpty()) {
                    result = arrayList
                } else {
                    val filteredList: MutableList<DefaultCurrency> = mutableListOf()
                    for (row in arrayList) {
                        if (row.title.lowercase(Locale.ROOT).contains(charString.lowercase(Locale.ROOT))) {
                            filteredList.add(row)
                        }
                    }
                    result = filteredList as ArrayList<DefaultCurrency>
                }
                val filterResults = FilterResults()
                filterResults.values = result
                return filterResults

            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Swaps in the filtered list and redraws all rows.
                filterList = results?.values as ArrayList<DefaultCurrency>
                notifyDataSetChanged()
            }
        }

    }
}
