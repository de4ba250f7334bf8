/*
 * Mutable Gson target for one salon. Each field starts at a default that remains whenever its JSON
 * key is absent.
 */
package com.cyrilin.hi5.data.model.salon

import com.google.gson.annotations.SerializedName

class Salon {
    @SerializedName("distance")
    var distance: Double = 0.toDouble()
    @SerializedName("id")
    var id: Int = 0
    /**
     * Keeps the integer flag exactly as the JSON gives it, defaulting to 0.
     */
    @SerializedName("is_published")
    var is_published :Int=0
    @SerializedName("rating_count")
    var ratingCount: Int = 0
    @SerializedName("saved")
    var saved: Boolean = false
    @SerializedName("name")
    var name: String = ""
    @SerializedName("country_code")
    var countryCode: String = ""
    @SerializedName("mobile_number")
    var mobileNumber: String = ""
    /**
     * Rating is text, unlike the numeric distance and ratingCount, so any arithmetic on it must
     * parse it first.
     */
    @SerializedName("rating")
    var rating: String = ""
    @SerializedName("image")
    var image: String = ""
    @SerializedName("logo")
    var logo: String = ""
    @SerializedName("address")
    var address: String = ""
}
