package com.cyrilin.hi5.data.model

import com.google.gson.annotations.SerializedName

/**
 * One id/name choice: a gender (salon type), an area, or a restaurant variant.
 */
class GenderData {
    @SerializedName("id")
    var id: Int = 0
    @SerializedName("name")
    var name: String = ""
}
