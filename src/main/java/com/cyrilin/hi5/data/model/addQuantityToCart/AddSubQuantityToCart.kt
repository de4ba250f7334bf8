/*
 * Gson maps the message, carts, discount and total_price JSON keys onto this class; carts holds
 * getCarts.Cart rather than this package's Cart, and both money values stay strings.
 */
package com.cyrilin.hi5.data.model.addQuantityToCart

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class AddSubQuantityToCart(
    @SerializedName("message")
    val message: String,
    @SerializedName("carts")
    val carts: ArrayList<com.cyrilin.hi5.data.model.getCarts.Cart> = arrayListOf(),
    @SerializedName("discount")
    val discount : String,
    @SerializedName("total_price")
    val totalPrice : String
)
