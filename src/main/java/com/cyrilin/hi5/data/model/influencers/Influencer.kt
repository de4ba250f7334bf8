package com.cyrilin.hi5.data.model.influencers

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Passed to InfluencerDetailsFragment in a Bundle, hence Serializable.
 */
data class Influencer(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("profile_img_path")
    val profileImgPath: String
) : Serializable
