/*
 * Groups four numbered sections, each made of a slider image, title, sub-title and button text
 * plus a list of HomeCategoryData.
 */
package com.cyrilin.hi5.data.model

import java.util.ArrayList

class HomeCategoryService {
     /**
      * The slider strings are nullable but start as empty strings, so readers must still handle
      * null if one is assigned later.
      */
     var slider_1_image: String? = ""
     var slider_1_title: String? = ""
     var slider_1_sub_title: String? = ""
     var slider_1_button_text: String? = ""
     /**
      * Each category list starts empty, never null.
      */
     var service_categories_1: ArrayList<HomeCategoryData> = arrayListOf()
     var slider_2_image: String? = ""
     var slider_2_title: String? = ""
     var slider_2_sub_title: String? = ""
     var slider_2_button_text: String? = ""
     var service_categories_2: ArrayList<HomeCategoryData> = arrayListOf()

     var slider_3_image: String? = ""
     var slider_3_title: String? = ""
     var slider_3_sub_title: String? = ""
     var slider_3_button_text: String? = ""
     var service_categories_3: ArrayList<HomeCategoryData> = arrayListOf()

     var slider_4_image: String? = ""
     var slider_4_title: String? = ""
     var slider_4_sub_title: String? = ""
     var slider_4_button_text: String? = ""
     var service_categories_4: ArrayList<HomeCategoryData> = arrayListOf()
}
