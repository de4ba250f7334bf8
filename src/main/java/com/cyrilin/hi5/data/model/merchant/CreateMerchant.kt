/*
 * Models a merchant record whose JSON keys are mapped through Gson annotations and which can be
 * passed between Android components as a Parcelable. writeToParcel flattens the fields into a
 * Parcel in a fixed order, and the nested Creator reads them back in that same order to rebuild
 * the object. The optional store location is written after a marker int, so the reader knows
 * whether nested location data follows.
 */
package com.cyrilin.hi5.data.model.merchant

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Creator passes values to this constructor by position, so the parameter order must match the
 * order used in writeToParcel.
 */
data class CreateMerchant(
    @SerializedName("contact_role_id")
    var contactRoleId: String = "",
    @SerializedName("country_code")
    var countryCode: String = "",
    @SerializedName("flag_country_code")
    var flagCountryCode: String = "",
    @SerializedName("email")
    var email: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("mobile_number")
    var mobileNumber: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("number_of_branches")
    var numberOfBranches: String = "",
    @SerializedName("profile_status")
    val profileStatus: Int = 0,
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("store_location")
    var storeLocation: StoreLocation? = null,
    @SerializedName("store_name")
    var storeName: String = "",
    @SerializedName("store_type_id")
    var storeTypeId: String = "",
    @SerializedName("user_id")
    val userId: Int = 0,
    @SerializedName("website_social_media")
    var websiteSocialMedia: String = ""
) : Parcelable {

    /**
     * Parcels carry no field names, so adding or reordering a field means changing this method and
     * createFromParcel together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contactRoleId)
        parcel.writeString(countryCode)
        parcel.writeString(flagCountryCode)
        parcel.writeString(email)
        parcel.writeInt(id)
        parcel.writeString(mobileNumber)
        parcel.writeString(name)
        parcel.writeString(numberOfBranches)
        parcel.writeInt(profileStatus)
        parcel.writeInt(status)
        // 0 marks a missing store location, 1 a store location that follows
        val location = storeLocation
        if (location == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The location's fields go into the same parcel, and StoreLocation.CREATOR must
            // consume exactly what this call writes.
            location.writeToParcel(parcel, flags)
        }
        parcel.writeString(storeName)
        parcel.writeString(storeTypeId)
        parcel.writeInt(userId)
        parcel.writeString(websiteSocialMedia)
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CreateMerchant> {
        override fun createFromParcel(parcel: Parcel): CreateMerchant {
            // Every String property is non-null, so writeToParcel never writes a null string and
            // the !! reads hold for parcels it produced.
            return CreateMerchant(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else StoreLocation.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CreateMerchant?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<CreateMerchant> = Creator()
    }
}
