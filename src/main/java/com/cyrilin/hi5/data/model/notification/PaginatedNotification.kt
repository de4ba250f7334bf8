/*
 * Wraps one page of notifications with the pagination URLs Gson reads from pagination_urls.
 */
package com.cyrilin.hi5.data.model.notification

import com.google.gson.annotations.SerializedName
import com.cyrilin.hi5.data.model.products.PaginationUrls

data class PaginatedNotification(
    @SerializedName("notifications")
    var notifications: ArrayList<Notification>,
    @SerializedName("pagination_urls")
    var paginationUrls: PaginationUrls,
)
