/*
 * Shared Gson response fields, open for subclassing; the strings default to empty and the order
 * flag to false.
 */
package com.cyrilin.hi5.data.model.generalResponse

import com.google.gson.annotations.SerializedName

open class GeneralResponse {

    @SerializedName("order_now")
    var orderNow: Boolean = false
        /**
         * Outside code can only read this flag.
         */
        private set
    @SerializedName("message")
    val message: String = ""
    @SerializedName("order_no")
    val orderNo: String = ""
    @SerializedName("shipping_fee")
    val shipping_fee: String = ""
    @SerializedName("date")
    val date: String = ""
}
