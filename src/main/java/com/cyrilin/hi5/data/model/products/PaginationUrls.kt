/*
 * Carries paging data for a product list, read by Gson through @SerializedName: current and last
 * page numbers, page size, total count, this page's from and to positions, and the first,
 * previous, next and last page URLs.
 */
package com.cyrilin.hi5.data.model.products

import com.google.gson.annotations.SerializedName

data class PaginationUrls(
    @SerializedName("current_page")
    val currentPage: Int,
    @SerializedName("first_page_url")
    val firstPageUrl: String,
    @SerializedName("from")
    val from: Int,
    @SerializedName("last_page")
    val lastPage: Int,
    @SerializedName("last_page_url")
    val lastPageUrl: String,
    @SerializedName("next_page_url")
    val nextPageUrl: String,
    @SerializedName("path")
    val path: String,
    @SerializedName("per_page")
    val perPage: Int,
    @SerializedName("prev_page_url")
    val prevPageUrl: String,
    @SerializedName("to")
    val to: Int,
    @SerializedName("total")
    val total: Int
)
