/*
 * Holds one translated interface string as a key and value pair.
 */
package com.cyrilin.hi5.data.model.languageString

import com.google.gson.annotations.SerializedName

data class TranslationStringItem(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: String
)
