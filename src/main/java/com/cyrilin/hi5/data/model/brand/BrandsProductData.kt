package com.cyrilin.hi5.data.model.brand

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One brand or supplier (a merchant). Passed to the details screens in a Bundle, hence
 * Serializable; callers also build it by hand from an id and a name.
 */
data class BrandsProductData(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("image")
    var image: String? = null
) : Serializable
