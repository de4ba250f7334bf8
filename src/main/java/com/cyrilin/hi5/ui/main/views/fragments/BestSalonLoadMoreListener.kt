/*
 * Loads the next best-salon page through the home fragment, but only while the current page is
 * below the known total.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import com.cyrilin.hi5.ui.main.adapters.BestSalonAdapter

class BestSalonLoadMoreListener(private val fragment: HomeFragment) :
    BestSalonAdapter.OnLoadMoreListener {
    override fun onLoadMore() {
        if (fragment.bestSalonPage < fragment.bestSalonTotalPage) {
            fragment.bestSalonPage++
            fragment.bestSalon()
        }
    }
}
