/*
 * Pairs a total page count with a list of ActiveBookingData entries, which is empty by default.
 */
package com.cyrilin.hi5.data.model

import java.util.ArrayList

class ActiveBookingList{
    var total_page:Int = 0
    var data:ArrayList<ActiveBookingData> = ArrayList()
}
