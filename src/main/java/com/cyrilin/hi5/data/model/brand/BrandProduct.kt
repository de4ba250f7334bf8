package com.cyrilin.hi5.data.model.brand

import com.google.gson.annotations.SerializedName

/**
 * The brand (or supplier) list response.
 */
data class BrandProduct(
    @SerializedName("data")
    val data: ArrayList<BrandsProductData>
)
