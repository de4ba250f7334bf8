/*
 * Holds one product variant parsed by Gson, with each property bound to a snake_case JSON key
 * through @SerializedName. Implementing Serializable lets the whole object go through Java
 * serialization, which only succeeds if the nested Children and ProductSizeChat entries are
 * serializable too.
 */
package com.cyrilin.hi5.data.model.products

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The prices and variantOptionValueName are strings that default to empty. Gson skips Kotlin
 * defaults when a class has no no-arg constructor, so a missing key can still leave these fields
 * null despite their non-null types.
 */
data class ProductVariant(
    @SerializedName("children")
    var children: ArrayList<Children>,
    @SerializedName("icon")
    var icon: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("image")
    var image: String,
    @SerializedName("is_children")
    var isChildren: Boolean,
    @SerializedName("is_selected_in_cart")
    var isSelectedInCart: Boolean,
    @SerializedName("discounted_price")
    var discountedPrice: String ="",
    @SerializedName("price")
    var price: String = "",
    @SerializedName("product_id")
    var productId: Int,

    @SerializedName("product_in_cart_qty")
    var product_in_cart_qty : Int,

    @SerializedName("stock")
    var stock: Int,
    @SerializedName("variant_name")
    var variantName: String,
    @SerializedName("variant_option_value")
    var variantOptionValue: String,
    @SerializedName("variant_option_value_id")
    var variantOptionValueId: Int,
    @SerializedName("variant_option_value_type")
    var variantOptionValueType: String,
    @SerializedName("variant_option_value_name")
    var variantOptionValueName : String = "",
    @SerializedName("variant_type")
    var variantType: String,
    @SerializedName("variant_chart")
    var variantChart: ArrayList<ProductSizeChat>
):Serializable{

}
