/*
 * Gson-mapped model of one add-on line nested under a cart line: product, variant and child ids,
 * price and amounts held as text, quantities, per-product GlobalTaxData entries and the full
 * Product record. The addons list uses this same type, so add-ons can nest as deeply as the JSON
 * does.
 */
package com.cyrilin.hi5.data.model.checkOut

import com.google.gson.annotations.SerializedName
import com.cyrilin.hi5.data.model.GlobalTaxData
import com.cyrilin.hi5.data.model.products.Children
import com.cyrilin.hi5.data.model.products.Product
import com.cyrilin.hi5.data.model.products.ProductVariant

import java.io.Serializable
import java.util.ArrayList

/**
 * Same keys as Cart, and Serializable like it. Gson fills it through the no-arg constructor, so any
 * key missing from the JSON keeps its default.
 */
class AddOnCartData : Serializable {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("product_id")
    var productId: Int = 0

    @SerializedName("product_variant_id")
    var productVariantId: Int = 0

    @SerializedName("product_variant_child_id")
    var productVariantChildId: Int = 0

    @SerializedName("price")
    var price: String? = null

    @SerializedName("customers_cart_quantity")
    var customersCartQuantity: Int = 0

    @SerializedName("purchase_qty")
    var purchaseQty: Int = 0

    @SerializedName("product_variant")
    var productVariant: ProductVariant? = null

    @SerializedName("product_variant_child")
    var productVariantChild: Children? = null

    @SerializedName("product_amount")
    var productAmount: String = ""

    /**
     * The element type is this class itself, so each add-on can carry add-ons of its own.
     */
    @SerializedName("addons")
    var addons: ArrayList<AddOnCartData> = ArrayList()

    /**
     * Nullable, so an explicit JSON null stores null here, while plain Int fields such as id keep
     * 0.
     */
    @SerializedName("merchant_id")
    var merchant_id: Int? = 0

    @SerializedName("discounted_price")
    var discounted_price: String = ""

    @SerializedName("is_global_tax_enable")
    var is_global_tax_enable: Int? = 0

    @SerializedName("product_tax")
    var product_tax: ArrayList<GlobalTaxData> = ArrayList()

    /**
     * Unlike Cart.product, this starts as an empty Product rather than null; val only blocks
     * reassignment from Kotlin, and Gson still writes it when the key is present.
     */
    @SerializedName("product")
    val product: Product = Product()
}
