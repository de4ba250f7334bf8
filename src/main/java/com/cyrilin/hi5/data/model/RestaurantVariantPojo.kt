/*
 * Wraps a list of GenderData under data and, unlike its neighbours, is not Serializable.
 */
package com.cyrilin.hi5.data.model

import java.util.ArrayList

class RestaurantVariantPojo  {
    var data: ArrayList<GenderData> = ArrayList()
}
