package com.cyrilin.hi5.data.model

import com.google.gson.annotations.SerializedName

/**
 * One page of a merchant's slider. type "video" marks a video; path is the media URL.
 */
class Slider {
    @SerializedName("id")
    var id: Int = 0
    @SerializedName("type")
    var type: String = ""
    @SerializedName("path")
    var path: String = ""
}
