/*
 * Describes one salon with its identity, images, address, rating, distance, saved flag and home
 * service categories, each with a non-null default.
 */
package com.cyrilin.hi5.data.model

import java.util.ArrayList

class BestSalonData{
    var id:Int = 0
    var name:String = ""
    var country_code:String = ""
    var logo:String = ""
    var image:String = ""
    var address:String = ""
    var rating:Double = 0.0
    var rating_count:Int = 0
    var distance:Double = 0.0
    var saved:Boolean = false
    var home_services:ArrayList<ServiceCategory> = ArrayList()
}
