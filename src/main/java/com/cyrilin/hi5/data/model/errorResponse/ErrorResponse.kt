/*
 * Wraps the list found under the JSON key errors and parcels it as an element count followed by
 * each Error in turn. createFromParcel reads the count, then hands each element to Error's
 * creator, so this layout depends on Error's own field order.
 */
package com.cyrilin.hi5.data.model.errorResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("errors")
    val errors: ArrayList<Error> = arrayListOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
       // The count comes first so the reader knows how many entries follow. An empty list writes
       // only 0.
       parcel.writeInt(errors.size)
        for (i in errors){
            i.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrorResponse> {
        override fun createFromParcel(parcel: Parcel): ErrorResponse {
            val size = parcel.readInt()
            // The list is presized to the count just read, and the loop adds exactly that many
            // entries.
            val errors = ArrayList<Error>(size)
            for (index in 0 until size) {
                errors.add(Error.CREATOR.createFromParcel(parcel))
            }
            return ErrorResponse(errors)
        }

        override fun newArray(size: Int): Array<ErrorResponse?> {
            return arrayOfNulls(size)
        }
    }
}
