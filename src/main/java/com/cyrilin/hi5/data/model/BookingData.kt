/*
 * Mutable record of one booking: customer and merchant ids, merchant contact, location and social
 * links, payment and status, rating and review, the ordered list of service products, home service
 * details, and coupon, wallet and refund amounts. Every field has a default, so a new instance is
 * complete without any setter call.
 */
package com.cyrilin.hi5.data.model

import java.util.ArrayList

class BookingData {
    var id: Int = 0
    var is_rated: Int = 0
    var user_id: Int = 0
    var address: String = ""
    var merchant: String = ""
    var merchant_logo: String = ""
    var unique_id: String = ""
    var merchant_id: Int = 0
    var merchant_image: String = ""
    var merchant_address: String = ""
    var merchant_mobile_number: String = ""
    var user_mobile_number: String = ""
    var payment_method: String = ""
    var status: String = ""
    var review: String = ""
    var created_at: String = ""
    var rating: Double = 0.0
    var service_time: Int = 0
    var sub_total: Double = 0.0
    var merchant_rating: Double = 0.0
    var merchant_timezone: String = ""
    /**
     * These coordinates, like cancel_reason, start as null rather than a default, so callers must
     * null-check them before use.
     */
    var latitude: Double? = null
    var longitude: Double? = null
    var merchant_latitude: Double? = null
    var merchant_longitude: Double? = null
    var service_products: ArrayList<ServiceProductData> = ArrayList()
    var rating_count: Double = 0.0
    var cancel_reason: String? = null
    var facebook_url: String = ""
    var instagram_url: String = ""
    var twitter_url: String = ""
    var youtube_url: String = ""
    var whatsapp_no: String = ""
    var user_currency: String = ""
    var booking_tag=""
    var distance = 0.toDouble()
    var home_service = HomeService()
    /**
     * Wallet, refund and coupon values are kept as strings, so any arithmetic on them needs
     * parsing first.
     */
    var wallet_total: String = ""
    var refund_amount: String = ""
    var coupon_code:String=""
    var coupon_amount:String=""
    var coupon_type:String=""
    var coupon_percentage:String=""
    var qr_code: String=""
}
