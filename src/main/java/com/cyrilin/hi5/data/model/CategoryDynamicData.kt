/*
 * Groups a category name and a type string with a list of Category entries.
 */
package com.cyrilin.hi5.data.model

import com.cyrilin.hi5.data.model.categories.Category
import java.util.ArrayList

class CategoryDynamicData {
    var categoryName: String=""
    var type: String=""
    var catArr: ArrayList<Category> = ArrayList()
}
