/*
 * Holds one banner's image, text colour, height, titles, button text and product ids; its text
 * fields are nullable but start empty.
 */
package com.cyrilin.hi5.data.model

import java.io.Serializable
import java.util.ArrayList

class BannerData : Serializable {
    var id:Int = 0
    var image:String? = ""
    var text_color:String? = ""
    var banner_height:String? = ""
    var main_title:String? = ""
    var sub_title:String? = ""
    var button_text:String? = ""
    var products:ArrayList<Int> = ArrayList()
}
