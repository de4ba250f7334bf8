/*
 * Gson-mapped reply for a confirmed order: a numeric order number, the date, message and
 * transaction id, date and status as strings, and the full ActiveOrder details, each a required
 * constructor parameter with no default.
 */
package com.cyrilin.hi5.data.model.checkOut

import com.google.gson.annotations.SerializedName
import com.cyrilin.hi5.data.model.my_orders.ActiveOrder

import java.io.Serializable

data class ConfirmOrderResponse(
    @SerializedName("date")
    var date: String,
    @SerializedName("message")
    var message: String,
    @SerializedName("order_no")
    var orderNo: Long,
    @SerializedName("transaction_id")
    var transactionId: String,
    @SerializedName("transaction_date")
    var transactionDate: String,
    @SerializedName("transaction_status")
    var transactionStatus: String,
    @SerializedName("order_detail")
    var orderDetail: ActiveOrder
) : Serializable
