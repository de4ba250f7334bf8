/*
 * Describes one image attached to a product, keyed by its own id and by productId for the owning
 * product. Data-class equality compares all six fields.
 */
package com.cyrilin.hi5.data.model.products

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductImage(
    @SerializedName("id")
    val id: Int,
    @SerializedName("image_id")
    val imageId: Int,
    @SerializedName("image_name")
    val imageName: String,
    @SerializedName("image_path")
    val imagePath: String,
    @SerializedName("image_type")
    val imageType: String,
    @SerializedName("product_id")
    val productId: Int
) : Serializable
