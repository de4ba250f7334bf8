/*
 * Shows pickup locations that the user can filter by name, choose, or open on a map. Rows are
 * bound from filterList. The filter writes it on publish, starting from the full arrayList, and an
 * empty query restores that full list. A tap records the bound position in selectPos, guards the
 * row with preventDoubleClick, and then reports the location to the given OnClickListenerDynamic
 * after a short delay on the main thread. A Geocoder extension turns a coordinate into its first
 * matching Address, or null.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.data.model.PickupLocationData
import com.cyrilin.hi5.databinding.RowItemPickupLocationBinding
import com.cyrilin.hi5.utils.Utils.fromHtml
import com.cyrilin.hi5.utils.Utils.openMap
import com.cyrilin.hi5.utils.constants.ConstantValues.Companion.preventDoubleClick
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic
import java.util.Locale

class PickupLocationSelectionAdapter(
    private val context: FragmentActivity,
    private val arrayList: ArrayList<PickupLocationData>,
    private val param: OnClickListenerDynamic<PickupLocationData>
) :
    RecyclerView.Adapter<PickupLocationSelectionAdapter.PickupLocationViewHolder>(), Filterable {

    /**
     * This holds the rows currently shown. After init it refers to the same list object as
     * arrayList, not to a copy.
     */
    var filterList = ArrayList<PickupLocationData>()
    /**
     * Stays -1 until a row is tapped. After that it keeps the position the row had when it was
     * bound, which is a position in the filtered list.
     */
    var selectPos = -1

    init {
        filterList = arrayList
    }

    /**
     *  View For XML
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickupLocationViewHolder {
        val binding = RowItemPickupLocationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PickupLocationViewHolder(binding)
    }

    /**
     *  Set Data
     */
    override fun onBindViewHolder(holder: PickupLocationViewHolder, position: Int) {
        val data = filterList[position]
        holder.binding.tvTitle.text = data.name
        holder.binding.tvAddress.text = fromHtml(data.address)

        holder.itemView.setOnClickListener {
            selectPos = position
            preventDoubleClick(holder.itemView)
            // The callback is posted to the main looper with a 3 ms delay, so it runs after the
            // current click handling ends.
            Handler(Looper.getMainLooper()).postDelayed({
                param.onItemClickListener(data)
            }, 3)
        }

        // Opens a map from the location's name and coordinates, each passed as a string.
        holder.binding.tvShowMap.setOnClickListener {
            openMap(
                data.name.toString(),
                data.latitude.toString(),
                data.longitude.toString(),
                context
            )
        }
    }

    fun Geocoder.getAddress(
        latitude: Double,
        longitude: Double,
        address: (Address?) -> Unit
    ) {
        // API 33 and above use the listener overload, which delivers results to the lambda. Older
        // versions use the blocking call, so calling on the main thread blocks it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getFromLocation(latitude, longitude, 1) {
                address(it.firstOrNull())
            }
        } else {
            // On the older path any exception, including a failed lookup, is reported as a null
            // address. A null result list is also reported as null.
            try {
                address(getFromLocation(latitude, longitude, 1)?.firstOrNull())
            } catch (e: Exception) {
                address(null)
            }
        }
    }

    /**
     *  View Holder Class For XML
     */
    class PickupLocationViewHolder(val binding: RowItemPickupLocationBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     *  Size of the Array List
     */
    override fun getItemCount(): Int {
        return filterList.size
    }

    /**
     *  SearchView(For Name)
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null constraint becomes the text "null" here, so only an empty constraint
                // returns the full list.
                val charSearch = constraint.toString()
                val resultFilterList = if (charSearch.isEmpty()) {
                    arrayList
                } else {
                    val resultList = ArrayList<PickupLocationData>()
                    for (row in arrayList) {
                        // The match is a case-insensitive substring test in Locale.ROOT. For
                        // example, "MAIN" matches a location named "Main Street".
                        if (row.name.lowercase(Locale.ROOT)
                                .contains(charSearch.lowercase(Locale.ROOT))
                        ) {
                            resultList.add(row)
                        }
                    }
                    resultList
                }
                val filterResults = FilterResults()
                // filterList is assigned only in publishResults. After publishing, the
                // list passed through FilterResults is the one shown.
                filterResults.values = resultFilterList
                return filterResults
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // The cast assumes performFiltering always stores an ArrayList.
                // notifyDataSetChanged rebinds every row, and selectPos is left as it was.
                filterList = results?.values as ArrayList<PickupLocationData>
                notifyDataSetChanged()
            }
        }
    }
}
