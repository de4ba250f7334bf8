/*
 * Holds one sub-category of a Category, and is Serializable so it can travel inside a bundled
 * Category.
 */
package com.cyrilin.hi5.data.model.categories

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubCategory(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("image")
    val image: String
) : Serializable
