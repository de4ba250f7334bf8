/*
 * Holds one merchant list entry with its rating, distance, saved state and services.
 */
package com.cyrilin.hi5.data.model

import java.util.ArrayList

class MerchantData {
    var id: Int = 0
    var name: String = ""
    var image: String = ""
    var logo: String = ""
    var address: String = ""
    var rating: Double = 0.0
    var rating_count: Int = 0
    var distance:Double = 0.0
    var saved: Boolean = false
    var is_published: Int = 0
    /**
     * The services list starts empty, never null.
     */
    var home_services: ArrayList<ServiceCategory> = arrayListOf()

}
