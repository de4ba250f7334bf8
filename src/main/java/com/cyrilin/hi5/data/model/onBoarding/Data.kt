package com.cyrilin.hi5.data.model.onBoarding

import com.google.gson.annotations.SerializedName

/**
 * One onboarding page.
 */
data class Data(
    @SerializedName("header_text")
    val headerText: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("tab_ipad_image")
    val tab_ipad_image: String
)
