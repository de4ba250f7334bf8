package com.cyrilin.hi5.data.model

import com.google.gson.annotations.SerializedName

/**
 * One merchant (service) category, shown with its name and image.
 */
class CategoryData {
    @SerializedName("id")
    var id: Int = 0
    @SerializedName("name")
    var name: String = ""
    @SerializedName("image")
    var image: String = ""
}
