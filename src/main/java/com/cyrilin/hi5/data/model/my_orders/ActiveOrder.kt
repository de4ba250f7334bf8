/*
 * Holds one order record as parsed by Gson from JSON, with each property bound to its JSON key
 * through @SerializedName rather than its Kotlin name. Amounts, dates, status and coupon values
 * are kept as strings exactly as received, so any arithmetic needs parsing first. The nested
 * address, carts, currencies, taxes and pickup store come in as their own model types.
 */
package com.cyrilin.hi5.data.model.my_orders

import com.google.gson.annotations.SerializedName
import com.cyrilin.hi5.data.model.DefaultCurrency
import com.cyrilin.hi5.data.model.GlobalTaxData
import com.cyrilin.hi5.data.model.PickupLocationData
import com.cyrilin.hi5.data.model.checkOut.Cart

import java.io.Serializable
import java.util.ArrayList

/**
 * Java serialization of an instance also serializes Address, Cart, DefaultCurrency, GlobalTaxData
 * and PickupLocationData, so each must be Serializable too. Because not every parameter has a
 * default, there is no no-arg constructor. Gson then builds the object without calling this
 * constructor, so the defaults on the trailing properties apply only to instances created in
 * Kotlin. A missing JSON key leaves even non-null properties null.
 */
data class ActiveOrder(

	@field:SerializedName("address")
	val address: Address,

	@field:SerializedName("carts")
	val carts: ArrayList<Cart>,

	@field:SerializedName("carts_total")
	var cartsTotal: String,

	@field:SerializedName("date")
	var date: String,

	@field:SerializedName("order_id")
	var orderId: String,

	@field:SerializedName("p_Currency")
	var pCurrency: String,

	@field:SerializedName("payment_method")
	var paymentMethod: String,

	@field:SerializedName("you_save")
	var youSave: String,

	@field:SerializedName("payment_total_amount")
	var paymentTotalAmount: String,

	@field:SerializedName("percent_age_discount")
	var percentAgeDiscount: String,

	@field:SerializedName("price")
	var price: String,

	@field:SerializedName("shipping_Fee")
	var shippingFee: String,

	@field:SerializedName("status")
	var status: String,

	@field:SerializedName("total_amount")
	var totalAmount: String,

	@field:SerializedName("base_total_amount")
	var baseTotalAmount: String,

	@field:SerializedName("user_currency")
	var userCurrency: DefaultCurrency,

	@field:SerializedName("base_currency")
	var baseCurrency: DefaultCurrency,

	@field:SerializedName("wallet_total")
	var wallet_total: String,

	@field:SerializedName("coupon_code")
	var coupon_code: String,

	@field:SerializedName("coupon_amount")
	var coupon_amount: String,

	@field:SerializedName("coupon_type")
	var coupon_type: String,

	@field:SerializedName("coupon_percentage")
	var coupon_percentage: String,

	@field:SerializedName("admin_coupon_amount")
	var admin_coupon_amount: String? = null,

	@field:SerializedName("merchant_coupon_amount")
	var merchant_coupon_amount: String? = null,


	@field:SerializedName("order_tax_type")
	var order_tax_type: Int? = 0,


	@field:SerializedName("order_taxes")
	var order_taxes: ArrayList<GlobalTaxData>? = arrayListOf(),


	@field:SerializedName("delivery_type")
	var delivery_type: String? = "",


	@field:SerializedName("merchant_store")
	var merchant_store: PickupLocationData? = PickupLocationData(),

	@field:SerializedName("order_notes")
	var orderNotes: String? = null

	): Serializable
