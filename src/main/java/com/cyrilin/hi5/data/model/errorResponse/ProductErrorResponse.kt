/*
 * Carries a product error list under the JSON key errors, and parcels it in the same layout as
 * ErrorResponse: a count followed by each Error's own fields. Reading must follow the same order
 * as writing.
 */
package com.cyrilin.hi5.data.model.errorResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProductErrorResponse(
    @SerializedName("errors")
    val errors: ArrayList<Error> = arrayListOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, two errors, the first with itemId 3 and the second with none, become 2,
        // field, message, 1, 3, field, message, 0.
        parcel.writeInt(errors.size)
        for (i in errors){
            i.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductErrorResponse> {
        override fun createFromParcel(parcel: Parcel): ProductErrorResponse {
            // The count decides how many Error records the loop pulls from the parcel.
            val size = parcel.readInt()
            val errors = ArrayList<Error>(size)
            for (index in 0 until size) {
                errors.add(Error.CREATOR.createFromParcel(parcel))
            }
            return ProductErrorResponse(errors)
        }

        override fun newArray(size: Int): Array<ProductErrorResponse?> {
            return arrayOfNulls(size)
        }
    }
}
