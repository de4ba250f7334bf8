/*
 * Runs the app's main screen: a bottom navigation bar switches between fragments that share one
 * container and are hidden or shown rather than replaced, so each keeps its state. Selecting an
 * item goes through whenReturn, which sets the toolbar and calls activateFragment, and that
 * records the visible fragment in the shared activeFragment. onCreate adds the first fragments,
 * observes country and badge data, and starts the currency and profile requests when a user is
 * stored. Back presses re-show the selected tab, pop the back stack, or ask for a second press
 * within two seconds before closing.
 */
package com.cyrilin.hi5.ui.main.views.activities

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.api.RetrofitClient
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.data.model.DefaultCurrency
import com.cyrilin.hi5.data.model.user.Auth
import com.cyrilin.hi5.databinding.ActivityMainBinding
import com.cyrilin.hi5.ui.base.BaseActivity
import com.cyrilin.hi5.ui.main.viewmodels.AccountViewModel
import com.cyrilin.hi5.ui.main.viewmodels.AuthViewModel
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.fragments.AccountFragment
import com.cyrilin.hi5.ui.main.views.fragments.CategoryFragment
import com.cyrilin.hi5.ui.main.views.fragments.HomeFragment
import com.cyrilin.hi5.ui.main.views.fragments.MySalonFragment
import com.cyrilin.hi5.ui.main.views.fragments.ShopFragment
import com.cyrilin.hi5.ui.main.views.fragments.notification.NotificationFragment
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.Toasty
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues.Companion.prefs
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import java.util.Locale

class MainActivity : BaseActivity() {
    lateinit var binding: ActivityMainBinding
    /**
     * Re-read from supportFragmentManager in onCreate and again in onBackPressed before it is
     * used.
     */
    var fm: FragmentManager = supportFragmentManager
    private lateinit var toasty: Toasty
    private lateinit var authViewModel: AuthViewModel
    private lateinit var sharedViewModel: SharedViewModel
    private lateinit var accountViewModel: AccountViewModel
    /**
     * Each fragment is created once per activity instance and reused on every tab switch;
     * activateFragment adds it to the container only the first time it is shown.
     */
    private val shopFragment: Fragment = ShopFragment()
    private val homeFragment: Fragment = HomeFragment()
    val categoryFragment: Fragment = CategoryFragment()
    val mySalonFragment: Fragment = MySalonFragment()
    private val notificationFragment: Fragment = NotificationFragment()
    val accountFragment: Fragment = AccountFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        fm = supportFragmentManager
        toasty = Toasty(this)
        // Sets the inherited activity field, which later lines cast to Activity and
        // LifecycleOwner.
        activity = this
        val app = App()
        app.loadLS()
        authViewModel = ViewModelProvider(this)[AuthViewModel::class.java]
        sharedViewModel = ViewModelProvider(this)[SharedViewModel::class.java]
        accountViewModel = ViewModelProvider(this)[AccountViewModel::class.java]
        SplashActivity.threadPolicy()
        timberLog.d("${prefs.currentLanguage}")
        Utils.setTheme(activity as Activity)

        // Only these two fragments are added to the container here; activateFragment adds the
        // others the first time they are shown.
        fm.beginTransaction().add(R.id.main_container, homeFragment, "HomeFragment")
            .commitAllowingStateLoss()
        // Added already hidden, so home is the only fragment visible at start.
        fm.beginTransaction().add(R.id.main_container, mySalonFragment, "MySalonFragment")
            .hide(mySalonFragment)
            .commitAllowingStateLoss()
        // activeFragment is lateinit, so it must be set before any item selection reaches
        // activateFragment, which reads it as the fragment to hide.
        activeFragment = homeFragment
        binding.bottomNavView.setOnItemSelectedListener {
            // Returning true lets the navigation view mark the tapped item as selected.
            whenReturn(it.itemId)
            return@setOnItemSelectedListener true
        }
        binding.bottomNavView.selectedItemId = R.id.homeFragment
        // The shared countries list is replaced only when the result carries successData;
        // otherwise the previous list stays.
        sharedViewModel.countries()
            .observe(activity as LifecycleOwner, { t ->
                if (t.successData != null) App.countriesList = t.successData!!
            })

        changeBottomSheetMenuLangString()
        sharedViewModel.requestPaginatedProducts()

        binding.toolbar.setTitleTextAppearance(this, R.style.RalewayBoldToolbar)

