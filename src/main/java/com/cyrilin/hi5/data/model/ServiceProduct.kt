/*
 * Holds one service line item with its quantity, price, date, specialist and time slot, where qty
 * defaults to 1.
 */
package com.cyrilin.hi5.data.model

import java.io.Serializable

class ServiceProduct : Serializable {
    var service_product_id : Int = 0
    var qty : Int = 1
    var price : Double = 0.0
    var date : String = ""
    var specialist_id : Int = 0
    var time_slot : String = ""
    var instruction : String = ""
}
