/*
 * Holds two lists of merchant options, contact roles and store types, read from JSON by the Gson
 * field names and passed between Android components as a Parcel. Writing and reading must walk the
 * lists in the same order: contactRole first, then storeType, each written as a count followed by
 * its items.
 */
package com.cyrilin.hi5.data.model.singleOptionSelector

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class SelectionModelForMerchant(
    @SerializedName("contact_role")
    val contactRole: ArrayList<SelectionModelForMerchantItem>,
    @SerializedName("store_type")
    val storeType: ArrayList<SelectionModelForMerchantItem>
) : Parcelable {
    /**
     * Calls readItems twice, first for contactRole and then for storeType, matching writeToParcel;
     * swapping either side would mix the two lists.
     */
    constructor(parcel: Parcel) : this(
        readItems(parcel),
        readItems(parcel)
    ) {
    }

    // Each list is written as its size followed by every item's own parcel data.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(contactRole.size)
        for (item in contactRole) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(storeType.size)
        for (item in storeType) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the platform finds it as the class's static creator field.
     */
    companion object CREATOR : Parcelable.Creator<SelectionModelForMerchant> {
        override fun createFromParcel(parcel: Parcel): SelectionModelForMerchant {
            return SelectionModelForMerchant(parcel)
        }

        override fun newArray(size: Int): Array<SelectionModelForMerchant?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads the count and then builds that many items; a count of 2 means two createFromParcel
         * calls, 0 gives an empty list, and a negative count makes the ArrayList constructor
         * throw.
         */
        private fun readItems(parcel: Parcel): ArrayList<SelectionModelForMerchantItem> {
            val count = parcel.readInt()
            val items = ArrayList<SelectionModelForMerchantItem>(count)
            for (index in 0 until count) {
                items.add(SelectionModelForMerchantItem.createFromParcel(parcel))
            }
            return items
        }
    }
}
