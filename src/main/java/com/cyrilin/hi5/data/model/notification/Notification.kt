/*
 * Models one notification as Gson parses it; each SerializedName binds a property to its JSON key,
 * so keys like is_unread fill camelCase names.
 */
package com.cyrilin.hi5.data.model.notification

import com.google.gson.annotations.SerializedName
import com.cyrilin.hi5.data.model.products.Product

/**
 * The product property uses the products package's Product, and isUnread is an Int rather than a
 * Boolean.
 */
data class Notification(
    @SerializedName("activity")
    var activity: String,
    @SerializedName("body")
    var body: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("is_unread")
    var isUnread: Int,
    @SerializedName("notifiable_id")
    var notifiableId: Int,
    @SerializedName("notifiable_type")
    var notifiableType: String,
    @SerializedName("product")
    var product: Product,
    @SerializedName("sender_id")
    var senderId: Int,
    @SerializedName("booking_id")
    var bookingId: Int,
    @SerializedName("time")
    var time: String,
    @SerializedName("title")
    var title: String,
    @SerializedName("type")
    var type: String
)