        // Track the cart badge and refresh the profile when a user is stored
        if (prefs != null) {
            var cartCount = 0
            if (prefs.currentUser != null) {
                cartCount = prefs!!.currentUser!!.userCartCount
                // Stores each new badge count globally and calls invalidateOptionsMenu so the
                // options menu is rebuilt with it.
                sharedViewModel.updatedBadgeCount.observe(activity as LifecycleOwner, {
                    App.badgeCount = it
                    invalidateOptionsMenu()
                })
                // Both network requests start only when a stored user exists; getUserProfile also
                // checks the login state itself.
                defaultCurrencyArrayList()
                getUserProfile(
                    sharedViewModel
                )
            }

        }

    }

    /**
     * Maps a navigation item id to its toolbar setup and fragment. The toolbar is hidden first,
     * and only the shop and notifications branches show it again; an id that matches no branch
     * leaves the toolbar hidden and the visible fragment unchanged.
     */
    private fun whenReturn(itemId: Int) {
        hideToolbar() //Hide Action Bar on all fragments
        if (itemId == R.id.shopFragment) {
            showToolbar()
            showOrHideBackButton(supportActionBar, true)

            changeToolbarColor(binding.toolbar, getColor(R.color.white))
            setActionBarTitleAndColor(supportActionBar, "", R.color.white)
            changeNavIcon(supportActionBar, R.drawable.icon_for_toolbar_resize)

            showBottomNavigation()
            activateFragment(activeFragment, shopFragment)
        } else if (itemId == R.id.mySalon) {
            hideToolbar()
            showBottomNavigation()
            activateFragment(activeFragment, mySalonFragment)
        } else if (itemId == R.id.notifications) {
            showToolbar()
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            changeToolbarColor(binding.toolbar, getColor(R.color.white))
            setActionBarTitleAndColor(
                supportActionBar,
                getTranslateFromBackend("notifications", "Notification")!!.uppercase(
                    Locale.ROOT
                ), R.color.black
            )

            showBottomNavigation()
            activateFragment(activeFragment, notificationFragment)
        } else if (itemId == R.id.homeFragment) {
            hideToolbar()

            showBottomNavigation()
            activateFragment(activeFragment, homeFragment)

        } else if (itemId == R.id.categoryFragment) {
            hideToolbar()

            showBottomNavigation()
            activateFragment(activeFragment, categoryFragment)
        } else if (itemId == R.id.accountFragment) {
            hideToolbar()

            showBottomNavigation()
            activateFragment(activeFragment, accountFragment)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Three cases by back stack size. With one entry, the selected tab's fragment is re-shown, and
     * the press then falls through to the exit check because one is not greater than one. With
     * more entries, the stack is popped. With none, the exit confirmation runs.
     */
    override fun onBackPressed() {
        getSelectedMenuItem()
        this.fm = supportFragmentManager
        if (fm.backStackEntryCount == 1)
            checkIfHostFragment()
        if (fm.backStackEntryCount > 1) {
            fm.popBackStack()
            val fragments = supportFragmentManager.fragments
            val fragment = fragments.last()
            Log.e(
                TAG,
                "backStackEntryCount : ${fm.backStackEntryCount} current fragment  : ${fragment::class.java.simpleName}"
            )

            // Matching uses contains on the simple class name, so any class whose name includes
            // one of these four names also counts.
            val hostFragments: Array<String> = arrayOf(
                ShopFragment::class.java.simpleName,
                NotificationFragment::class.java.simpleName,
                AccountFragment::class.java.simpleName,
                HomeFragment::class.java.simpleName
            )
            hostFragments.forEach {
                if (fragment::class.java.simpleName.contains(it)) {
                    // at any of the core fragments
                    super.onBackPressed()
                    return
                }
            }
        } else { // close app
            // lastBackPressTime starts at 0, so the first press always shows the toast. If it was
            // set at 10,000 ms, a press at 11,500 fails the test (10,000 < 9,500 is false) and
            // closes the screen, while a press at 12,500 passes (10,000 < 10,500) and shows the
            // toast again.
            if (lastBackPressTime < System.currentTimeMillis() - 2000) {
                toast = Toast.makeText(this, "Press back again to close this app", Toast.LENGTH_SHORT)
                toast?.show()
                lastBackPressTime = System.currentTimeMillis()
            } else {
                if (toast != null) {
                    // Cancelled so the prompt does not stay on screen after the activity closes.
                    toast!!.cancel()
                }
                super.onBackPressed()
            }
        }
    }

    /**
     * Kept across presses so the second press can cancel the prompt from the first.
     */
    private var toast: Toast? = null
    private var lastBackPressTime: Long = 0

    /**
     * Calling whenReturn with the current item rebuilds that tab's toolbar and shows its fragment
     * again.
     */
    private fun checkIfHostFragment() {
        /* re-activates the fragment of the selected bottom navigation item */
        timberLog.d(accountFragment.tag.toString())
        getSelectedMenuItem()
        whenReturn(selectedMenuItem)
    }

    /**
     * executePendingTransactions runs earlier commits first, such as the adds in onCreate, so
     * isAdded is accurate and a fragment is not added twice. Fragments added here get no tag. If
     * both arguments are the same fragment, it is hidden and shown in one transaction and stays
     * visible. commitAllowingStateLoss lets the switch commit even after the activity state has
     * been saved.
     */
    private fun activateFragment(deactivateFragment: Fragment, activateFragment: Fragment) {
        fm.executePendingTransactions()
        val transaction = fm.beginTransaction()
        if (!activateFragment.isAdded) transaction.add(R.id.main_container, activateFragment)
        transaction.hide(deactivateFragment)
            .show(activateFragment)
            .commitAllowingStateLoss()

        // activeFragment lives in the companion, so getUserProfile reads the same value to reach a
        // live activity.
        activeFragment = activateFragment
    }

    /**
     * Holds the selected navigation item id. findItem(...).itemId returns the id it was given, so
     * this copies selectedItemId.
     */
    var selectedMenuItem = 0
    private fun getSelectedMenuItem() {
        this.selectedMenuItem =
            binding.bottomNavView.menu.findItem(binding.bottomNavView.selectedItemId).itemId
    }

    /**
     * Relabels the shop, notifications, home, account and category items; the my salon item keeps
     * its original title.
     */
    private fun changeBottomSheetMenuLangString() {
        val menu = binding.bottomNavView.menu
        menu.findItem(R.id.shopFragment).title =
            getTranslateFromBackend("shop", "Shop")
        menu.findItem(R.id.notifications).title =
            getTranslateFromBackend("notifications", "Notification")
        menu.findItem(R.id.homeFragment).title =
            getTranslateFromBackend("home", "Home")
        menu.findItem(R.id.accountFragment).title =
            getTranslateFromBackend("account", "Account")
        menu.findItem(R.id.categoryFragment).title =
            getTranslateFromBackend("category", "Categories")
    }

    /**
     * The separator is hidden together with the toolbar so no divider line is left without it.
     */
    fun hideToolbar() {
        binding.toolbar.visibility = View.GONE
        binding.toolbarSeperator.visibility = View.GONE
    }

    fun showToolbar() {
        binding.toolbar.visibility = View.VISIBLE
        binding.toolbarSeperator.visibility = View.VISIBLE
    }

    fun hideBottomNavigation() {
        binding.bottomNavView.visibility = View.GONE
    }

    fun showBottomNavigation() {
        binding.bottomNavView.visibility = View.VISIBLE
    }

    companion object {
        const val TAG = "MainActivity"
        private val timberLog = TimberLog(TAG)
        /**
         * Shared by every MainActivity instance; set in onCreate and on each tab switch.
         */
        lateinit var activeFragment: Fragment

        /**
         * Requests currencies on a new thread and handles the result on the main thread. A
         * successful response replaces the whole shared list; an unsuccessful one leaves the old
         * list, and errors are only logged.
         */
        fun defaultCurrencyArrayList() {
            RetrofitClient.api.getCurrencies()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.Observer<Response<ArrayList<DefaultCurrency>>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: Response<ArrayList<DefaultCurrency>>) {
                        if (t.isSuccessful) {
                            App.defaultCurrencyArrayList.apply {
                                clear()
                                addAll(t.body() as ArrayList<DefaultCurrency>)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        timberLog.e("$e")
                    }

                    override fun onComplete() {

                    }
                })
        }

        /**
         * Runs only when prefs reports a logged-in user. A successful response updates the global
         * user, the stored user and the badge count. The count reaches the view model only if
         * activeFragment is attached to an activity. Errors are ignored.
         */
        fun getUserProfile(
            sharedViewModel: SharedViewModel
        ) {
            if (prefs.isUserLogin()) RetrofitClient.api.getProfile()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Response<Auth>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(t: Response<Auth>) {
                        if (t.isSuccessful) {
                            App.user = t.body()!!.user
                            prefs.currentUser = App.user
                            App.badgeCount = App.user!!.userCartCount

                            activeFragment.activity?.let {
                                sharedViewModel.updateBadgeCount(it, App.user!!.userCartCount)
                            }
                        }

                    }

                    override fun onError(e: Throwable) {}
                    override fun onComplete() {
                        // Logs the stored user as JSON once the request stream completes.
                        timberLog.e("OnResume " + App.gson.toJson(prefs.currentUser))
                    }
                })
        }
    }
}
