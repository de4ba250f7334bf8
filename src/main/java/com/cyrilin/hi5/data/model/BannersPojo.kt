/*
 * Holds five banners as flat numbered groups of fields. Each group has an image, a text colour,
 * titles, button text and a list of product ids. Implementing Serializable lets an instance pass
 * through Java serialization.
 */
package com.cyrilin.hi5.data.model

import java.io.Serializable
import java.util.ArrayList

class BannersPojo: Serializable {

    /**
     * Image fields are non-null with empty defaults, unlike the nullable text fields beside them.
     */
    var banner_1_image:String = ""
    var banner_text_color_1:String?=""
    var main_title_1:String?=""
    var sub_title_1:String?=""
    var button_text_1:String?=""
    var service_products_1:ArrayList<Int> = ArrayList()

    var banner_2_image:String = ""
    var banner_text_color_2:String?=""
    var main_title_2:String?=""
    var sub_title_2:String?=""
    var button_text_2:String?=""
    var service_products_2:ArrayList<Int> = ArrayList()

    var banner_3_image:String = ""
    var banner_text_color_3:String?=""
    var main_title_3:String?=""
    var sub_title_3:String?=""
    var button_text_3:String?=""
    var service_products_3:ArrayList<Int> = ArrayList()

    var banner_4_image:String = ""
    var banner_text_color_4:String?=""
    var main_title_4:String?=""
    var sub_title_4:String?=""
    var button_text_4:String?=""
    var service_products_4:ArrayList<Int> = ArrayList()

    var banner_5_image:String = ""
    var banner_text_color_5:String?=""
    var main_title_5:String?=""
    var sub_title_5:String?=""
    var button_text_5:String?=""
    /**
     * The fifth group's product list is named products, not service_products_5, so code that reads
     * banner 5 must use this field.
     */
    var products:ArrayList<Int> = ArrayList()
}
