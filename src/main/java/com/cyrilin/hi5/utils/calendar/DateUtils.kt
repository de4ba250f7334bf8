/*
 * Formats dates into day, month, year and week strings using the device locale. It also builds
 * lists of consecutive days around today for the calendar. getDates joins past days oldest first,
 * then today if asked, then future days, and each keeps the current time of day.
 */
package com.cyrilin.hi5.utils.calendar

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {

    fun getDayName(date: Date): String {
        return SimpleDateFormat("EEEE", Locale.getDefault()).format(date)
    }

    fun getDay3LettersName(date: Date): String {
        return SimpleDateFormat("EE", Locale.getDefault()).format(date)
    }

    fun getDay1LetterName(date: Date): String {
        return SimpleDateFormat("EEEEE", Locale.getDefault()).format(date)
    }

    /**
     * MM and dd are zero-padded, so March 5 gives "03" and "05".
     */
    fun getMonthNumber(date: Date): String {
        return SimpleDateFormat("MM", Locale.getDefault()).format(date)
    }

    fun getMonthName(date: Date): String {
        return SimpleDateFormat("MMMM", Locale.getDefault()).format(date)
    }

    fun getMonth3LettersName(date: Date): String {
        return SimpleDateFormat("MMM", Locale.getDefault()).format(date)
    }

    fun getYear(date: Date): String {
        return SimpleDateFormat("yyyy", Locale.getDefault()).format(date)
    }

    fun getDayNumber(date: Date): String {
        return SimpleDateFormat("dd", Locale.getDefault()).format(date)
    }

    /**
     * The week number follows the default locale's first-day-of-week rules, so the same date can
     * get different numbers in different locales.
     */
    fun getNumberOfWeek(date: Date): String {
        val cal = Calendar.getInstance()
        cal.time = date
        return cal[Calendar.WEEK_OF_YEAR].toString()
    }

    /**
     * One day is added before each copy, so the list starts at tomorrow: count 3 on a Monday gives
     * Tuesday, Wednesday, Thursday. A count of zero or less gives an empty list.
     */
    fun getFutureDates(count: Int): List<Date> {
        val futureDates = ArrayList<Date>()

        val now = Calendar.getInstance(Locale.getDefault())
        var index = 0
        while (index < count) {
            now.add(Calendar.DATE, 1)
            futureDates.add(now.time)
            index++
        }

        return futureDates
    }

    /**
     * Steps backward from yesterday, so the list is newest first, and getDates reverses it.
     */
    fun getPastDates(count: Int): List<Date> {
        val pastDates = ArrayList<Date>()
        val now = Calendar.getInstance(Locale.getDefault())
        var index = 0
        while (index < count) {
            now.add(Calendar.DATE, -1)
            pastDates.add(now.time)
            index++
        }

        return pastDates
    }

    /**
     * Example: pastDays 2, futureDays 1, includeCurrentDate true on a Wednesday gives Monday,
     * Tuesday, Wednesday, Thursday.
     */
    fun getDates(pastDays: Int, futureDays: Int, includeCurrentDate: Boolean): List<Date> {

        val futureDates = getFutureDates(futureDays)

        val calendar = Calendar.getInstance(Locale.getDefault())
        val currentDate = calendar.time

        val pastDates = getPastDates(pastDays).reversed()

        val dates = if (includeCurrentDate) pastDates + currentDate else pastDates

        return dates + futureDates
    }
}
