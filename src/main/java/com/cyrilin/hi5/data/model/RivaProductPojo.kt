/*
 * Wraps a list of RivaProductData groups under a data field that starts empty.
 */
package com.cyrilin.hi5.data.model

import java.io.Serializable
import java.util.ArrayList

class RivaProductPojo : Serializable {
    var data: ArrayList<RivaProductData> = ArrayList()
}
