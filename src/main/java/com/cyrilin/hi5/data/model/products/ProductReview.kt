/*
 * Holds one review of a product: a numeric rating, the text, the time as a string, the reviewing
 * User and order_trx_id.
 */
package com.cyrilin.hi5.data.model.products

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductReview(
    @SerializedName("id")
    val id: Int,
    @SerializedName("rating")
    val rating: Double,
    @SerializedName("review")
    val review: String,
    @SerializedName("time")
    val time: String,
    @SerializedName("user")
    val user: User,

    @SerializedName("order_trx_id")
    val order_trx_id: String

) : Serializable
