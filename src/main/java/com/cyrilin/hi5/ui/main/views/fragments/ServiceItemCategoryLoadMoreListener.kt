/*
 * Loads the next merchant service-category page through the home fragment, but only while the
 * current page counter is still below the total page count the fragment holds.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import com.cyrilin.hi5.ui.main.adapters.AllSalonMerchantProductsAdapter

class ServiceItemCategoryLoadMoreListener(private val fragment: HomeFragment) :
    AllSalonMerchantProductsAdapter.OnLoadMoreListener {
    override fun onLoadMore() {
        if (fragment.merchantServiceCategoryPage < fragment.merchantServiceCategoryTotalPage) {
            fragment.merchantServiceCategoryPage++
            fragment.getServiceItemCategoryList()
        }
    }
}
