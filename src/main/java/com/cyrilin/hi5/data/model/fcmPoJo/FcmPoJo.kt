/*
 * Gson wrapper for the "data" object; null when that key is absent.
 */
package com.cyrilin.hi5.data.model.fcmPoJo

import com.google.gson.annotations.SerializedName

data class FcmPoJo(
        @SerializedName("data")
        var dataPoJo: Data ?= null
)
