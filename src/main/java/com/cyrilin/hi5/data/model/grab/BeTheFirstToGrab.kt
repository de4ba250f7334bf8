/*
 * Holds the product list of a be-the-first-to-grab response with its success flag.
 */
package com.cyrilin.hi5.data.model.grab

import com.google.gson.annotations.SerializedName
import com.cyrilin.hi5.data.model.products.Product

data class BeTheFirstToGrab(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("product")
    val product: ArrayList<Product>
)
