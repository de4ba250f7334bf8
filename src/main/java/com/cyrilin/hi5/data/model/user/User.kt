/*
 * Describes a user profile as Gson reads it from JSON, each property bound to a snake_case key by
 * @SerializedName. Because the class has a no-argument constructor, Gson creates it with every
 * initializer run, so keys missing from the JSON keep the defaults given here. Serializable lets a
 * User be written with Java serialization, as the Parcelable code for Auth does.
 */
package com.cyrilin.hi5.data.model.user

import com.google.gson.annotations.SerializedName
import com.cyrilin.hi5.data.model.DefaultCurrency
import com.cyrilin.hi5.data.model.singleOptionSelector.SelectionModelForMerchantItem
import java.io.Serializable

open class User : Serializable {

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("country")
    var country: SelectionModelForMerchantItem? = null

    @SerializedName("nationality")
    var nationality: SelectionModelForMerchantItem? = null

    @SerializedName("user_cart_count")
    var userCartCount: Int = 0

    /**
     * When the JSON has no default_currency key, this Kuwaiti Dinar object stays, so the non-null
     * type holds.
     */
    @SerializedName("default_currency")
    var defaultCurrency = DefaultCurrency("KWD", "3", 1, 1, "KD", "Kuwaiti Dinar")

    @SerializedName("flag_country_code")
    var flagCountryCode: String = ""

    @SerializedName("country_code")
    var countryCode: String = ""

    /**
     * Nullable unlike the other strings, so readers must handle null as well as the empty default.
     */
    @SerializedName("date_of_birth")
    var dateOfBirth: String? = ""

    @SerializedName("email")
    var email: String = ""

    @SerializedName("gender")
    var gender: String = ""

    @SerializedName("image")
    var image: String = ""

    @SerializedName("is_applied_merchant")
    var isAppliedMerchant: Boolean = false

    @SerializedName("lives_in")
    var livesIn: String = ""

    @SerializedName("locale")
    var locale: String = ""

    @SerializedName("mobile_no")
    var mobileNo: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("user_type")
    var userType: String = ""

    @SerializedName("merchant_login_status")
    var merchant_login_status: Int = 0

    @SerializedName("merchant_token")
    var merchant_token: String = ""

    @SerializedName("wallet_balance")
    var wallet_balance: String = ""

    @SerializedName("gender_id")
    var gender_id: Int = 0

}
