/*
 * Serializable auto-suggestion entry with an optional id and image and a required name.
 */
package com.cyrilin.hi5.data.model.getAutoSuggestedTabs

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Product(

        @SerializedName("id")
        var id : Int?= null,
        @SerializedName("image")
        var image: String?,
        @SerializedName("name")
        var name: String
): Serializable
