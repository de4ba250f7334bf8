/*
 * Pairs a total page count with a list of BestSalonData entries, which is empty by default.
 */
package com.cyrilin.hi5.data.model

import java.util.ArrayList

class BestSalonPojo{
    var total_page:Int = 0
    var data:ArrayList<BestSalonData> = ArrayList()
}
