/*
 * Holds one product as read from JSON through the @SerializedName keys, together with its nested
 * variants, categories, images, reviews, tax entries and sections. Every property has an
 * initializer, so the class has a no-argument constructor, and a key missing from the JSON leaves
 * the default shown here in place. The class is open and Serializable, so the whole object, lists
 * included, can be written with Java serialization as long as each nested type is Serializable
 * too.
 */
package com.cyrilin.hi5.data.model.products

import com.google.gson.annotations.SerializedName
import com.cyrilin.hi5.data.model.GlobalTaxData
import java.io.Serializable

open class Product : Serializable {
    @SerializedName("about_deal")
    var aboutDeal: String? = null

    @SerializedName("available_stock")
    var availableStock: Int = 0

    @SerializedName("descriptions")
    var descriptions: String? = null

    /**
     * Prices arrive as strings, so any arithmetic must parse them first, and null means the key
     * was absent or null.
     */
    @SerializedName("discounted_price")
    var discountedPrice: String? = null

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("is_rated")
    var isRated: Boolean = false

    @SerializedName("label")
    var label: String? = null

    @SerializedName("location")
    var location: String? = null

    @SerializedName("merchant_name")
    var merchantName: String? = null

    @SerializedName("merchant_id")
    var merchant_id: Int = 0

    @SerializedName("name")
    var name: String? = null


    @SerializedName("price")
    var price: String? = null

    @SerializedName("product_have_variants")
    var productHaveVariants: Boolean = false

    @SerializedName("product_image")
    var productImage: String? = null

    @SerializedName("product_in_cart_qty")
    var productInCartQuantity: Int = 0

    @SerializedName("product_in_user_cart_count")
    var productInUserCartCount: Int = 0

    @SerializedName("product_saved")
    var productSaved: Boolean = false

    @SerializedName("share_url")
    var shareUrl: String? = null

    @SerializedName("sku")
    var sku: String? = null

    @SerializedName("thumb_image")
    var thumbImage: String? = null

    /**
     * Stays 0 when the key is absent, so 0 cannot tell "no time left" apart from "not sent".
     */
    @SerializedName("time_left")
    var timeLeft: Long = 0

    @SerializedName("product_variants")
    var productVariants: ArrayList<ProductVariant> = ArrayList()

    /**
     * Defaults to 1, unlike the other counters that default to 0, and its key is camelCase, unlike
     * the rest.
     */
    @SerializedName("cartQuantity")
    var cartQuantity: Int = 1

    /**
     * Rating and percentOff are strings that keep "0" when their keys are absent.
     */
    @SerializedName("product_rating")
    var productRating: String = "0"

    @SerializedName("percent_off")
    var percentOff: String = "0"

    @SerializedName("product_categories")
    var productCategories: ArrayList<ProductCategory> = ArrayList()

    @SerializedName("product_images")
    var productImages: ArrayList<ProductImage> = ArrayList()

    @SerializedName("product_reviews")
    var productReviews: ArrayList<ProductReview> = ArrayList()

    /**
     * The flag is a nullable number rather than a Boolean, defaulting to 0.
     */
    @SerializedName("is_global_tax_enable")
    var is_global_tax_enable:Int? = 0

    @SerializedName("product_tax")
    var product_tax: ArrayList<GlobalTaxData> = ArrayList()


    @SerializedName("product_sections")
    var product_sections: ArrayList<ProductSections> = ArrayList()


}
