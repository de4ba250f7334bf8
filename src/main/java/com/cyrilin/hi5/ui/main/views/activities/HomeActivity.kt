/*
 * Hosts the main screen, where a bottom menu swaps fragments into R.id.container and onCreate
 * starts the background work. onCreate picks the service-flow or shop-flow menu from the is_shop
 * and is_service config values and places a starting fragment. A "cmd" intent extra can then jump
 * to a specific screen. It also loads currencies, the user profile, guest defaults and
 * notification settings through Retrofit, then asks the server which services exist, and the
 * answer can change item visibility again. A Play in-app update manager is created in onCreate and
 * rechecked in each onResume, while a cart-count receiver is registered in onResume and removed in
 * onPause.
 */
package com.cyrilin.hi5.ui.main.views.activities

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.api.RetrofitClient
import com.cyrilin.hi5.data.api.RetrofitHelper
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.data.model.DefaultCurrency
import com.cyrilin.hi5.data.model.user.Auth
import com.cyrilin.hi5.databinding.ActivityHomeBinding
import com.cyrilin.hi5.ui.base.BaseActivity
import com.cyrilin.hi5.ui.main.views.fragments.AccountFragment
import com.cyrilin.hi5.ui.main.views.fragments.BookingFragment
import com.cyrilin.hi5.ui.main.views.fragments.BookingPaymentFragment
import com.cyrilin.hi5.ui.main.views.fragments.CategoryFragment
import com.cyrilin.hi5.ui.main.views.fragments.HomeFragment
import com.cyrilin.hi5.ui.main.views.fragments.MyProfileFragment
import com.cyrilin.hi5.ui.main.views.fragments.MySalonFragment
import com.cyrilin.hi5.ui.main.views.fragments.ShopFragment
import com.cyrilin.hi5.ui.main.views.fragments.carts.HomeCartFragment
import com.cyrilin.hi5.ui.main.views.fragments.notification.NotificationFragment
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.shapes.Shapes
import com.cyrilin.hi5.utils.translation.LocalizedTextView
import com.cyrilin.hi5.utils.translation.TranslationUtils
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import timber.log.Timber

/**
 * Implements View.OnClickListener so the six service-flow menu items share onClick; the shop-flow
 * items get their own lambdas in shopFlowMenu.
 */
class HomeActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityHomeBinding
    lateinit var homeFragment: HomeFragment
    var isUpdateAvailable = false
    /**
     * Set at construction and reassigned in onCreate; the fragment transactions in this class call
     * supportFragmentManager directly.
     */
    var fm = supportFragmentManager
    /**
     * Both flags stay at -1 until checkServiceAvailable fills them from the server's is_shop and
     * is_salon values; the menu logic compares them against 0 and 1.
     */
    var isShop = -1
    var is_Salon = -1
    /**
     * Set by the first back press on an empty back stack and cleared 2500 ms later, so only a
     * second press inside that window finishes the activity.
     */
    private var doubleBackToExitPressedOnce = false

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity is started; the Play update flow reports back here, and only
     * RESULT_OK goes on to notifyUser.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            notifyUser()
        }
    }
    /**
     * Null until checkInAppUpdate creates it; onResume uses this null check to skip the update
     * recheck.
     */
    private var appUpdateManager: AppUpdateManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        // Edge-to-edge is enabled before super.onCreate, and Utils.activityEdgeToEdge is applied
        // to the root once it is the content view.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Utils.activityEdgeToEdge(binding.root)
        fm = this.supportFragmentManager
        homeFragment =
            HomeFragment()
        // activity must be assigned here, before the activity!! uses below, starting with
        // Utils.setTheme.
        activity = this

        binding.tvVersionCode.background = ColorDrawable(Utils.dynamicColor())
        // The label is the app_environment value with its first letter uppercased, followed by the
        // general_build_tabbar translation and a fixed build label.
        binding.tvVersionCode.text = "${
            Utils.getValueByKey("app_environment").replaceFirstChar { it.uppercase() }
        } ${TranslationUtils.getStringByKey("general_build_tabbar", "Build")} 32(32.7)"
        // This is a substring match on the text, not a list lookup: with the setting "12,40", user
        // id 4 also shows the label because "4" occurs in "40".
        binding.tvVersionCode.visibility =
            if (Utils.getValueByKey("build_info_shown_users")
                    .contains("${ConstantValues.prefs.currentUser?.id}")
            )
                View.VISIBLE else View.GONE
        Utils.setTheme(activity!!)

        // Guests get notification settings and server defaults at once; getUserProfile later calls
        // notification for any loaded profile and getDefaultSetting again for a guest.
        if (ConstantValues.prefs.currentUser?.userType == "guest") {
            notification()
            getDefaultSetting()
        }

        binding.llHome.setOnClickListener(this)
        binding.llMySalon.setOnClickListener(this)
        binding.llBooking.setOnClickListener(this)
        binding.llShop.setOnClickListener(this)
        binding.llAccount.setOnClickListener(this)
        binding.llCategory.setOnClickListener(this)

        // Returns before any network call, back handler, fragment transaction or update check if
        // the activity is already closing.
        if (activity!!.isDestroyed || activity!!.isFinishing) return

        defaultCurrencyArrayList()
        getUserProfile()

        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is at least started.
        activity!!.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val count = supportFragmentManager.backStackEntryCount
                // With an empty back stack, back needs two presses. A press at 0 s shows the toast
                // and a press at 1 s finishes. A second press at 3 s finds the flag already reset
                // and only shows the toast again.
                if (count <= 0) {
                    if (doubleBackToExitPressedOnce) {
                        finish()
                        return
                    }

                    doubleBackToExitPressedOnce = true
                    Toast.makeText(activity, "Press again to exit", Toast.LENGTH_SHORT).show()

                    Handler(Looper.getMainLooper()).postDelayed(
                        { doubleBackToExitPressedOnce = false },
                        2500
                    )
                } else {
                    // Pops the entry that changeFragment pushed with add = true, returning to the
                    // previous fragment.
                    supportFragmentManager.popBackStack()
                }
            }
        })



        // When both flags are "1", the service-flow menu is shown with its shop item. When only
        // is_shop is "1", the shop-flow menu starts on ShopFragment. When only is_service is "1",
        // the service-flow menu starts on HomeFragment. When both are "0", or the pair matches no
        // branch, no starting fragment is placed here.
        if (Utils.getValueByKey("is_shop") == "1" && Utils.getValueByKey("is_service") == "1") {

            binding.llShopFlowMenu.visibility = View.GONE
            binding.llServiceFlowMenu.visibility = View.VISIBLE
            binding.llShop.visibility = View.VISIBLE

            // Placed without a back-stack entry, so back on the start screen goes to the
            // double-press exit; this is a new HomeFragment, not the homeFragment field that
            // onClick reuses.
            changeFragment(HomeFragment(), "Home", null, false);
            changeViews(binding.ivHome, binding.tvHome)


        } else if (Utils.getValueByKey("is_shop") == "1") {

            binding.llShopFlowMenu.visibility = View.VISIBLE
            binding.llServiceFlowMenu.visibility = View.GONE

            changeFragment(ShopFragment(), "Home", null, false);
            changeViews(binding.ivHome, binding.tvHome)

        } else if (Utils.getValueByKey("is_service") == "1") {

            binding.llShopFlowMenu.visibility = View.GONE
            binding.llServiceFlowMenu.visibility = View.VISIBLE

            changeFragment(HomeFragment(), "Home", null, false);
            changeViews(binding.ivHome, binding.tvHome)

        } else if (Utils.getValueByKey("is_shop") == "0" && Utils.getValueByKey("is_service") == "0") {

            binding.llShopFlowMenu.visibility = View.GONE
            binding.llServiceFlowMenu.visibility = View.VISIBLE
            binding.llShop.visibility = View.GONE
        }
        // The cmd checks run after the start fragment is placed and replace it; -1 is the default
        // when no cmd was sent. Commands 1, 6 and 2 act only when is_service is "1", while 3, 4
        // and 10 act regardless.
        if (intent.getIntExtra("cmd", -1) == 1 && Utils.getValueByKey("is_service") == "1") {
            changeFragment(BookingFragment(), "Home", null, false);
            changeViews(binding.ivBooking, binding.tvBooking)
        } else if (intent.getIntExtra(
                "cmd",
                -1
            ) == 6 && Utils.getValueByKey("is_service") == "1"
        ) {
            // cmd 6 forwards the intent's id string to BookingPaymentFragment under the key id.
            val bundle = Bundle()
            bundle.putString("id", intent.getStringExtra("id"))
            ConstantValues.gotoFragmentWithArgument(
                supportFragmentManager,
                BookingPaymentFragment(),
                bundle,
                true
            )
        } else if (intent.getIntExtra(
                "cmd",
                -1
            ) == 2 && Utils.getValueByKey("is_service") == "1"
        ) {
            // Opening the shop from cmd 2 resets the cart count to 0 and writes the user back to
            // prefs; with no current user the count is left alone.
            if (ConstantValues.prefs.currentUser != null) {
                val user = ConstantValues.prefs.currentUser!!
                user.userCartCount = 0
                ConstantValues.prefs.currentUser = user
            }
            // Unlike the other cmd screens opened through changeFragment, this one is pushed onto
            // the back stack, so back returns to the start fragment.
            changeFragment(ShopFragment(), "Shop", null, true);
            changeViews(binding.ivShop, binding.tvShop)
        } else if (intent.getIntExtra(
                "cmd",
                -1
            ) == 3
        ) {
            // cmd 3 passes the intent's id extra under the key position to the fragment from
            // Utils.productDetails.
            val bundle = Bundle()
            bundle.putString("position", intent.getStringExtra("id"))
            ConstantValues.gotoFragmentWithArgument(
                supportFragmentManager,
                Utils.productDetails(),
                bundle,
                true
            )
            // Highlights the service-flow shop item when Utils.viewHideShow("is_service") is true,
            // otherwise the shop-flow home item; cmds 4 and 10 choose the account item with the
            // same test.
            if (Utils.viewHideShow("is_service"))
                changeViews(binding.ivShop, binding.tvShop)
            else changeViews(binding.ivHomeShop, binding.tvHomeShop)
        } else if (intent.getIntExtra("cmd", -1) == 4) {
            val bundle = Bundle()
            changeFragment(AccountFragment(), "AccountFragment", bundle, false);
            if (Utils.viewHideShow("is_service"))
                changeViews(binding.ivAccount, binding.tvAccount)
            else changeViews(binding.ivAccountShop, binding.tvAccountShop)
        } else if (intent.getIntExtra(
                "cmd",
                -1
            ) == 10
        ) {
            // cmd 10 opens MyProfileFragment with isFromHome set to true.
            val bundle = Bundle()
            bundle.putBoolean("isFromHome", true)
            changeFragment(MyProfileFragment(), "MyProfileFragment", bundle, false);
            if (Utils.viewHideShow("is_service"))
                changeViews(binding.ivAccount, binding.tvAccount)
            else changeViews(binding.ivAccountShop, binding.tvAccountShop)
        }
        // These run last, after the menu and starting fragment exist. checkInAppUpdate creates the
        // manager that onResume later relies on. shopFlowMenu reads the menu visibility set above,
        // and checkServiceAvailable may then change item visibility again from the server's
        // answer.
        checkInAppUpdate()
        shopFlowMenu()
        checkServiceAvailable()
    }

    /**
     * Fetches the profile only for a logged-in user and stores the result in both App.user and
     * prefs. A non-2xx response only logs its error body, and onError ignores failures, so
     * App.user keeps its previous value in both cases.
     */
    private fun getUserProfile() {
        if (ConstantValues.prefs.isUserLogin) {
            // The request runs on a new thread, and its callbacks are delivered on the main
            // thread.
            RetrofitClient.getApi().getProfile()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Response<Auth>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(response: Response<Auth>) {
                        Log.d("TAG", "Status Code: " + response.code())
                        Log.d("TAG", "isSuccessful Status Code: " + response.isSuccessful)
                        if (response.isSuccessful) {
                            notification()
                            App.user = response.body()!!.user
                            if (App.user!!.userType == "guest") {
                                getDefaultSetting()
                            }
                            ConstantValues.prefs.currentUser = App.user
                            Log.i("TAG", "user: " + response.body()!!.user.isAppliedMerchant)
                        } else {
                            val errBody = response.errorBody()
                            val str_error = errBody?.string()
                            Timber.tag("MyTag").d("Unknown error: %s", str_error)
                        }
                    }

                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
        }
    }

    /**
     * Loads server defaults for gender and country and writes them onto currentUser each time. It
     * assumes currentUser and its country are set; if either is null, onSuccess throws. The
     * last-selected ids are set only when lastSelectedGenderId is null or empty.
     */
    private fun getDefaultSetting() {
        val helper = RetrofitHelper(activity)
        val call = helper.api().defaultSetting()

        helper.callApi(
            activity,
            call,
            object : RetrofitHelper.ConnectionCallBack {

                override fun onSuccess(body: Response<ResponseBody>) {
                    // The body is read as a raw string and parsed with JSONObject; getString
                    // throws on a missing key and toInt on a non-numeric id, and the rest of the
                    // callback then doesn't run.
                    val user = body.body()!!.string()
                    Log.i("TAG", "onNext user:$user ")

                    val jsonUser = JSONObject(user)
                    ConstantValues.prefs.currentUser!!.gender_id =
                        jsonUser.getString("default_gender").toInt()
                    ConstantValues.prefs.currentUser!!.gender = jsonUser.getString("gender_name")
                    ConstantValues.prefs.currentUser!!.country!!.name =
                        jsonUser.getString("country_name")
                    ConstantValues.prefs.currentUser!!.country!!.id =
                        jsonUser.getString("country_id").toInt()
                    ConstantValues.prefs.currentUser!!.country!!.countryCode =
                        jsonUser.getString("country_code")
                    ConstantValues.prefs.currentUser!!.country!!.countryCode =
                        jsonUser.getString("default_country")

                    // keep an already selected gender and country
                    if (ConstantValues.prefs.lastSelectedGenderId != null) {
                        if (ConstantValues.prefs.lastSelectedGenderId!!.isEmpty()) {
                            // toInt().toString() stores the id in plain numeric form, so "07" is
                            // saved as "7".
                            ConstantValues.prefs.lastSelectedGenderId =
                                jsonUser.getString("default_gender").toInt().toString()
                            ConstantValues.prefs.lastSelectedCountryId =
                                jsonUser.getString("country_id").toInt().toString()
                        }
                    } else {
                        ConstantValues.prefs.lastSelectedGenderId =
                            jsonUser.getString("default_gender").toInt().toString()
                        ConstantValues.prefs.lastSelectedCountryId =
                            jsonUser.getString("country_id").toInt().toString()

                    }
                    // Only an empty stored gender name is replaced, and the country name is set
                    // alongside it.
                    if (ConstantValues.prefs.lastSelectedGender!!.isEmpty()) {
                        ConstantValues.prefs.setLastSelectedGender(jsonUser.getString("gender_name"))
                        ConstantValues.prefs.setLastSelectedCountry(jsonUser.getString("country_name"))
                    }

                }

                override fun onError(code: Int, error: String) {
                    Log.i("error", error)
                    Log.i("code", code.toString())
                }

            })


    }

    /**
     * Replaces the contents of App.defaultCurrencyArrayList with the server list. clear runs only
     * after a successful response arrives, so a failed response or error leaves the previous
     * contents in place.
     */
    fun defaultCurrencyArrayList() {
        val call = RetrofitClient.getApi().getCurrencies()
        call.subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                Observer<Response<java.util.ArrayList<DefaultCurrency>>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: Response<java.util.ArrayList<DefaultCurrency>>) {
                    if (t.isSuccessful) {
                        App.defaultCurrencyArrayList.clear()
                        App.defaultCurrencyArrayList.addAll(t.body()!!)
                    }
                }

                override fun onError(e: Throwable) {
                    Log.i("TAG", "onError: " + e.message)
                }

                override fun onComplete() {}

            })
    }

    /**
     * Each branch is checked separately, but only one can match the clicked view. Home reuses the
     * single homeFragment instance without a back-stack entry, while the others push a new
     * fragment. Only the account item clears App.getMenu and moves the highlight.
     */
    override fun onClick(v: View?) {
        if (v == binding.llHome) {
            changeFragment(homeFragment, "Home", null, false)
        }
        if (v == binding.llMySalon) changeFragment(MySalonFragment(), "MySalon", null, true)
        if (v == binding.llBooking) changeFragment(BookingFragment(), "Booking", null, true);
        if (v == binding.llShop) changeFragment(ShopFragment(), "Shop", null, true)

        if (v == binding.llCategory) changeFragment(CategoryFragment(), "Category", null, true)
        if (v == binding.llAccount) {
            App.getMenu.clear()
            changeFragment(AccountFragment(), "account", null, true)
            changeViews(binding.ivAccount, binding.tvAccount)
        }
    }

    /**
     * Resets every icon in both menus to coolGray and every label to one fixed colour. It then
     * paints only the passed icon and label with Utils.dynamicColor. Each shown caller passes the
     * icon and label of one menu item, so that item alone stands out.
     */
    fun changeViews(ivActive: AppCompatImageView, tvActive: LocalizedTextView) {
        // service flow icon
        binding.ivHome.setColorFilter(
            ContextCompat.getColor(
                activity!!,
                R.color.coolGray
            )
        )
        binding.ivMySalon.setColorFilter(
            ContextCompat.getColor(
                activity!!,
                R.color.coolGray
            )
        )
        binding.ivBooking.setColorFilter(
            ContextCompat.getColor(
                activity!!,
                R.color.coolGray
            )
        )
        binding.ivShop.setColorFilter(
            ContextCompat.getColor(
                activity!!,
                R.color.coolGray
            )
        )
        binding.ivAccount.setColorFilter(
            ContextCompat.getColor(
                activity!!,
                R.color.coolGray
            )
        )
        binding.ivCategory.setColorFilter(
            ContextCompat.getColor(
                activity!!,
                R.color.coolGray
            )
        )

        // shop flow icon
        binding.ivHomeShop.setColorFilter(
            ContextCompat.getColor(
                activity!!,
                R.color.coolGray
            )
        )
        binding.ivCategoryShop.setColorFilter(
            ContextCompat.getColor(
                activity!!,
                R.color.coolGray
            )
        )
        binding.ivNotificationShop.setColorFilter(
            ContextCompat.getColor(
                activity!!,
                R.color.coolGray
            )
        )
        binding.ivCartShop.setColorFilter(
            ContextCompat.getColor(
                activity!!,
                R.color.coolGray
            )
        )
        binding.ivAccountShop.setColorFilter(
            ContextCompat.getColor(
                activity!!,
                R.color.coolGray
            )
        )

        // service flow text
        val color = Color.parseColor("#aeaeb2")
        binding.tvHome.setTextColor(color)
        binding.tvMySalon.setTextColor(color)
        binding.tvBooking.setTextColor(color)
        binding.tvShop.setTextColor(color)
        binding.tvAccount.setTextColor(color)
        binding.tvCategory.setTextColor(color)

        // shop flow text
        binding.tvHomeShop.setTextColor(color)
        binding.tvCategoryShop.setTextColor(color)
        binding.tvNotificationShop.setTextColor(color)
        binding.tvCartShop.setTextColor(color)
        binding.tvAccountShop.setTextColor(color)

        tvActive.setTextColor(Utils.dynamicColor())
        ivActive.setColorFilter(Utils.dynamicColor())
    }

    /**
     * With add true, the transaction is pushed onto the back stack under title, so back or the
     * home button pops it. With add false, the container is replaced with no back entry. Non-null
     * args overwrite the fragment's arguments before commit, which schedules the transaction
     * rather than running it at once.
     */
    fun changeFragment(
        fragment: Fragment,
        title: String?,
        args: Bundle?,
        add: Boolean
    ) {

        val transaction: FragmentTransaction
        if (add) {
            transaction = supportFragmentManager.beginTransaction().addToBackStack(title)
        } else {
            transaction = supportFragmentManager.beginTransaction()
        }
        if (args != null) fragment.arguments = args


        transaction
            .replace(R.id.container, fragment)
            .commit()
    }


    /**
     * Once checkInAppUpdate has created a manager, every resume re-queries the update state
     * through immediateUpdate.
     */
    override fun onResume() {
        super.onResume()
        if (appUpdateManager != null) {
            immediateUpdate()
        }

        // Registered on each resume and removed in onPause, so registrations stay paired; on
        // Android 13 and later RECEIVER_NOT_EXPORTED keeps other apps from delivering to it.
        val filter = IntentFilter("CART_COUNT_BROADCAST")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(cartUpdate, filter, RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(cartUpdate, filter)
        }
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(cartUpdate)
    }

    /**
     * Removes the install listener from the current manager before the activity is destroyed.
     */
    override fun onDestroy() {
        appUpdateManager?.unregisterListener(listener)
        super.onDestroy()
    }

    /**
     * Ignores the broadcast's extras and re-reads the cart count from prefs, showing the badge
     * only for a count above 0; currentUser!! throws if no user is stored.
     */
    private val cartUpdate: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Timber.tag("TAG").d("onReceive userCartCount : ${ConstantValues.prefs.currentUser!!.userCartCount}")
            binding.tvCartBudgetCount.text =
                "${ConstantValues.prefs.currentUser!!.userCartCount}"
            binding.tvCartBudgetCount.visibility =
                if (ConstantValues.prefs.currentUser!!.userCartCount > 0) View.VISIBLE else View.GONE

        }
    }

    /**
     * Sends the bearer token, the device id and an empty map, then stores the is_notification
     * integer from the response in prefs. Parsing failures are caught and ignored, a null body
     * included, and onError does nothing, so the stored setting is unchanged on failure.
     */
    fun notification() {
        val helper = RetrofitHelper(activity)
        val call = helper.api()
            .notificationSetting(
                "Bearer ${ConstantValues.API_TOKEN}",
                ConstantValues.deviceId(activity),
                HashMap()
            )
        helper.callApi(activity,
            call,
            object : RetrofitHelper.ConnectionCallBack {

                override fun onSuccess(body: Response<ResponseBody>) {
                    val str_response = body.body()?.string()
                    try {
                        val jsonObject = JSONObject(str_response!!)
                        if (jsonObject.getInt("is_notification") == 1) {
                            ConstantValues.prefs.setNotification(JSONObject(str_response).getInt("is_notification"))
                        } else {
                            ConstantValues.prefs.setNotification(JSONObject(str_response).getInt("is_notification"))
                        }
                    } catch (e: Exception) {
                    }
                }

                override fun onError(code: Int, error: String) {
                }

            })
    }

    // service available
    fun checkServiceAvailable() {
        // Asks the server whether salon and shop services exist for the saved country and gender
        // ids, saves both flags to prefs and sets menu item visibility from them. The progress
        // indicator shown here is hidden in both callbacks.
        showProgress()

        val map = HashMap<String, String?>()
        // A null id is sent as the text "null", because Kotlin's toString on a nullable value
        // produces it.
        map["country_id"] = ConstantValues.prefs.lastSelectedCountryId.toString()
        map["gender_id"] = ConstantValues.prefs.lastSelectedGenderId.toString()

        val helper = RetrofitHelper(activity)
        val call =
            helper.api().checkServiceAvailable("Bearer ${ConstantValues.API_TOKEN}", map)
        helper.callApi(
            activity,
            call,
            object : RetrofitHelper.ConnectionCallBack {

                override fun onSuccess(body: Response<ResponseBody>) {
                    val str_response = body.body()?.string()
                    // JSONObject throws on a null or malformed body and getInt on a missing key;
                    // the lines after the failing call then don't run.
                    val jsonObject = JSONObject(str_response)
                    Log.d("TAG", "onSuccess:jsonData  $jsonObject")
                    is_Salon = jsonObject.getInt("is_salon")
                    isShop = jsonObject.getInt("is_shop")
                    ConstantValues.prefs.setSalon(is_Salon)
                    ConstantValues.prefs.setShop(isShop)
                    hideProgress()
                    // When both flags are 0, GenderNotFoundActivity opens with a callback that
                    // repeats this check. With 1/1, every service-flow item except category is
                    // shown. Shop-only shows category and shop, and salon-only hides those two.
                    // Other combinations change only llAccount, which is always made visible.
                    if ((isShop == 0 && is_Salon == 0)) {
                        val intent = Intent(activity, GenderNotFoundActivity::class.java)
                        activityLauncher.launch(intent) {
                            checkServiceAvailable()
                        }
                    } else if (isShop == 1 && is_Salon == 1) {
                        binding.llHome.visibility = View.VISIBLE
                        binding.llBooking.visibility = View.VISIBLE
                        binding.llMySalon.visibility = View.VISIBLE
                        binding.llShop.visibility = View.VISIBLE
                        binding.llCategory.visibility = View.GONE

                    } else if (is_Salon == 0 && isShop == 1) {
                        binding.llHome.visibility = View.GONE
                        binding.llBooking.visibility = View.GONE
                        binding.llMySalon.visibility = View.GONE
                        binding.llCategory.visibility = View.VISIBLE
                        binding.llShop.visibility = View.VISIBLE

                    } else if (isShop == 0 && is_Salon == 1) {
                        binding.llShop.visibility = View.GONE
                        binding.llCategory.visibility = View.GONE
                        binding.llHome.visibility = View.VISIBLE
                        binding.llBooking.visibility = View.VISIBLE
                        binding.llMySalon.visibility = View.VISIBLE
                    }
                    binding.llAccount.visibility = View.VISIBLE
                }

                override fun onError(code: Int, error: String) {
                    hideProgress()
                    validJson(error.toString())
                }
            })
    }

    /**
     * Re-reads update info on resume. An update already in progress restarts the immediate flow
     * through the same launcher, and a downloaded one goes to notifyUser. A canceled or failed
     * install reruns checkInAppUpdate with a fresh manager. The complete and failure listeners
     * only log, and exceptions here are printed and swallowed.
     */
    private fun immediateUpdate() {
        try {

            appUpdateManager?.let { data ->
                data.appUpdateInfo.addOnCompleteListener(OnCompleteListener<AppUpdateInfo?> {
                    Log.i("TAG", "immediateUpdate: complete")
                })
                data.appUpdateInfo.addOnFailureListener(OnFailureListener {
                    Log.i("TAG", "immediateUpdat: fail")
                })
                data.appUpdateInfo.addOnSuccessListener { updateInfo: AppUpdateInfo ->
                    Log.i("TAG", "immediateUpdate: success")
                    // DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS means an update started through this
                    // API is still running, so the immediate flow is shown again.
                    if (updateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        appUpdateManager!!.startUpdateFlowForResult(
                            updateInfo,
                            activityResultLauncher,
                            AppUpdateOptions.newBuilder(IMMEDIATE).build()
                        )
                    } else if (updateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        notifyUser()
                    } else if (updateInfo.installStatus() == InstallStatus.CANCELED || updateInfo.installStatus() == InstallStatus.FAILED) {
                        checkInAppUpdate()
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Registered on each new manager in checkInAppUpdate; removed in notifyUser, in onDestroy and
     * before a new manager replaces the old one. It only looks at the DOWNLOADING state.
     */
    val listener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADING) {
            state.bytesDownloaded()
            state.totalBytesToDownload()
        }
    }

    /**
     * Reached when an update flow returns RESULT_OK or a resume finds the update downloaded;
     * completeUpdate asks Play Core to finish installing it, then the listener is removed.
     */
    private fun notifyUser() {
        appUpdateManager?.let { data ->
            isUpdateAvailable = false
            data.completeUpdate()
            data.unregisterListener(listener)
        }
    }

    /**
     * Creates a new AppUpdateManager on each call, first unregistering the listener from the
     * previous one so only the current manager reports install state. When Play reports an
     * available update that allows the immediate type, isUpdateAvailable is set and the flow
     * starts; any other result only logs or does nothing.
     */
    private fun checkInAppUpdate() {
        try {
            appUpdateManager?.unregisterListener(listener)
            appUpdateManager = AppUpdateManagerFactory.create(activity)
            appUpdateManager?.registerListener(listener)

            appUpdateManager?.let { data ->
                data.appUpdateInfo.addOnSuccessListener {
                    if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && it.isUpdateTypeAllowed(IMMEDIATE)
                    ) {
                        isUpdateAvailable = true
                        requestUpdate(it)
                    } else if (it.updateAvailability() == UpdateAvailability.UPDATE_NOT_AVAILABLE) {
                        Log.i("TAG", "checkInAppUpdate: update not available")
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null info is ignored; appUpdateManager!! relies on checkInAppUpdate having set the manager
     * before its success listener calls here.
     */
    private fun requestUpdate(appUpdateInfo: AppUpdateInfo?) {
        appUpdateInfo?.let {
            appUpdateManager!!.startUpdateFlowForResult(
                it,
                activityResultLauncher,
                AppUpdateOptions.newBuilder(IMMEDIATE).build()
            )
        }
    }

    /**
     * Paints the cart badge as an oval in the dynamic colour and shows it only for a count above
     * 0, the same rule the cartUpdate receiver applies. It then shows the items of whichever menu
     * onCreate left visible and wires the shop-flow items. Among those, only the account item
     * clears App.getMenu and moves the highlight.
     */
    private fun shopFlowMenu() {
        binding.tvCartBudgetCount.background =
            Shapes().createOvalDrawable(
                activity,
                Utils.dynamicStrColor(),
                25f
            )

        binding.tvCartBudgetCount.text = "${ConstantValues.prefs.currentUser!!.userCartCount}"
        binding.tvCartBudgetCount.visibility =
            if (ConstantValues.prefs.currentUser!!.userCartCount > 0) View.VISIBLE else View.GONE

        if (binding.llServiceFlowMenu.visibility == View.VISIBLE) {

            binding.llHome.visibility = View.VISIBLE
            binding.llBooking.visibility = View.VISIBLE
            binding.llMySalon.visibility = View.VISIBLE
            binding.llShop.visibility = View.VISIBLE
            binding.llCategory.visibility = View.GONE
            binding.llAccount.visibility = View.VISIBLE

        } else {
            binding.llHomeShop.visibility = View.VISIBLE
            binding.llCategoryShop.visibility = View.VISIBLE
            binding.llNotificationShop.visibility = View.VISIBLE
            binding.llCartShop.visibility = View.VISIBLE
            binding.llAccountShop.visibility = View.VISIBLE
        }

        binding.llHomeShop.setOnClickListener {
            changeFragment(ShopFragment(), "Shop", null, true)
        }
        binding.llCategoryShop.setOnClickListener {
            changeFragment(CategoryFragment(), "Category", null, true)
        }
        binding.llCartShop.setOnClickListener {
            changeFragment(HomeCartFragment(), "HomeCartFragment", null, true)
        }
        binding.llNotificationShop.setOnClickListener {
            changeFragment(NotificationFragment(), "NotificationFragment", null, true)
        }
        binding.llAccountShop.setOnClickListener {
            App.getMenu.clear()
            changeViews(binding.ivAccountShop, binding.tvAccountShop)
            changeFragment(AccountFragment(), "AccountFragment", null, true)
        }
    }

    /**
     * Hides the toolbar together with its separator; showToolbar restores both.
     */
    fun hideToolbar(){
        binding.toolbar.visibility = View.GONE
        binding.toolbarSeperator.visibility = View.GONE
    }
    fun showToolbar(){
        binding.toolbar.visibility = View.VISIBLE
        binding.toolbarSeperator.visibility = View.VISIBLE
    }

    /**
     * The home button pops one back-stack entry, and the item is still passed to the superclass,
     * whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            supportFragmentManager.popBackStack()
        }
        return super.onOptionsItemSelected(item)
    }

}
