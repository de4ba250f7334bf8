/*
 * Holds one error entry read from the JSON keys field, message and item_id, and makes it
 * Parcelable. writeToParcel writes field, message, a presence flag and then the item id if there
 * is one, and createFromParcel must read these back in exactly that order. Both ErrorResponse and
 * ProductErrorResponse delegate each list element to this layout.
 */
package com.cyrilin.hi5.data.model.errorResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("field")
    val field: String,
    @SerializedName("message")
    val message: String?,
    @SerializedName("item_id")
    val itemId: Int?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(field)
        parcel.writeString(message)
        // A leading 0/1 flag marks whether itemId is present
        if (itemId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(itemId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR:Parcelable.Creator<Error> {
        override fun createFromParcel(parcel: Parcel): Error {
            return Error(
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Error?> {
            return arrayOfNulls(size)
        }
    }

}
