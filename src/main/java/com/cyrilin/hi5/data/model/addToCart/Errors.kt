/*
 * One error entry gives the failing field and its message, plus merchant fields; merchantId here
 * is Int, while AddToCart holds it as String.
 */
package com.cyrilin.hi5.data.model.addToCart

import com.google.gson.annotations.SerializedName

data class Errors (

    @SerializedName("field")
    var field: String,

    @SerializedName("message")
    var message: String,

    @SerializedName("merchant_id")
    var merchantId: Int,

    @SerializedName("is_merchant_duplicate")
    var isMerchantDuplicate: Int,

    @SerializedName("merchant_name")
    var merchantName: String
    )
