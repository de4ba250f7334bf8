/*
 * Gson maps one cart row from snake_case JSON keys onto camelCase properties. The isExpired,
 * isGuest and isOrder flags are plain Ints, the dates are strings, and finalPrice is a string, so
 * callers must parse these values themselves.
 */
package com.cyrilin.hi5.data.model.addQuantityToCart

import com.google.gson.annotations.SerializedName

data class Cart(
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("customer_id")
    val customerId: Int,
    @SerializedName("customers_cart_date_added")
    val customersCartDateAdded: String,
    @SerializedName("customers_cart_quantity")
    val customersCartQuantity: Int,
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("final_price")
    val finalPrice: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("is_expired")
    val isExpired: Int,
    @SerializedName("is_guest")
    val isGuest: Int,
    @SerializedName("is_order")
    val isOrder: Int,
    @SerializedName("product_id")
    val productId: Int,
    @SerializedName("updated_at")
    val updatedAt: String
)
