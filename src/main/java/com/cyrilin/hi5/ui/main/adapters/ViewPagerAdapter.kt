/*
 * Supplies the sign-in page at position 0 and the sign-up page at position 1 for a two-page pager.
 * mNumOfTabs sets the page count and must not exceed 2, since any other position reaches the !! on
 * null and throws.
 */
package com.cyrilin.hi5.ui.main.adapters

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyrilin.hi5.ui.main.views.fragments.SignInFragment
import com.cyrilin.hi5.ui.main.views.fragments.SignUpFragment

class ViewPagerAdapter(context: AppCompatActivity, var mNumOfTabs: Int) :
    FragmentStateAdapter(context) {

    override fun getItemCount(): Int {
        return mNumOfTabs
    }

    override fun createFragment(position: Int): Fragment {
        val fragment: Fragment? = when (position) {
            0 -> SignInFragment()

            1 -> SignUpFragment()

            else -> null
        }
        return fragment!!
    }
}
