package com.cyrilin.hi5.data.model.influencers

import com.google.gson.annotations.SerializedName
import com.cyrilin.hi5.data.model.products.PaginationUrls

/**
 * One page of influencers, with the links and counts for fetching other pages.
 */
data class PaginatedInfluencers(
    @SerializedName("pagination_urls")
    val paginationUrls: PaginationUrls,
    @SerializedName("influencers")
    val influencers: ArrayList<Influencer>
)
