/*
 * Holds one language entry that Gson fills from JSON through the SerializedName keys, and lets it
 * pass between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order, two ints and then two strings, or values land in the wrong
 * fields.
 */
package com.cyrilin.hi5.data.model.languages

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class LanguagesListItem(
	@SerializedName("id")
	val id: Int,
	@SerializedName("is_rtl")
	val isRtl: Int,
	@SerializedName("language_code")
	val languageCode: String,
	@SerializedName("name")
	val name: String
) : Parcelable{
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(id)
		dest.writeInt(isRtl)
		dest.writeString(languageCode)
		dest.writeString(name)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<LanguagesListItem> = object : Parcelable.Creator<LanguagesListItem> {
			// The !! throws if a string reads back as null; writeToParcel only writes non-null
			// strings, so parcels it made pass.
			override fun createFromParcel(parcel: Parcel): LanguagesListItem {
				return LanguagesListItem(
					parcel.readInt(),
					parcel.readInt(),
					parcel.readString()!!,
					parcel.readString()!!
				)
			}

			override fun newArray(size: Int): Array<LanguagesListItem?> {
				return arrayOfNulls(size)
			}
		}
	}
}
