/*
 * Draws a size chart as a table. Adapter position 0 is a header row built from headers, and each
 * later position is one SizeChartRow. Every row is a horizontal container that the holder fills
 * with one inflated cell per string. Bold text marks the header and the first column.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.data.model.products.SizeChartRow
import com.cyrilin.hi5.databinding.ItemSizeChartCellBinding
import com.cyrilin.hi5.databinding.RowItemSizeChartLayoutBinding
import com.cyrilin.hi5.utils.Utils

class SizeChartAdapter(
    private val headers: List<String>,
    private val rows: List<SizeChartRow>
) : RecyclerView.Adapter<SizeChartAdapter.SizeChartViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizeChartViewHolder {
        val binding = RowItemSizeChartLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SizeChartViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SizeChartViewHolder, position: Int) {
        if (position == 0) {
            holder.bind(headers, isHeader = true) // Header row
        } else {
            val row = rows[position - 1]
            // The first cell is the option name and the rest are its values. Nothing checks that
            // this count matches the header count.
            holder.bind(listOf(row.optionValueName) + row.values, isHeader = false)
        }
    }

    /**
     * Three rows give four items: position 0 is the header and positions 1 to 3 map to rows[0]
     * through rows[2].
     */
    override fun getItemCount() = rows.size + 1 // +1 for header row

    inner class SizeChartViewHolder(var binding: RowItemSizeChartLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(cells: List<String>, isHeader: Boolean) {
            val parentLayout = binding.dynamicRowContainer
            // A recycled holder still has the previous row's cells, so they are cleared before new
            // ones are added.
            parentLayout.removeAllViews()
            val inflater = LayoutInflater.from(itemView.context)
            cells.forEachIndexed() { index,cellValue ->
                val cellView = ItemSizeChartCellBinding.inflate(inflater,parentLayout, false)
                val textView = cellView.tvCell
                val divider = cellView.viewPlace
                textView.text = cellValue
                divider.setBackgroundColor(Utils.dynamicColor())
                // Hides the divider only on the last position, rows.size, which is the final data
                // row.
                divider.visibility = if (absoluteAdapterPosition == rows.size) View.GONE else View.VISIBLE
                if (isHeader || index == 0) {
                    textView.setTypeface(null, Typeface.BOLD)
                }
                Utils.setTextColorAccent(textView)
                // Set layout parameters to reduce margins or remove them
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.marginStart = 0
                layoutParams.marginEnd = 0
                layoutParams.topMargin = 0
                layoutParams.bottomMargin = 0
                cellView.root.layoutParams = layoutParams
                // The value is in pixels, so every column is at least 350 px wide and the columns
                // line up across rows.
                textView.minWidth = 350
                textView.gravity = GravityCompat.START
                textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                parentLayout.addView(cellView.root)
            }
        }
    }
}
