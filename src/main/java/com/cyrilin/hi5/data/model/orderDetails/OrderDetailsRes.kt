package com.cyrilin.hi5.data.model.orderDetails

import com.google.gson.annotations.SerializedName
import com.cyrilin.hi5.data.model.my_orders.ActiveOrder

/**
 * The order details response: one order.
 */
data class OrderDetailsRes(
    @SerializedName("data")
    val data: ActiveOrder
)
