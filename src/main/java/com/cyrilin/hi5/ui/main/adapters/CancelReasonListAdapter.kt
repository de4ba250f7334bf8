/*
 * Shows cancellation reasons as rows with one selectable at a time. Tapping a row stores its
 * position and id, hands that reason to the OnCheckReason callback, and rebinds every row so that
 * only the chosen row's check icon gets the dynamic tint.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.model.CancelReason
import com.cyrilin.hi5.databinding.RowReasonBinding
import com.cyrilin.hi5.ui.main.views.bottomSheets.CancelBookingBottomFragment
import com.cyrilin.hi5.utils.Utils
import java.util.ArrayList

class CancelReasonListAdapter(
    val context: Context,
    var arrayList: ArrayList<CancelReason>,
    var onCheckReason: CancelBookingBottomFragment.OnCheckReason
) : RecyclerView.Adapter<CancelReasonListAdapter.CategoryViewHolder>() {
    /**
     * A value of -1 means nothing is selected yet, so no row matches during binding until the
     * first tap.
     */
    var selectedPos = -1
    var selectedId = ""

    class CategoryViewHolder(val binding: RowReasonBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(
            RowReasonBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        var item = arrayList[position]
        holder.binding.tvUnReasonName.text = item.name


        if (selectedPos == position) {
            // Only the icon tint changes here; the text colour is left as it is.
            holder.binding.ivCheckUnCheck.setColorFilter(Utils.dynamicColor())
        } else {
            // Rows are recycled, so this branch must reset the grey icon and navy text on a view
            // that may have shown the selection before.
            holder.binding.ivCheckUnCheck.setColorFilter(context.getColor(R.color.grey_2))
            holder.binding.tvUnReasonName.setTextColor(context.getColor(R.color.navy))
        }

        // The position is captured at bind time. notifyDataSetChanged redraws all rows: with row 0
        // selected, a tap on row 2 sets selectedPos to 2, and row 0 rebinds grey.
        holder.itemView.setOnClickListener {
            selectedPos = position
            selectedId = item.id
            onCheckReason.onCheck(arrayList[position])
            notifyDataSetChanged()
        }

    }
}
