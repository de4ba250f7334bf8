/*
 * Holds a month string and an integer date, starting empty and zero.
 */
package com.cyrilin.hi5.data.model

class CalendarDays {
    var month = ""
    var date = 0
}
