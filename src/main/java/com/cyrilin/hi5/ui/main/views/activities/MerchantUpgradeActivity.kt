/*
 * Runs a two-step merchant upgrade flow using a tab strip over a ViewPager2 whose swiping is
 * turned off. The tabs, pager adapter and tab listener are built only after the shared view model
 * delivers the merchant selection model, which is first stored in App. MerchantViewModel's
 * next-button LiveData sets isNextButtonActive and moves to page 1. Until that flag is true, any
 * tab change snaps back to tab 0 and sends a "com.CUSTOM_INTENT" broadcast. The merchant profile
 * LiveData stores the model and shows an info toast for profile status 0, 1 or 2.
 */
package com.cyrilin.hi5.ui.main.views.activities

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.cyrilin.hi5.data.api.ApiErrorResponse
import com.cyrilin.hi5.data.api.ErrorView
import com.cyrilin.hi5.data.api.ResourceObserver
import com.cyrilin.hi5.data.api.ToastMessageErrorView
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.databinding.ActivityMerchantUpgradeBinding
import com.cyrilin.hi5.ui.base.BaseActivity
import com.cyrilin.hi5.ui.main.adapters.MerchantViewPagerAdapter
import com.cyrilin.hi5.ui.main.viewmodels.MerchantViewModel
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.dialogs.LoadingDialog
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.Toasty
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.translation.TranslationUtils

class MerchantUpgradeActivity : BaseActivity(), View.OnClickListener {

    lateinit var binding: ActivityMerchantUpgradeBinding
    private lateinit var myPagerAdapter: MerchantViewPagerAdapter

    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager2

    private lateinit var sharedViewModel: SharedViewModel
    private lateinit var merchantViewModel: MerchantViewModel

    var toasty: Toasty? = null

    /**
     * Tab labels in page order, each looked up by key with an English fallback. The tab loop runs
     * once per entry, while the adapter below is given a fixed page count of 2, so the two must
     * stay in step.
     */
    private val sortValues = arrayOf(
        TranslationUtils.getStringByKey("your_details", "Your Details"),
        TranslationUtils.getStringByKey("store_details_button", "Store Details")
    )

    var isDataFillUp: Boolean = false

    lateinit var loadingDialog: LoadingDialog

    /**
     * Set only by the next-button observer. It decides whether a tab change may move the pager or
     * must be pushed back to the first tab.
     */
    var isNextButtonActive: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loadingDialog = LoadingDialog(this, false)

        binding = ActivityMerchantUpgradeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setActivity(this)

        sharedViewModel = ViewModelProvider(this).get(SharedViewModel::class.java)
        merchantViewModel =
            ViewModelProvider(this).get(MerchantViewModel::class.java)

        viewPager = binding.viewPager
        tabLayout = binding.tabLayout
        toasty = Toasty(this)

        Utils.setTheme(getActivity())

        // Tabs, adapter and listener are created inside this success callback, so no tabs exist
        // before a selection model arrives. Errors are shown through a toast error view.
        sharedViewModel.selectionModelForMerchant.observe(this, ResourceObserver
            .decorateWithErrorHandling({
                // The model is stored globally before the adapter and its pages are created below.
                App.setSelectionModelForMerchant(it)

                //Add all tabs programmatically
                for (i in sortValues.indices) {
                    tabLayout.addTab(
                        binding.tabLayout.newTab().setText(sortValues[i])
                    )
                }

                //set adapter to merchant fragment pager
                myPagerAdapter = MerchantViewPagerAdapter(this, 2)
                viewPager.adapter = myPagerAdapter

                //disabling the scroll of view pager so that user must click on next to go to next page.
                viewPager.isUserInputEnabled = false

                //set on tab selection listeners
                tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    // With the flag set, the tapped tab drives the page. Otherwise the selection
                    // is forced back to tab 0 and the broadcast is sent. For example, tapping tab
                    // 1 while on page 0 leaves the pager on page 0.
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        timberLog.e("onTabSelected" + tab.position)
                        if (isNextButtonActive) {
                            viewPager.currentItem = tab.position
                        } else {
                            val intent = Intent("com.CUSTOM_INTENT")
                            sendBroadcast(intent)
                            tabLayout.getTabAt(0)?.select()
                            tabLayout.setScrollPosition(0, 0f, true)
                        }
                    }

                    // TabLayout reports the old tab as unselected before the new one as selected.
                    // So when the flag is set, this page change is replaced right after by
                    // onTabSelected for the new tab.
                    override fun onTabUnselected(tab: TabLayout.Tab) {
                        timberLog.e("onTabUnselected" + tab.position)
                        if (isNextButtonActive) {
                            viewPager.currentItem = tab.position
                        } else {
                            tabLayout.getTabAt(0)?.select()
                            tabLayout.setScrollPosition(0, 0f, true)
                            val intent = Intent("com.CUSTOM_INTENT")
                            sendBroadcast(intent)
                        }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {
                        timberLog.e("onTabReselected" + tab.position)
                    }
                })
            }, ToastMessageErrorView(this)))


        binding.backArrow.setOnClickListener(this)

        //for first page, the next button is clicked so we are moving to second page.
        val liveData: LiveData<Boolean> = merchantViewModel.watchNextButtonClick()
        // Every emission updates the flag. Only true moves to page 1; false keeps the current page
        // but blocks later tab changes.
        liveData.observe(this, Observer {
            isNextButtonActive = it
            if (isNextButtonActive) {
                selectedPage(1)
            }
        })

        merchantViewModel.profileMerchant.observe(this, ResourceObserver.decorateWithErrorHandling({
            merchantViewModel.setMerchantModel(it)
            // A profile status other than 0, 1 or 2 produces no toast.
            when (it.profileStatus) {
                0 -> toasty?.showInfoToasty(
                    "" + getTranslateFromBackend(
                        "merchant_status_temporary_block",
                        "Temporary Block"
                    )
                )

                1 -> toasty?.showInfoToasty(
                    "" + getTranslateFromBackend(
                        "merchant_status_permanent_block",
                        "Permanent Block"
                    )
                )

                2 -> toasty?.showInfoToasty(
                    "" + getTranslateFromBackend(
                        "merchant_status_pending_for_approval",
                        "Pending for Approval"
                    )
                )
            }

        }, object : ErrorView {
            // Errors from the profile request are dropped without any message.
            override fun showError(message: ApiErrorResponse) {
            }
        }))
    }

    /**
     * on user pressing next, viewPager page is changed programmatically using this function.
     */
    private fun selectedPage(pageIndex: Int) {
        // Selecting the tab fires onTabSelected, which also sets the page when the flag is true.
        // The direct currentItem assignment below keeps the pager in step even when the tab was
        // already selected, because onTabReselected does not change the page.
        tabLayout.getTabAt(pageIndex)?.select()
        tabLayout.setScrollPosition(pageIndex, 0f, true)
        viewPager.currentItem = pageIndex
    }

    override fun onClick(view: View) {
        when (view) {
            binding.backArrow -> {
                finish()
                ConstantValues.preventDoubleClick(view)
            }
        }
    }

    companion object {
        /**
         * Shared logger used by the tab listener callbacks above.
         */
        internal val timberLog = TimberLog("MerchantUpgradeActivity")
        private const val TAG = "MerchantUpgradeActivity"
    }
}
