/*
 * Holds one selectable product with quantity limits, price and booking details, each mutable with
 * a default.
 */
package com.cyrilin.hi5.data.model

import java.io.Serializable

class Products : Serializable {
    var id: Int = 0
    var name: String = ""
    var description: String = ""
    var image: String = ""
    var quantity: Int = 0
    var service_time: String = ""
    var min_qty: Int = 1
    var max_qty: Int = 1
    var price: Double = 0.0
    var isChecked: Int = 0
    var date: String = ""
    /**
     * Defaults to -1, while the other Int fields start at 0 or 1.
     */
    var specialistId: Int = -1
    var time_slot: String = ""
    var instruction: String = ""
}
