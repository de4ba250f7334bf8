/*
 * Loads the next best-specialist page through the home fragment, but only while the current page
 * counter is below the reported total page count.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import com.cyrilin.hi5.ui.main.adapters.BestSpecialistAdapter

class BestSpecialistLoadMoreListener(private val fragment: HomeFragment) :
    BestSpecialistAdapter.OnLoadMoreListener {
    override fun onLoadMore() {
        if (fragment.bestSpicialistPage < fragment.bestSpicialistTotalPage) {
            fragment.bestSpicialistPage++
            fragment.getBestSpecialist()
        }
    }
}
