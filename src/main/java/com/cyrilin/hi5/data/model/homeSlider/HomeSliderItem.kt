/*
 * Holds one home slider entry parsed by Gson, mapping each snake_case JSON key named in its
 * annotation to a property. An entry can carry a nested category, influencer or product object,
 * and also separate id and name fields for them.
 */
package com.cyrilin.hi5.data.model.homeSlider

import com.google.gson.annotations.SerializedName
import com.cyrilin.hi5.data.model.categories.Category
import com.cyrilin.hi5.data.model.influencers.Influencer
import com.cyrilin.hi5.data.model.products.Product

/**
 * The defaults on the last five parameters take effect only when Kotlin code calls the constructor
 * and leaves them out. Their nullable types also admit a JSON null for those keys.
 */
data class HomeSliderItem (

    @SerializedName("category") var category: Category?,
    @SerializedName("id") var id: Int,
    @SerializedName("type") var type: String,
    @SerializedName("img_name") var imgName: String,
    @SerializedName("img_path") var imgPath: String,
    @SerializedName("img_type") var imgType: String,
    @SerializedName("infulencer") var infulencer: Influencer?,
    @SerializedName("category_id") var categoryId: Int?,
    @SerializedName("product") var product: Product?,
    @SerializedName("redirect_url") var redirectUrl: String,
    @SerializedName("slug") var slug: String,
    @SerializedName("url_type") var urlType: String,
    @SerializedName("title") var title: String,
    @SerializedName("sub_title") var subTitle: String,
    @SerializedName("product_id") var productId: Int? = 0,
    @SerializedName("merchant_id") var merchantId: String? = null,
    @SerializedName("category_name") var categoryName : String? = "",
    @SerializedName("influencer_id") var influencerId : Int? = 0,
    @SerializedName("influencer_name") var influencerName : String? = ""
)
