package com.cyrilin.hi5.data.model.categories

import com.google.gson.annotations.SerializedName
import com.cyrilin.hi5.data.model.products.PaginationUrls

/**
 * One page of categories, with the links and counts for fetching other pages.
 */
data class PaginatedCategories(
    @SerializedName("pagination_urls")
    val paginationUrls: PaginationUrls,
    @SerializedName("categories")
    val categories: ArrayList<Category>
)
