/*
 * Wraps a list of pickup locations under a data field that starts empty, not null.
 */
package com.cyrilin.hi5.data.model

import java.io.Serializable
import java.util.ArrayList

class PickupLocationPojo : Serializable {
    var data: ArrayList<PickupLocationData> = ArrayList()
}
