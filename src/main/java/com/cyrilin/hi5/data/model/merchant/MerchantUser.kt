package com.cyrilin.hi5.data.model.merchant

import com.google.gson.annotations.SerializedName
import com.cyrilin.hi5.data.model.singleOptionSelector.SelectionModelForMerchantItem

/**
 * The user's merchant (business) profile as the server holds it. Unlike CreateMerchant, the
 * contact role and store type come back as whole options. profile_status: 0 temporary block,
 * 1 permanent block, 2 pending approval.
 */
data class MerchantUser(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("country_code")
    val countryCode: String,
    @SerializedName("mobile_number")
    val mobileNumber: String,
    @SerializedName("contact_role_id")
    val contactRoleId: SelectionModelForMerchantItem,
    @SerializedName("store_name")
    val storeName: String,
    @SerializedName("store_type_id")
    val storeTypeId: SelectionModelForMerchantItem,
    @SerializedName("store_location")
    val storeLocation: StoreLocation,
    @SerializedName("number_of_branches")
    val numberOfBranches: String,
    @SerializedName("website_social_media")
    val websiteSocialMedia: String?,
    @SerializedName("profile_status")
    val profileStatus: Int
)
