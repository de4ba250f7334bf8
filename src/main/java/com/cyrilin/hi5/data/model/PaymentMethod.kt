/*
 * Holds a payment summary with Gson annotations that map each snake_case JSON key to a property.
 * Every amount is a String, and the class is Serializable.
 */
package com.cyrilin.hi5.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PaymentMethod(
    @SerializedName("cart_bill")
    var cartBill: String,
    @SerializedName("currency_code")
    var currencyCode: String,
    @SerializedName("delivery_fee")
    var deliveryFee: String,
    @SerializedName("discount")
    var discount: String,
    @SerializedName("total_amount")
    var totalAmount: String,
    @SerializedName("coupon_code")
    var coupon_code: String?=null,
    @SerializedName("coupon_amount")
    var coupon_amount: String?=null,
    @SerializedName("admin_coupon_amount")
    var admin_coupon_amount: String?=null,
    @SerializedName("merchant_coupon_amount")
    var merchant_coupon_amount: String?=null,
    @SerializedName("percentage")
    var percentage: String?=null
):Serializable
