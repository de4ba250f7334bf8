package com.cyrilin.hi5.data.model.notification_settings

import com.google.gson.annotations.SerializedName

/**
 * The user's push notification choices; 1 means on, anything else off.
 */
data class MyNotificationSetting(
    @SerializedName("recommendations")
    val recommendations: Int,
    @SerializedName("special_discount_offer")
    val specialDiscountOffer: Int,
    @SerializedName("new_arrival_items")
    val newArrivalItems: Int
)
