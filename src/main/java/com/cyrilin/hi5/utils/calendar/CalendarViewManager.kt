package com.cyrilin.hi5.utils.calendar

import java.util.Date

/**
 * Supplies the item layout for each selection state and binds each date into its holder.
 */
interface CalendarViewManager {

    // To bind data to the view if day date and month and so one
    fun bindDataToCalendarView(
        holder: SingleRowCalendarAdapter.CalendarViewHolder,
        date: Date, position: Int, isSelected: Boolean
    )

    // Returns the resource id of the item view for the given selection state
    fun setCalendarViewResourceId(position: Int, date: Date, isSelected: Boolean): Int


}
