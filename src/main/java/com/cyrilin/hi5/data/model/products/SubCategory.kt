/*
 * Describes a subcategory that Gson reads from the description, id, image, name and slug keys, and
 * that Java serialization can carry.
 */
package com.cyrilin.hi5.data.model.products

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubCategory(
    @SerializedName("description")
    val description: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val image: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("slug")
    val slug: String
):Serializable
