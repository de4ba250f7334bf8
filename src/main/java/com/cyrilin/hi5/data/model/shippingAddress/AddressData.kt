package com.cyrilin.hi5.data.model.shippingAddress

import com.google.gson.annotations.SerializedName

/**
 * One saved delivery address. The constructor takes camel-case names; the properties keep the
 * JSON names. Every parameter has a default, so Gson uses the no-arg constructor and absent keys
 * keep these defaults.
 */
class AddressData(
    id: Int = 0,
    isSelected: Int = 0,
    address: String = "",
    city: String = "",
    country: String? = null,
    latitude: String? = null,
    longitude: String? = null,
    addressType: String? = null,
    apartmentNo: String? = null,
    block: String? = null,
    building: String? = null,
    floor: String? = null,
    house: String? = null,
    officeNo: String? = null,
    streetName: String? = null,
    streetLane: String? = null
) {
    @SerializedName("id")
    var id: Int = id

    /**
     * 1 marks the address chosen for delivery.
     */
    @SerializedName("is_selected")
    var isSelected: Int = isSelected

    @SerializedName("address")
    var address: String = address

    @SerializedName("city")
    var city: String = city

    @SerializedName("country")
    var country: String? = country

    @SerializedName("postal_code")
    var postal_code: String? = null

    @SerializedName("latitude")
    var latitude: String? = latitude

    @SerializedName("longitude")
    var longitude: String? = longitude

    @SerializedName("address_type")
    var address_type: String? = addressType

    @SerializedName("apartment_no")
    var apartment_no: String? = apartmentNo

    @SerializedName("block")
    var block: String? = block

    @SerializedName("building")
    var building: String? = building

    @SerializedName("floor")
    var floor: String? = floor

    @SerializedName("house")
    var house: String? = house

    @SerializedName("office_no")
    var office_no: String? = officeNo

    @SerializedName("street")
    var street: String? = streetName

    @SerializedName("street_lane")
    var street_lane: String? = streetLane

    /**
     * Same flag as isSelected, under the name some callers use.
     */
    var selected: Int
        get() = isSelected
        @JvmName("setSelectedFlag") set(value) {
            isSelected = value
        }
}
