/*
 * Maps string keys to Category lists and keeps a separate order list of strings, because a HashMap
 * guarantees no iteration order.
 */
package com.cyrilin.hi5.data.model

import com.cyrilin.hi5.data.model.categories.Category
import java.util.ArrayList
import java.util.HashMap

class CategoryDynamicPojo {
    var data: HashMap<String, ArrayList<Category>> = HashMap()
    var order: ArrayList<String> = ArrayList()
}
