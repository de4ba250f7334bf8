/*
 * Gson-mapped notification payload carrying a title, body, image URL and a single products object.
 */
package com.cyrilin.hi5.data.model.fcmPoJo

import com.google.gson.annotations.SerializedName
import com.cyrilin.hi5.data.model.products.Product

data class Data(
    @SerializedName("body")
    var body: String,
    @SerializedName("image_url")
    var imageUrl: String,
    @SerializedName("products")
    var products: Product,
    @SerializedName("title")
    var title: String
)
