/*
 * Holds one menu entry that Gson fills from JSON and passes between Android components as a
 * Parcelable. writeToParcel and createFromParcel handle the seven fields in constructor order, so
 * adding or reordering a field means changing both in the same way.
 */
package com.cyrilin.hi5.data.model.menu

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
@Keep
data class GetMenuItem(
    @SerializedName("icon")
    val icon: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val image: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("subTitle")
    var subTitle: String ="",
    @SerializedName("slug")
    val slug: String,
    @SerializedName("is_web_view")
    val isWebView: Int
    ) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeInt(id)
        dest.writeString(image)
        dest.writeString(name)
        // subTitle is a var with an empty-string default, so its value at parceling time, possibly
        // set after parsing, is what gets written.
        dest.writeString(subTitle)
        dest.writeString(slug)
        dest.writeInt(isWebView)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<GetMenuItem> {
            // Each readString is asserted non-null with !!, which holds for parcels written by
            // writeToParcel since every string field is non-null.
            override fun createFromParcel(parcel: Parcel) =  GetMenuItem(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<GetMenuItem>(size)
        }
    }
}
