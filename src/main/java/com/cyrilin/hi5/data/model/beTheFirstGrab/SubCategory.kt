package com.cyrilin.hi5.data.model.beTheFirstGrab

import com.google.gson.annotations.SerializedName

/**
 * One chip of a product category strip; id 0 stands for "All".
 */
data class SubCategory(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("image")
    val image: String
)
