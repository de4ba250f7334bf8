/*
 * Lists languages with a check mark on the row whose index is stored in
 * ConstantValues.prefs.lastCheckedLangPosition, and lets the list be filtered by name. arrayList
 * holds the full list and filterList holds the rows on screen. Binding and counting read
 * filterList, while the Filter searches arrayList and replaces filterList when it publishes. A tap
 * stores the row index, redraws every row so the mark moves, and reports the language to param a
 * few milliseconds later.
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
import com.cyrilin.hi5.data.model.languages.LanguagesListItem
import com.cyrilin.hi5.databinding.RowItemLanguageBinding
import com.cyrilin.hi5.ui.main.views.viewholders.LangViewHolder
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.constants.ConstantValues.Companion.preventDoubleClick
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic
import java.util.Locale

class LangSelectionAdapter(
    private val context: Context,
    private val arrayList:ArrayList<LanguagesListItem>,
    private val param: OnClickListenerDynamic<LanguagesListItem>,
) : RecyclerView.Adapter<LangViewHolder>(),Filterable {

    /**
     * This starts as the same list instance as arrayList, and each published filter result
     * replaces the reference.
     */
    var filterList = arrayList
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LangViewHolder {
        return LangViewHolder(
            RowItemLanguageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        )
    }

    override fun onBindViewHolder(holder: LangViewHolder, position: Int) {
        val obj = filterList[position]
        holder.binding.name.text = obj.name
        Utils.imageViewColorChange(holder.binding.checkbox)
        // The stored value is an index into filterList, not an id. If it is 2 and a filter leaves
        // one row, no row shows the mark.
        if (position == ConstantValues.prefs.lastCheckedLangPosition) {

            holder.binding.checkbox.visibility = View.VISIBLE
        } else {
             // INVISIBLE keeps the checkbox's space, so names stay aligned whether or not a row is
             // checked.
             holder.binding.checkbox.visibility = View.INVISIBLE

        }

        holder.itemView.setOnClickListener {

                        it.preventDoubleClick()

                        ConstantValues.prefs.lastCheckedLangPosition = position
                        // A full refresh is needed because the row that was checked before must be
                        // rebound to hide its mark.
                        notifyDataSetChanged()

                        // Posting to the main looper with a 3 ms delay runs the callback after
                        // this click handler has returned and the redraw has been requested.
                        Handler(Looper.getMainLooper()).postDelayed({
                            param.onItemClickListener(obj)
                        }, 3)
        }
    }

    override fun getItemCount(): Int {
        return filterList.size
    }


    override fun getFilter(): Filter {
        return object : Filter(){
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterString = constraint.toString()
                val result = when{
                    // An empty constraint restores the full list, using the same instance as
                    // arrayList.
                    filterString.isEmpty()->arrayList
                    else->{
                        val arr = ArrayList<LanguagesListItem>()
                        for (data in arrayList){
                            // Both sides are lowercased with Locale.ROOT, so matching ignores case
                            // whatever the device locale is. For example, "EN" matches "English"
                            // and also "French".
                            if (data.name.lowercase(Locale.ROOT).contains(filterString.lowercase(Locale.ROOT))){
                                arr.add(data)
                            }
                        }
                        arr
                    }
                }

                return FilterResults().apply {
                    values = result
                }
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Android's Filter calls performFiltering on a worker thread and this method on
                // the UI thread. The stored checked index is left unchanged when the list changes.
                filterList = results?.values as ArrayList<LanguagesListItem>
                notifyDataSetChanged()
            }

        }
    }
}
