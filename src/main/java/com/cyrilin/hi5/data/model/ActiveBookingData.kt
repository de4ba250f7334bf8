/*
 * Holds one booking's merchant, location, payment, status and home service details as mutable
 * fields with non-null defaults, so a new instance starts with empty strings, zeros and empty
 * lists.
 */
package com.cyrilin.hi5.data.model

import java.util.ArrayList

class ActiveBookingData{
    var id:Int=0
    var unique_id:Int=0
    var merchant:String=""
    var address:String=""
    /**
     * Coordinates are kept as strings, not numbers.
     */
    var latitude:String=""
    var longitude:String=""
    var merchant_logo:String=""
    var merchant_address:String=""
    var distance:Double=0.00
    var payment_method:String=""
    var payment_status:String=""
    var status:String=""
    var sub_total:String=""
    var created_at:String=""
    var service_products:ArrayList<String> = ArrayList()
    var merchant_rating:Double=0.0
    var rating_count:Double=0.0
    var message:String=""
    var booking_tag:String=""
    var user_currency:String=""
    var home_service:HomeService= HomeService()
    var refund_amount:String=""
}
