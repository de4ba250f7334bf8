/*
 * Maps a touch point to the selection details of the calendar row under it, so the RecyclerView
 * selection library knows which item a gesture hits.
 */
package com.cyrilin.hi5.utils.calendar

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

class CalendarDetailsLookup(private val recyclerView: RecyclerView) :
    ItemDetailsLookup<Long>() {
    override fun getItemDetails(event: MotionEvent): ItemDetails<Long>? {
        val view = recyclerView.findChildViewUnder(event.x, event.y)
        if (view != null) {
            val viewHolder = recyclerView.getChildViewHolder(view) as SingleRowCalendarAdapter.CalendarViewHolder
            return viewHolder.getItemDetails()
        }
        // Null means the touch fell outside every item.
        return null
    }
}
