/*
 * One social link with an icon, id, key, title and url, filled from JSON by Gson and passed
 * between Android components as a Parcel. The Parcel layout is fixed by field order: icon, id,
 * socialKey, title, url.
 */
package com.cyrilin.hi5.data.model.socialLinks

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SocialLinksItem(
   @SerializedName("icon")
   val icon: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("social_key")
    val socialKey: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("url")
    val url: String
):Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them; each string read that returns null
     * throws through the !! operator.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    /**
     * Changing this order requires the same change in the Parcel constructor, or the fields would
     * be read into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeInt(id)
        parcel.writeString(socialKey)
        parcel.writeString(title)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SocialLinksItem> {
        override fun createFromParcel(parcel: Parcel): SocialLinksItem {
            return SocialLinksItem(parcel)
        }

        override fun newArray(size: Int): Array<SocialLinksItem?> {
            return arrayOfNulls(size)
        }
    }
}
