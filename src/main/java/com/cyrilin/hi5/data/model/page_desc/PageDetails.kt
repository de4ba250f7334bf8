package com.cyrilin.hi5.data.model.page_desc

import com.google.gson.annotations.SerializedName

/**
 * A content page: description is its HTML body. Slug pages carry page_name, merchant pages name.
 */
data class PageDetails(
    @SerializedName("page_name")
    val pageName: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("description")
    val description: String = ""
)
