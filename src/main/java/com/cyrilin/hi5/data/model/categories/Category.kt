package com.cyrilin.hi5.data.model.categories

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Passed between screens in a Bundle, so every field type must stay Serializable.
 */
class Category : Serializable {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("name")
    var name: String = ""

    @SerializedName("image")
    var image: String = ""

    @SerializedName("custom_banner")
    var custom_banner: String? = null

    @SerializedName("sub_category")
    var subCategory: ArrayList<SubCategory> = ArrayList()
}
