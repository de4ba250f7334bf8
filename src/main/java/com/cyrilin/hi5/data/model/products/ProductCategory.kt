/*
 * Describes one category a product belongs to, with its nested sub-categories. It is a data class,
 * so equality and hashing compare all six properties.
 */
package com.cyrilin.hi5.data.model.products

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductCategory(
    @SerializedName("description")
    val description: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val image: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("sub_category")
    val subCategory: List<SubCategory>
) : Serializable
