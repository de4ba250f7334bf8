/*
 * Holds payment gateway settings that Gson fills from JSON, mapping the response keys (mostly
 * snake_case, such as api_token and base_url) onto these properties through @SerializedName.
 */
package com.cyrilin.hi5.data.model.payment_gateway_credentials

import com.google.gson.annotations.SerializedName

data class PaymentGateWayCredentials(
    @SerializedName("api_token")
    val apiToken: String,
    @SerializedName("base_url")
    val baseUrl: String,
    @SerializedName("currency_code")
    val currencyCode: String,
    @SerializedName("gateway_type")
    val gatewayType: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("notifyURL")
    val notifyURL: String
)
