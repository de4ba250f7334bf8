/*
 * Lists countries and shows a check mark on the one whose id equals the stored
 * lastSelectedCountryId preference. The position is recomputed from that preference on every bind
 * rather than kept from clicks. The stored country is reported through the OnSelect callback
 * during binding, and a tapped country is reported on click.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.data.model.singleOptionSelector.SelectionModelForMerchantItem
import com.cyrilin.hi5.databinding.RowCountryBinding
import com.cyrilin.hi5.ui.main.views.activities.HomeFilterActivity
import com.cyrilin.hi5.utils.constants.ConstantValues

class CountryAdapter(
    var context: Context,
    private val arrayList: ArrayList<SelectionModelForMerchantItem>,
    var onSelectCountry: HomeFilterActivity.OnSelect,
) : RecyclerView.Adapter<CountryAdapter.CategoryViewHolder>() {

    /**
     * This is overwritten on each bind; -1 means no country id matches the preference.
     */
    var selectedPos = -1

    class CategoryViewHolder(val binding: RowCountryBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(
            RowCountryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val item = arrayList[position]
        holder.binding.tvCountry.text = item.name

        // The ids are compared as strings because the preference value is a string.
        selectedPos = arrayList.indexOfFirst {
            it.id.toString() == ConstantValues.prefs.lastSelectedCountryId
        }
        // This runs on every row bind, so the callback receives the stored country once per bound
        // row.
        if (selectedPos != -1)
            onSelectCountry.onSelectCountry(
                arrayList[selectedPos].id.toString(),
                arrayList[selectedPos].name
            )

        if (selectedPos == position)
            holder.binding.ivCheckCountry.visibility = View.VISIBLE
        else
            holder.binding.ivCheckCountry.visibility = View.GONE

        // Handle item click events here
        holder.itemView.setOnClickListener {
            // The check is shown at once, but notifyDataSetChanged rebinds every row from the
            // preference. The mark stays on this row only if the callback stores this id as
            // lastSelectedCountryId.
            onSelectCountry.onSelectCountry(item.id.toString(), item.name)
            holder.binding.ivCheckCountry.visibility = View.VISIBLE
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = arrayList.size
}
