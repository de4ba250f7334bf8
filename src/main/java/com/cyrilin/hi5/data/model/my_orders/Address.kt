package com.cyrilin.hi5.data.model.my_orders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The delivery address stored with an order. Part of the Serializable ActiveOrder, so it is
 * Serializable too.
 */
data class Address(
    @SerializedName("id")
    val id: Int,
    @SerializedName("is_selected")
    val isSelected: Int,
    @SerializedName("address")
    val address: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("postal_code")
    val postalCode: String?,
    @SerializedName("latitude")
    val latitude: String?,
    @SerializedName("longitude")
    val longitude: String?,
    @SerializedName("address_type")
    val address_type: String?,
    @SerializedName("apartment_no")
    val apartment_no: String?,
    @SerializedName("block")
    val block: String?,
    @SerializedName("building")
    val building: String?,
    @SerializedName("floor")
    val floor: String?,
    @SerializedName("house")
    val house: String?,
    @SerializedName("office_no")
    val office_no: String?,
    @SerializedName("street")
    val street: String?,
    @SerializedName("street_lane")
    val street_lane: String?
) : Serializable
