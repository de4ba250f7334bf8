/*
 * Pairs a total page count with a list of BestSpecialistData entries, which is empty by default.
 */
package com.cyrilin.hi5.data.model

import java.util.ArrayList

class BestSpecialistPojo{
    var total_page:Int = 0
    var data:ArrayList<BestSpecialistData> = ArrayList()
}
