/*
 * Gson-mapped checkout payload holding both what is sent and what comes back. Outgoing data covers
 * address, payment method, coupons, currency and totals, mostly as nullable strings, plus the cart
 * lines as a list of Cart and taxes as GlobalTaxData. Incoming data is a success flag and a list
 * of Error entries. Every field has a default, so the class has the no-arg constructor Gson fills.
 */
package com.cyrilin.hi5.data.model.checkOut

import com.google.gson.annotations.SerializedName
import com.cyrilin.hi5.data.model.GlobalTaxData
import com.cyrilin.hi5.data.model.PaymentMethod
import com.cyrilin.hi5.data.model.errorResponse.Error

import java.io.Serializable
import java.util.ArrayList

open class PostCheckOut : Serializable {
    @SerializedName("shipping_address_id")
    var shippingAddressId: String? = null

    @SerializedName("payment_method")
    var paymentMethod: String? = null

    @SerializedName("wallet_total")
    var wallet_total: String? = null

    @SerializedName("tap_id")
    var tapId: String? = null

    @SerializedName("coupon_amount")
    var coupon_amount: String? = null

    @SerializedName("coupon_code")
    var coupon_code: String? = null

    @SerializedName("admin_coupon_amount")
    var admin_coupon_amount: String? = null

    @SerializedName("merchant_coupon_amount")
    var merchant_coupon_amount: String? = null

    @SerializedName("order_notes")
    var orderNotes: String? = null

    /**
     * These three keys start with capitals, unlike the snake_case keys around them, and must match
     * the JSON exactly.
     */
    @SerializedName("Currency")
    var currency: String? = null

    @SerializedName("PaidCurrency")
    var paidCurrency: String? = null

    @SerializedName("PaidCurrencyValue")
    var paidCurrencyValue: String? = null

    @SerializedName("total_amount")
    var totalAmount: String? = null

    @SerializedName("cart_bill")
    var cartBill: String? = null

    @SerializedName("delivery_fee")
    var deliveryFee: String? = null

    @SerializedName("total_price")
    var totalPrice: String? = null

    @SerializedName("percentage")
    var percentage: String? = null

    /**
     * Nullable: it starts as false, but an explicit JSON null stores null.
     */
    @SerializedName("success")
    var success: Boolean? = false

    /**
     * A val, so Kotlin code cannot change it; Gson still overwrites it by reflection when the key
     * is present.
     */
    @SerializedName("discount")
    val discount: String = "0"

    @SerializedName("carts")
    var carts: ArrayList<Cart> = ArrayList()

    /**
     * This key is camelCase, not snake_case like the others.
     */
    @SerializedName("globalTax")
    var globalTax: ArrayList<GlobalTaxData> = ArrayList()

    @SerializedName("is_global_tax_enable")
    var is_global_tax_enable: Int? = 0

    @SerializedName("check_out_currency")
    var checkOutCurrency: PaymentMethod? = null

    @SerializedName("selected_payment_gateway")
    var selected_payment_gateway: String? = null

    /**
     * A String here, while Cart.merchant_id is an Int?.
     */
    @SerializedName("merchant_id")
    var merchant_id: String = ""

    @SerializedName("delivery_type")
    var deliveryType: String = ""

    @SerializedName("merchant_store_id")
    var merchant_store_id: String = ""

    @SerializedName("errors")
    val errors: ArrayList<Error> = ArrayList()

}
