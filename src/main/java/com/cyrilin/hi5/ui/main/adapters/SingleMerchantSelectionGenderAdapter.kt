/*
 * Shows a searchable list of gender options and marks the one whose id matches the saved
 * preference. arrayList holds the full set and filterList holds the rows on screen; both start as
 * the same list. Clicking a row stores its id in ConstantValues.prefs, rebinds every row so the
 * mark moves, then hands the item to the listener. The Filter builds a name-matched list in
 * performFiltering, and publishResults swaps it into filterList and refreshes.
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
import com.cyrilin.hi5.data.model.GenderData
import com.cyrilin.hi5.databinding.RowItemLanguageBinding
import com.cyrilin.hi5.ui.main.views.viewholders.LangViewHolder
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamicGender
import java.util.ArrayList
import java.util.Locale

class SingleMerchantSelectionGenderAdapter(
    private val context: Context,
    private val arrayList: ArrayList<GenderData>,
    private val param: OnClickListenerDynamicGender<GenderData>
) : RecyclerView.Adapter<LangViewHolder>(), Filterable {
    /**
     * Starts from ConstantValues.lastCheckedPositionUpgrade and is later set to the clicked item's
     * id, not its row index; binding never reads it.
     */
    var lastCheckedPosition = -1
    /**
     * Assigned the same list object as arrayList in init, not a copy, so an empty query shows the
     * full set again.
     */
    var filterList = ArrayList<GenderData>()
    init {
        lastCheckedPosition = ConstantValues.lastCheckedPositionUpgrade
        filterList = arrayList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LangViewHolder {
        val binding =
            RowItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LangViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LangViewHolder, position: Int) {
        val myLanguageInfo = filterList[position]
        holder.binding.name.text = myLanguageInfo.name.toString()
        Utils.imageViewColorChange(holder.binding.checkbox)
        // The mark comes only from the saved preference id, so it survives filtering and
        // recycling; INVISIBLE keeps the row's layout width unchanged.
        if (myLanguageInfo.id.toString() == ConstantValues.prefs.lastSelectedGenderId) {
            holder.binding.checkbox.visibility = View.VISIBLE
        } else {
            holder.binding.checkbox.visibility = View.INVISIBLE
        }
        holder.itemView.setOnClickListener {
            ConstantValues.preventDoubleClick(holder.itemView)
            // Saving before notifyDataSetChanged lets the rebind see the new id: the clicked row
            // shows its mark and every other row hides it.
            ConstantValues.prefs.lastSelectedGenderId = myLanguageInfo.id.toString()
            lastCheckedPosition = myLanguageInfo.id
            notifyDataSetChanged()
            // The listener runs on the main looper 3 ms later, so it fires after this handler
            // returns and the refresh has been requested.
            Handler(Looper.getMainLooper()).postDelayed({
                param.onItemClickListenerGender(
                    myLanguageInfo
                )
            }, 3)

        }
    }

    override fun getItemCount(): Int {
        return filterList.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults? {
                val charString = charSequence.toString()
                // An empty or cleared query returns the unfiltered arrayList itself.
                val resultList = if (charString.isEmpty()) { //if searchbar is empty then return original
                    arrayList
                } else { // else return filtered list
                    val filteredList = ArrayList<GenderData>()
                    lastCheckedPosition = if (filteredList.isNotEmpty()) {
                        -1
                    } else {
                        ConstantValues.lastCheckedPositionUpgrade
                    }
                    for (item in arrayList) {
                        val itemName = item.name

                        // Case-insensitive substring match using Locale.ROOT, so the query "ma"
                        // keeps both "Male" and "Female".
                        val containsCheck =
                            itemName.lowercase(Locale.ROOT).contains(charString.lowercase(Locale.ROOT))

                        if (containsCheck) {
                            filteredList.add(item)
                        }
                    }
                    filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = resultList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // Replaces the shown list and rebinds all rows; positions now index into the
                // filtered list.
                filterList = filterResults?.values as ArrayList<GenderData>
                // refresh the list with filtered data
                notifyDataSetChanged()
            }

        }
    }


}
