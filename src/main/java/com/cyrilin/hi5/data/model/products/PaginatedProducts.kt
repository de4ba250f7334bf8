/*
 * Pairs one page of products with the paging data describing its position.
 */
package com.cyrilin.hi5.data.model.products

import com.google.gson.annotations.SerializedName

data class PaginatedProducts(
    @SerializedName("pagination_urls")
    val paginationUrls: PaginationUrls,
    @SerializedName("products")
    val products: ArrayList<Product>
)
