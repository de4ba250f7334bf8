/*
 * Holds one review; rating is a Float and created_at is a plain string.
 */
package com.cyrilin.hi5.data.model

class MerchantReviewData {
    var id: Int = 0
    var rating: Float = 0.0f
    var review: String = ""
    var created_at: String = ""
    var user: String = ""
}
