/*
 * Pairs one page of salons with the pagination URLs that Gson reads from the same response.
 */
package com.cyrilin.hi5.data.model.salon

import com.google.gson.annotations.SerializedName
import com.cyrilin.hi5.data.model.products.PaginationUrls
import java.util.ArrayList

data class PaginatedSalon(
    @SerializedName("pagination_urls")
    val paginationUrls: PaginationUrls,
    @SerializedName("salon")
    val salon: ArrayList<Salon>
)
