/*
 * Wraps a single BookingData under data, which starts as an empty booking.
 */
package com.cyrilin.hi5.data.model

class BookingDetail {
    var data = BookingData()
}
