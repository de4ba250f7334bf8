/*
 * Holds one page of specialist entries plus the total page count.
 */
package com.cyrilin.hi5.data.model

import java.util.ArrayList

class SpecialList {
    var total_page = 0
    var data: ArrayList<SpecialistData> = ArrayList()
}
