/*
 * Holds one pickup location, keeping its coordinates as Strings, with zero or empty defaults.
 */
package com.cyrilin.hi5.data.model

import java.io.Serializable

class PickupLocationData : Serializable {
    var id: Int = 0
    var latitude: String = ""
    var longitude: String = ""
    var status: String = ""
    var name: String = ""
    var address: String = ""
}
