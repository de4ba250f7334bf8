/*
 * Holds a merchant's profile: rating, location, contact details and social links, all with
 * non-null defaults.
 */
package com.cyrilin.hi5.data.model

class Merchant {
    var id: Int = 0
    var rating: Double = 0.0
    var rating_count: Int = 0
    var is_whatsapp: Int = 0
    /**
     * Coordinates default to 0.0, which cannot be told apart from a real zero position.
     */
    var merchant_latitude: Double = 0.0
    var merchant_longitude: Double = 0.0
    var saved: Boolean = false
    var image: String = ""
    var logo: String = ""
    var name: String = ""
    var address_locality: String = ""
    var merchant_mobile_number: String = ""
    var facebook_url: String = ""
    var youtube_url: String = ""
    var instagram_url: String = ""
    var twitter_url: String = ""
    var whatsapp_no: String = ""
}
