package com.cyrilin.hi5.data.model.shippingAddress

import com.google.gson.annotations.SerializedName

/**
 * A drop-off point picked on the map, kept locally instead of being saved on the server.
 */
class DropOffAddress {
    @SerializedName("address")
    var address: String = ""

    @SerializedName("google_address")
    var googleAddress: String = ""

    @SerializedName("city_name")
    var cityName: String = ""

    @SerializedName("country_name")
    var countryName: String = ""

    @SerializedName("latitude")
    var latitude: Double = 0.0

    @SerializedName("longitude")
    var longitude: Double = 0.0
}
