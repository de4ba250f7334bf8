package com.cyrilin.hi5.utils.calendar

import java.util.Date

/**
 * Lets the host veto selection of individual dates.
 */
interface CalendarSelectionManager {

    // Whether the item at this position and date may be selected
    fun canBeItemSelected(position: Int, date: Date): Boolean
}
