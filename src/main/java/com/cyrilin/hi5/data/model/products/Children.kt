/*
 * Describes one product variant as Gson reads it from JSON: stock, icon and image, cart quantity
 * and selection state, variant option details and size chart entries.
 */
package com.cyrilin.hi5.data.model.products

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializable with mutable fields, so it can be put in an Intent or Bundle and edited after
 * parsing; each variantChart element must also be Serializable.
 */
data class Children(
    @SerializedName("stock")
    var stock:Int,
    @SerializedName("icon")
    var icon:String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("product_in_cart_qty")
    var product_in_cart_qty: Int,
    @SerializedName("image")
    var image: String,
    @SerializedName("is_selected_in_cart")
    var isSelectedInCart: Boolean,
    @SerializedName("variant_name")
    var variantName: String,
    @SerializedName("variant_option_value")
    var variantOptionValue: String,
    @SerializedName("variant_option_value_type")
    var variantOptionValueType: String,
    @SerializedName("variant_option_value_name")
    var variantOptionValueName: String="",
    @SerializedName("variant_type")
    var variantType: String,
    @SerializedName("variant_chart")
    var variantChart: ArrayList<ProductSizeChat>
):Serializable
