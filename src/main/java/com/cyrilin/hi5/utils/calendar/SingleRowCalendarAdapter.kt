package com.cyrilin.hi5.utils.calendar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import java.util.Date

/**
 * One item per date in a single row. CalendarViewManager chooses each item's layout from its
 * selection state (the layout id is the view type) and binds the date into it. Tapping a date
 * selects it when CalendarSelectionManager allows; tapping the selected date again deselects it.
 * Item ids are the positions, which CalendarDetailsLookup hands to the selection library as keys.
 */
class SingleRowCalendarAdapter(
    private val dateList: List<Date>,
    private val calendarViewManager: CalendarViewManager,
    private val calendarSelectionManager: CalendarSelectionManager? = null
) : RecyclerView.Adapter<SingleRowCalendarAdapter.CalendarViewHolder>() {

    private var selectedPosition = RecyclerView.NO_POSITION

    init {
        setHasStableIds(true)
    }

    class CalendarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun getItemDetails(): ItemDetailsLookup.ItemDetails<Long> =
            object : ItemDetailsLookup.ItemDetails<Long>() {
                override fun getPosition(): Int = bindingAdapterPosition
                override fun getSelectionKey(): Long? = itemId
            }
    }

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemCount(): Int = dateList.size

    override fun getItemViewType(position: Int): Int =
        calendarViewManager.setCalendarViewResourceId(position, dateList[position], position == selectedPosition)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarViewHolder =
        CalendarViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: CalendarViewHolder, position: Int) {
        val date = dateList[position]
        calendarViewManager.bindDataToCalendarView(holder, date, position, position == selectedPosition)
        holder.itemView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            val previous = selectedPosition
            if (pos == previous) {
                selectedPosition = RecyclerView.NO_POSITION
            } else if (calendarSelectionManager?.canBeItemSelected(pos, dateList[pos]) != false) {
                selectedPosition = pos
                if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
            } else {
                return@setOnClickListener
            }
            notifyItemChanged(pos)
        }
    }
}
