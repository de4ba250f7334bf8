/*
 * Holds a list of CategoryData entries and an integer total_page that defaults to zero.
 */
package com.cyrilin.hi5.data.model

import java.util.ArrayList

class CategoryPojo {
    var total_page: Int = 0
    var data: ArrayList<CategoryData> = ArrayList()
}
