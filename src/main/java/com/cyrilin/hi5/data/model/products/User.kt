/*
 * Holds a user profile decoded by Gson, binding each property to its snake_case JSON key through
 * @SerializedName, with country and nationality nested as SelectionModelForMerchantItem objects.
 */
package com.cyrilin.hi5.data.model.products

import com.google.gson.annotations.SerializedName
import com.cyrilin.hi5.data.model.singleOptionSelector.SelectionModelForMerchantItem
import java.io.Serializable

/**
 * Gson sets these non-null properties by reflection, so a key missing from the JSON can leave null
 * in them. Java serialization of a User also needs both nested types to be serializable.
 */
data class User(
    @SerializedName("country")
    val country: SelectionModelForMerchantItem,
    @SerializedName("country_code")
    val countryCode: String,
    @SerializedName("date_of_birth")
    val dateOfBirth: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("gender")
    val gender: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val image: String,
    @SerializedName("lives_in")
    val livesIn: String,
    @SerializedName("locale")
    val locale: String,
    @SerializedName("mobile_no")
    val mobileNo: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("nationality")
    val nationality: SelectionModelForMerchantItem,
    @SerializedName("user_type")
    val userType: String
) : Serializable
