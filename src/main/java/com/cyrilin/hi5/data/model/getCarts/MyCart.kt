/*
 * Cart response: a list of cart lines, with discount and total price as strings.
 */
package com.cyrilin.hi5.data.model.getCarts

import com.google.gson.annotations.SerializedName

data class MyCart(
    @SerializedName("carts")
    val carts: List<Cart>,
    @SerializedName("discount")
    val discount: String,
    @SerializedName("total_price")
    val totalPrice: String
)
