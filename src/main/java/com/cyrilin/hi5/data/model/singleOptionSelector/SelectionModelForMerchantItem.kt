/*
 * One selectable option with an id, a name and a country code, filled from JSON by Gson and able
 * to travel both as a Parcel and through Java serialization.
 */
package com.cyrilin.hi5.data.model.singleOptionSelector

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SelectionModelForMerchantItem(

    @SerializedName("id")
    var id: Int,
    @SerializedName("name")
    var name: String,
    @SerializedName("country_code")
    var countryCode: String

) : Parcelable, Serializable {
    /**
     * Reads an int and then two strings, the same order writeToParcel writes them; a null string
     * read here throws through the !! operator.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!

    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(countryCode)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectionModelForMerchantItem> {
        override fun createFromParcel(parcel: Parcel): SelectionModelForMerchantItem {
            return SelectionModelForMerchantItem(parcel)
        }

        override fun newArray(size: Int): Array<SelectionModelForMerchantItem?> {
            return arrayOfNulls(size)
        }
    }
}
