package com.cyrilin.hi5.data.model.getcategory

import com.google.gson.annotations.SerializedName
import com.cyrilin.hi5.data.model.categories.Category

/**
 * The product categories of one brand, supplier, influencer or of the new arrivals.
 */
data class GetCategories(
    @SerializedName("categories")
    val categories1: ArrayList<Category>
) {
    /**
     * Same list under the capitalised name some callers use.
     */
    val Categories1: ArrayList<Category>
        @JvmName("getCategories1List") get() = categories1
}
