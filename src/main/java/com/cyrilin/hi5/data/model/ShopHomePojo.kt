/*
 * Wraps ShopHomeData under data, defaulting to a new empty instance rather than null.
 */
package com.cyrilin.hi5.data.model

import java.io.Serializable

class ShopHomePojo : Serializable {
    var data: ShopHomeData = ShopHomeData()
}
