/*
 * Holds one stored cart row as Gson reads it, each snake_case JSON key mapped to its property by
 * SerializedName.
 */
package com.cyrilin.hi5.data.model.addToCart

import com.google.gson.annotations.SerializedName

/**
 * finalPrice is typed Any, so Gson fills it with whatever JSON type arrives, a number becoming
 * Double; the two variant ids are nullable.
 */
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
    val finalPrice: Any,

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
    val updatedAt: String,

    @SerializedName("product_variant_id")
    val product_variant_id:Int?,
    @SerializedName("product_variant_child_id")
    val product_variant_child_id:Int?

    )
