/*
 * Loads the next home-category page through the home fragment, but only while the current page
 * counter is below the reported total page count.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import com.cyrilin.hi5.ui.main.adapters.HomeCategoryAdapter

class HomeCategoryLoadMoreListener(private val fragment: HomeFragment) :
    HomeCategoryAdapter.OnLoadMoreListener {
    override fun onLoadMore() {
        if (fragment.homeCategoryPage < fragment.homeCategoryTotalPage) {
            fragment.homeCategoryPage++
            fragment.getMerchantCategoryList()
        }
    }
}
