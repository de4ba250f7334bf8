/*
 * Currency record whose properties Gson fills from the JSON keys named in @SerializedName, for
 * example decimal_places into decimalPlaces. As a data class it gets equality and copy, and it is
 * Serializable.
 */
package com.cyrilin.hi5.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DefaultCurrency(
    @SerializedName("code") var code: String,
    @SerializedName("decimal_places") var decimalPlaces: String,
    @SerializedName("default_currency") var defaultCurrency: Int,
    @SerializedName("id") var id: Int,
    @SerializedName("symbol") var symbol: String,
    @SerializedName("title") var title: String
) : Serializable
