/*
 * Pairs a total page count with a MerchantData list that starts empty.
 */
package com.cyrilin.hi5.data.model

import java.util.ArrayList

class MerchantList{
    var total_page: Int = 0
    var data:ArrayList<MerchantData> = arrayListOf()
}
