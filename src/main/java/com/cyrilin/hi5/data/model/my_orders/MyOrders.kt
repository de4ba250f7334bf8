/*
 * Holds the four order groups of one my-orders response as ActiveOrder lists.
 */
package com.cyrilin.hi5.data.model.my_orders

import com.google.gson.annotations.SerializedName

/**
 * The user's orders, grouped by state. Every list starts empty.
 */
class MyOrders {
    /**
     * Gson uses the no-arg constructor, so a missing key keeps the empty list, but an explicit
     * JSON null replaces it.
     */
    @SerializedName("active_orders")
    var activeOrders: ArrayList<ActiveOrder> = ArrayList()

    @SerializedName("in_progress_orders")
    var inProgressOrders: ArrayList<ActiveOrder> = ArrayList()

    @SerializedName("shipped_orders")
    var shippedOrders: ArrayList<ActiveOrder> = ArrayList()

    @SerializedName("pending_orders")
    var pendingOrders: ArrayList<ActiveOrder> = ArrayList()
}
