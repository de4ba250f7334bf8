/*
 * Holds home-screen content made of a banner flag, optional banners and collection products.
 */
package com.cyrilin.hi5.data.model

import java.io.Serializable
import java.util.ArrayList

class ShopHomeData : Serializable {
    @JvmField var is_banner_show = ""
    /**
     * Only banners may be null. collection_products starts empty, so only banners needs a null
     * check.
     */
    var banners: ArrayList<BannerData>? = null
    var collection_products: ArrayList<CollectionProducts> = ArrayList()
    fun is_banner_show(): String {
        return is_banner_show
    }

    fun set_banner_show(is_banner_show: String) {
        this.is_banner_show = is_banner_show
    }
}
