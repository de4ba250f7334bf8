/*
 * Holds a store's picked place as nine strings, read from JSON by Gson or passed between screens
 * as a Parcelable. writeToParcel and CREATOR must handle the fields in the same order.
 */
package com.cyrilin.hi5.data.model.merchant

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A store's place, as picked from Places autocomplete. Coordinates are kept as text.
 */
data class StoreLocation(
    @SerializedName("address")
    val address: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("country_id")
    val countryId: String,
    @SerializedName("latitude")
    val latitude: String,
    @SerializedName("longitude")
    val longitude: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("postal_code")
    val postalCode: String
) : Parcelable {

    /**
     * Field order here is the parcel format; CREATOR reads the fields back in this same sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each field is written as a nullable string, and CREATOR expects all nine to be present
        // when it reads them back.
        parcel.writeString(address)
        parcel.writeString(country)
        parcel.writeString(city)
        parcel.writeString(name)
        parcel.writeString(countryId)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(state)
        parcel.writeString(postalCode)
    }

    override fun describeContents(): Int {
        // 0 means the parcel holds no file descriptors.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreLocation> = object : Parcelable.Creator<StoreLocation> {
            override fun createFromParcel(parcel: Parcel): StoreLocation {
                // Each readString() takes the next value, so swapping two of these reads would
                // silently swap fields such as latitude and longitude.
                return StoreLocation(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<StoreLocation?> {
                // The framework fills these null slots with createFromParcel results.
                return arrayOfNulls(size)
            }
        }
    }
}
