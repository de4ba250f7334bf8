package com.cyrilin.hi5.data.model.onBoarding

import com.google.gson.annotations.SerializedName

/**
 * The onboarding pages and button texts of one locale.
 */
data class OnBoardingItem(
    @SerializedName("locale")
    val locale: String,
    @SerializedName("data")
    val data: ArrayList<Data>,
    @SerializedName("on_boarding_skip_button")
    val onBoardingSkipButton: String,
    @SerializedName("next_button")
    val nextButton: String,
    @SerializedName("finish_button")
    val finishButton: String,
    @SerializedName("change_language_button")
    val changeLanguageButton: String
)
