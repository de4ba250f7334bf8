/*
 * Pairs a total page count with ServiceCategory entries, not BestSpecialistData.
 */
package com.cyrilin.hi5.data.model

import java.util.ArrayList

class BestSpecialist{
    var total_page:Int = 0
    var data:ArrayList<ServiceCategory> = ArrayList()
}
