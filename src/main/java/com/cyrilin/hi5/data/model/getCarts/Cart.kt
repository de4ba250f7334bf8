/*
 * One cart line as parsed by Gson: quantity, product, chosen variant and variant child with their
 * ids, amount text and add-ons. Open and Serializable; nested objects are nullable while ids
 * default to 0.
 */
package com.cyrilin.hi5.data.model.getCarts

import com.google.gson.annotations.SerializedName
import com.cyrilin.hi5.data.model.checkOut.AddOnCartData
import com.cyrilin.hi5.data.model.products.Children
import com.cyrilin.hi5.data.model.products.Product
import com.cyrilin.hi5.data.model.products.ProductVariant

import java.io.Serializable

open class Cart : Serializable {
    @SerializedName("customers_cart_quantity")
    var customersCartQuantity: Int = 0
    @SerializedName("id")
    var id: Int = 0
    @SerializedName("message")
    var message: String? = null
    @SerializedName("product")
    var product: Product? = null
    @SerializedName("product_variant")
    var productVariant: ProductVariant? = null
    @SerializedName("product_variant_child")
    var productVariantChild: Children? = null
    /**
     * Separate from productVariantChild; stays 0 when the JSON omits it.
     */
    @SerializedName("product_variant_child_id")
    var productVariantChildId: Int = 0
    @SerializedName("product_variant_id")
    var productVariantId: Int = 0
    @SerializedName("product_amount")
    var productAmount: String = ""
    /**
     * Starts as an empty list; Gson replaces it when "addons" is present.
     */
    @SerializedName("addons")
    var addons = ArrayList<AddOnCartData>()
}
