/*
 * Gson maps an add-to-cart response onto AddToCart, which wraps the stored Cart row with the
 * cart's item count, a message and the merchant fields.
 */
package com.cyrilin.hi5.data.model.addToCart

import com.google.gson.annotations.SerializedName

data class AddToCart(

    @SerializedName("cart")
    val cart: Cart,

    @SerializedName("cart_items_count")
    val cartItemsCount: Int,

    @SerializedName("message")
    val message: String,

    @SerializedName("merchant_id")
    val merchantId: String,

    @SerializedName("is_merchant_duplicate")
    val isMerchantDuplicate: Int,

    @SerializedName("merchant_name")
    val merchantNname: String
)
