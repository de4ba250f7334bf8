package com.cyrilin.hi5.data.model.shippingAddress

import com.google.gson.annotations.SerializedName

/**
 * The user's saved delivery addresses.
 */
data class ShippingAddress(
    @SerializedName("address_data")
    val addressData: ArrayList<AddressData>
)
