/*
 * Supplies ViewPager2 pages, with the page count fixed by mNumOfTabs and positions 0 and 1 mapped
 * to the two detail fragments.
 */
package com.cyrilin.hi5.ui.main.adapters

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyrilin.hi5.ui.main.views.fragments.merchant.StoreDetailsFragment
import com.cyrilin.hi5.ui.main.views.fragments.merchant.YourDetailFragment

class MerchantViewPagerAdapter(
    context: AppCompatActivity,
    var mNumOfTabs: Int
) : FragmentStateAdapter(context) {

    override fun getItemCount(): Int {
        return mNumOfTabs
    }

    /**
     * A new fragment is built per position. Any position other than 0 or 1 leaves the value null
     * and the !! throws, so mNumOfTabs must be at most 2.
     */
    override fun createFragment(position: Int): Fragment {
        var fragment: Fragment? = null

        when (position) {
            0 -> fragment = YourDetailFragment()
            1 -> fragment = StoreDetailsFragment()
        }
        return fragment!!
    }
}
