/*
 * Holds a service line item with its specialist, schedule, status and cancellation details, each
 * defaulting to zero or empty.
 */
package com.cyrilin.hi5.data.model

class ServiceProductData {
    var id: Int = 0
    var specialist: String = ""
    var name: String = ""
    var price: Double = 0.0
    var service_product_image: String = ""
    var qty: Int = 0
    /**
     * This is an Int here, while Products keeps service_time as a String.
     */
    var service_time: Int = 0
    var specialist_image: String = ""
    var date: String = ""
    var time_slot : String = ""
    var status : String = ""
    var instruction : String = ""
    var cancel_reason : String = ""
    var cancelled_by : String = ""
}
