/*
 * Holds one meta_key/meta_value setting pair, the element type of AppControls.
 */
package com.cyrilin.hi5.data.model.app_controls

import com.google.gson.annotations.SerializedName

data class AppControlsItem(
    @SerializedName("meta_key")
    val metaKey: String,
    @SerializedName("meta_value")
    val metaValue: String
)
