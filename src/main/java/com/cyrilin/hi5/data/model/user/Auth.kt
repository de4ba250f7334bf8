/*
 * Holds an authentication response mapped by Gson from its JSON keys; @Parcelize generates the
 * Parcelable code, writing the Serializable User through Java serialization.
 */
package com.cyrilin.hi5.data.model.user

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Auth(
    @SerializedName("token")
    val token: String,
    @SerializedName("user")
    val user: User,
    @SerializedName("is_registered")
    val isRegistered: Int,
    @SerializedName("message")
    val message: String
) : Parcelable
