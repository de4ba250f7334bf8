/*
 * Holds process-wide app settings and session state as mutable companion fields, plus helpers for
 * intents, fragment navigation and cart, review and save requests. Lazy singletons such as prefs
 * and the loading dialogs are built from App.instance on first use. Fragment helpers replace
 * whatever is in R.id.container. Each request helper shows a ProgressBar, calls RetrofitClient.api
 * on a new thread, handles the answer on the main thread and reports through a listener. When
 * adding to the cart returns 403 with isMerchantDuplicate 1, a three-way dialog lets the user
 * clear the cart and retry, and a successful retry opens CartFragment. A countdown helper keeps
 * one running timer per TextView.
 */
package com.cyrilin.hi5.utils.constants

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.api.ApiErrorResponse
import com.cyrilin.hi5.data.api.RetrofitClient
import com.cyrilin.hi5.data.api.RetrofitHelper
import com.cyrilin.hi5.data.api.ToastMessageErrorView
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.data.app.SessionControllers
import com.cyrilin.hi5.data.model.CategoryDynamicData
import com.cyrilin.hi5.data.model.Products
import com.cyrilin.hi5.data.model.addQuantityToCart.AddSubQuantityToCart
import com.cyrilin.hi5.data.model.addToCart.AddToCart
import com.cyrilin.hi5.data.model.addToCart.ErrorAddToCart
import com.cyrilin.hi5.data.model.brand.BrandsProductData
import com.cyrilin.hi5.data.model.generalResponse.GeneralResponse
import com.cyrilin.hi5.data.model.getCarts.Cart
import com.cyrilin.hi5.data.model.products.Product
import com.cyrilin.hi5.data.model.shippingAddress.DropOffAddress
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.dialogs.GenericMerchantDialogues
import com.cyrilin.hi5.ui.main.views.dialogs.LoadingDialog
import com.cyrilin.hi5.ui.main.views.fragments.carts.CartFragment
import com.cyrilin.hi5.ui.main.views.fragments.supplier.SupplierDetailsFragment
import com.cyrilin.hi5.utils.GeocoderUtils
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.Toasty
import com.cyrilin.hi5.utils.globalInterfaces.OnYesNoMerchantClickListener
import com.cyrilin.hi5.utils.interfaces.OnCompletedListener
import com.cyrilin.hi5.utils.interfaces.OnCompletedListenerDynamic
import com.cyrilin.hi5.utils.translation.TranslationUtils
import com.sdsmdg.tastytoast.TastyToast
import com.wardellbagby.rxcountdowntimer.RxCountDownTimer

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

import okhttp3.ResponseBody

import retrofit2.Response

class ConstantValues {
    companion object {
        var countryCode = "PK"
        @JvmName("countryCodeSet") fun setCountryCode(code: String) { countryCode = code }
        var countryIdUser = ""
        var IS_RTL = 0
        var IS_USER_LOGGED_IN = false
        var isDropOffAddress: Boolean = false
        @JvmName("isDropOffAddressGet") fun isDropOffAddress() = isDropOffAddress
        var isreorder: Boolean = false
        @JvmName("isreorderSet") fun setIsreorder(reorder: Boolean) { isreorder = reorder }
        const val mustHaveLength = 6
        /**
         * Requires at least one uppercase letter, one lowercase letter, one digit and one of the
         * listed symbols, with eight or more characters in total; for example "Abcdef1!" matches
         * and "abcdef1!" does not.
         */
        const val passVal =
            "^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[#?!@$%^&*-]).{8,}$"
        const val App_Logo = "App_Logo"
        const val HandlerDelayTime = 3
        const val MinLength = 2
        /**
         * Accepts one or more ASCII letters, spaces or periods, so names containing digits or
         * accented letters are rejected.
         */
        const val NameRegex = "[ .a-zA-Z]+"
        const val PasswordMinLength = 6

        private const val TAG = "ConstantValues"
        private val timberLog = TimberLog(TAG)
        var isMaintenanceMode = false
        const val SELECTE_MENU = "SELECTE_MENU"
        const val CART_COUNT_BROADCAST = "CART_COUNT_BROADCAST"
        const val MERCHANT_SETTING_DATA = "MERCHANT_SETTING_DATA"
        var lastCheckedPositionUpgrade = -1
        @JvmName("lastCheckedPositionUpgradeSet") fun setLastCheckedPositionUpgrade(position: Int) { lastCheckedPositionUpgrade = position }
        var TEXTS = HashMap<String, String>()
        const val GPS_REQUEST = 895
        val selectedProduct: ArrayList<Products> = ArrayList()
        var supplierName = ""


        /**
         * Built on first access, so App.instance must already be set by then; every later access
         * returns the same SessionControllers.
         */
        val prefs by lazy {
            SessionControllers(App.instance)
        }
        @JvmName("prefsInstance") fun getPrefs() = prefs

        /**
         * Two separate instances exist: one the user can cancel and one they cannot. Both are
         * bound to App.instance and created lazily.
         */
        val loadingDialogCancelAble by lazy {
            LoadingDialog(
                App.instance,
                true
            )
        }
        val loadingDialogNotCancelAble by lazy {
            LoadingDialog(
                App.instance,
                false
            )
        }

        val geocoderUtils by lazy { GeocoderUtils(App.instance) }
        var URL = "https://dashboard.storefront.example/"
        /**
         * BASE_URL is built once, when the class is initialised, so assigning URL later does not
         * change it.
         */
        var BASE_URL = "${URL}api/v2/"

        var Merchant_ID = "186"

        var languageCode = "en"
        /**
         * Starts as a copy of languageCode's initial string; later changes to languageCode do not
         * carry over.
         */
        var deviceId = languageCode
        var API_TOKEN: String = ""

        var STATIC_MAP_URL =
            "https://maps.googleapis.com/maps/api/staticmap?"


        var DEVICE_OS = "Android"

        /**
         * Overwritten by getFCMToken once Firebase delivers a non-null token; code that reads it
         * before then gets the initial value.
         */
        var FCM_TOKEN =
            "FCM_TOKEN_PLACEHOLDER"

        var languageString = "languageString"

        var PhoneNumberParam = "mobile_no"
        var CountryCodeParam = "country_code"

        /**
         * Locale.ENGLISH keeps the digits ASCII whatever the device language is, so the server
         * always receives a four-digit year, month and day separated by dashes.
         */
        var apiDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

        var latitude = ""
        var longitute = ""
        /**
         * An empty DropOffAddress until setDropOffAddress replaces it, so readers never see null.
         */
        var dropOffAddress: DropOffAddress = DropOffAddress()
        @JvmName("dropOffAddressSet") fun setDropOffAddress(address: DropOffAddress) { dropOffAddress = address }

        var allCategoryData: CategoryDynamicData = CategoryDynamicData()
        @JvmName("allCategoryDataSet") fun setAllCategoryData(data: CategoryDynamicData) { allCategoryData = data }

        const val CURRENT_PAGE: Int = 1

        /**
         * CLEAR_TASK together with NEW_TASK finishes the activities in the target task and makes
         * the new activity its root, so Back cannot return to the caller.
         */
        fun <T> goIntent(from: Context, to: Class<T>): Intent {
            val intent = Intent(from, to)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            )
            return intent
        }

        fun <T> goSimpleIntent(from: Context, to: Class<T>): Intent {
            return Intent(from, to)
        }

        fun <T> goIntentWithOutClear(from: Context, to: Class<T>): Intent {
            return Intent(from, to)
        }

        /**
         * The Bundle is stored as a single extra under tag, so the receiver reads it with
         * getBundleExtra(tag) rather than from the intent's top-level extras.
         */
        fun <T> goIntentWithBundle(
            tag: String,
            bundle: Bundle,
            from: Context,
            to: Class<T>
        ): Intent {
            val intent = Intent(from, to)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(tag, bundle)
            return intent
        }

        /**
         * No task flags are set, so the target opens on top of the caller. The putExtra overload
         * that is used depends on how Product is declared.
         */
        fun <T> goIntentWithProduct(
            tag: String,
            data: Product,
            from: Context,
            to: Class<T>
        ): Intent {
            val intent = Intent(from, to)
            intent.putExtra(tag, data)
            return intent
        }

        /**
         * HashMap is Serializable, so the map travels as one serializable extra under tag, and the
         * task is cleared as in goIntent.
         */
        fun <T> goIntentWithHashMap(
            tag: String,
            bundle: HashMap<String, String>,
            from: Context,
            to: Class<T>
        ): Intent {
            val intent = Intent(from, to)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(tag, bundle)
            return intent
        }

        const val TXT_SIZE = "TXT_SIZE"
        const val COLOR_ACCENT = "COLOR_ACCENT"
        const val BACKGROUND_NOTIFICATION = "BACKGROUND_NOTIFICATION"
        const val FOREGROUND_NOTIFICATION = "FOREGROUND_NOTIFICATION"

        const val NOTIFICATION_ID_BIG_IMAGE = 101
        const val NOTIFICATION_ID = 100
        const val KEY_TASK_DESC = "key_task_desc"
        const val RC_SIGN_IN = 101

        const val APP_ENVIRONMENT = "app_environment"

        /**
         * Reading this property returns nothing useful; each read starts a new asynchronous token
         * fetch through getFCMToken.
         */
        val fCMToken: Unit @JvmName("fCMToken") get() = getFCMToken()

        /**
         * Returns immediately. The token arrives later on Firebase's completion callback, and only
         * then is FCM_TOKEN updated.
         */
        fun getFCMToken() {
            FirebaseMessaging.getInstance().token.addOnCompleteListener(
                OnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        timberLog.e("FCM_Token:Fetching FCM registration token failed " + task.exception)
                        return@OnCompleteListener
                    }
                    // Get new FCM registration token
                    val token = task.result

                    // A successful task with no token only logs the value, so FCM_TOKEN keeps its
                    // previous value.
                    if (token == null) {
                        timberLog.e("FCM_Token:" + token)
                    } else {
                        FCM_TOKEN = token
                        timberLog.e("FCM_Token:" + token)
                    }
                }
            )
        }

        /**
         * Delegates the lookup to TranslationUtils with defaultString as the fallback, and turns
         * the result into a String with toString.
         */
        fun getTranslateFromBackend(langKey: String?, defaultString: String?): String {
            return TranslationUtils.getStringByKey(langKey,defaultString).toString()

        }

        /**
         * Replaces the contents of R.id.container without a tag and optionally records the change
         * on the back stack.
         */
        fun gotoFragmentWithNoArgument(
            fm: FragmentManager,
            fragment: Fragment,
            addToBackStack: Boolean
        ) {
            val transaction = fm.beginTransaction()
            transaction.replace(R.id.container, fragment)

            if (addToBackStack) {
                // The fragment is given no tag in this transaction, so the entry is named with
                // whatever tag the fragment already had. A fresh fragment has none, so
                // removeFragmentFromBackStackByClass cannot find this entry.
                transaction.addToBackStack(fragment.tag)
            }
            // commit is queued rather than run at once, and it throws if the activity has already
            // saved its state.
            transaction.commit()
        }

        /**
         * Scans the entries from the oldest upward, resolves each entry's name as a fragment tag
         * and pops at the first fragment of the given class, then stops.
         */
        fun removeFragmentFromBackStackByClass(manager: FragmentManager, fragmentClass: Class<out Fragment>) {
            for (i in 0 until manager.backStackEntryCount) {
                val fragmentEntry = manager.getBackStackEntryAt(i)
                val fragment = manager.findFragmentByTag(fragmentEntry.name)

                // The check compares exact classes, so an instance of a subclass does not match.
                if (fragment != null && fragment::class.java == fragmentClass) {
                    // POP_BACK_STACK_INCLUSIVE removes the matching entry and every entry added
                    // after it; the pop is queued on the manager, not run at once.
                    manager.popBackStack(fragmentEntry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    break
                }
            }
        }


        @JvmName("gotoFragmentWithArgumentOf") fun FragmentManager.gotoFragmentWithArgument(frag: Fragment, bundle: Bundle, addToBackStack: Boolean) =
            gotoFragmentWithArgument(this, frag, bundle, addToBackStack)

        fun gotoFragmentWithArgument(
            manager: FragmentManager,
            frag: Fragment,
            bundle: Bundle,
            addToBackStack: Boolean
        ) {
            val transaction = manager.beginTransaction()
            // Arguments are set before the transaction runs. Fragment.setArguments throws once the
            // fragment is added and its state has been saved, so pass a fresh instance.
            frag.arguments = bundle
            // tagged with its class, so the entry's name finds it (removeFragmentFromBackStackByClass)
            transaction.replace(R.id.container, frag, frag.javaClass.name)
            if (addToBackStack) transaction.addToBackStack(frag.tag)
            transaction.commit()
        }

        /**
         * Performs the same replace as gotoFragmentWithArgument but gives no tag, so its
         * back-stack entry is named by the fragment's existing tag, if it has one.
         */
        fun addFragmentWithArgument(
            fm: FragmentManager,
            fragment: Fragment,
            bundle: Bundle,
            addToBackStack: Boolean
        ) {
            val transaction = fm.beginTransaction()
            fragment.arguments = bundle
            transaction.replace(R.id.container, fragment)
            if (addToBackStack) {
                transaction.addToBackStack(fragment.tag)
            }
            transaction.commit()
        }

        /**
         * The activity parameter is not used. The ID is the device's ANDROID_ID with a literal
         * suffix appended, and the suffix does not follow Merchant_ID if that field changes.
         */
        fun deviceId(activity: Activity): String {
            return Settings.Secure.getString(
                App.instance.contentResolver,
                Settings.Secure.ANDROID_ID
            ) + "_186"
        }

        fun <T> goIntentWithoutClear(from: Context, to: Class<T>): Intent {
            return Intent(from, to)
        }

        /**
         * Both extensions share one JVM name; their parameter lists differ, so they still compile.
         * Each forwards to the matching function below.
         */
        @JvmName("preventDoubleClickOf") fun View.preventDoubleClick() = preventDoubleClick(this)
        @JvmName("preventDoubleClickOf") fun View.preventDoubleClick(time: Long) = preventDoubleClick(this, time)

        /**
         * Disables the view at once and re-enables it 500 ms later, so a second tap within that
         * window is ignored.
         */
        fun preventDoubleClick(view: View) {
            view.isEnabled = false
            enabledView(view)
        }

        fun preventDoubleClick(view: View, time: Long) {
            view.isEnabled = false
            enabledView(view, time)
        }

        /**
         * Hides the soft keyboard attached to the view's window; the view only supplies the window
         * token.
         */
        fun hideKeyBoard(activity: Activity, view: View) {
            val inputMethodManager: InputMethodManager =
                activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }

        private fun enabledView(view: View) {
            // Posting to the main looper ensures isEnabled is changed on the UI thread, even when
            // the caller is on another thread.
            Handler(Looper.getMainLooper()).postDelayed({ view.isEnabled = true }, 500)

        }

        private fun enabledView(view: View, time: Long) {
            Handler(Looper.getMainLooper()).postDelayed({ view.isEnabled = true }, time)
        }

        // Value sent to toggle the saved state: "0" unsaves, "1" saves
        fun getSavedValue(productSaved: Boolean): String {
            return if (productSaved) {
                "0"
            } else {
                "1"
            }
        }

        /**
         * Sends a caller-built map, so variant fields the caller put in it reach the server
         * unchanged. The HTTP status then decides the outcome: 400 logs the user out, 422 and 403
         * show server errors or the merchant dialog, and 200 passes the body to param. Other
         * statuses do nothing apart from hiding the bar.
         */
        fun addToCartWithHaveVariantsRequest(
            fm: FragmentManager,
            activity: Activity,
            map: HashMap<String, String>,
            data: Product,
            progressBar: ProgressBar,
            param: OnCompletedListenerDynamic<AddToCart>
        ) {
            progressBar.visibility = View.VISIBLE
            // The request runs on a new thread and the results come back on the main thread, which
            // is why the views can be touched in onNext.
            RetrofitClient.api
                .addToCart(
                    map
                )
                .subscribeOn(
                    Schedulers.newThread()
                )
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe(
                    object : Observer<Response<AddToCart>> {
                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(t: Response<AddToCart>) {
                            // Retrofit delivers non-2xx answers to onNext as well, with a null
                            // body and an errorBody, so every status is handled here.
                            if (t.code() == 400) {
                                prefs.logoutUser(activity)
                            } else if (t.code() == 422) {
                                // A missing error body or unreadable JSON lands in the catch
                                // below, which shows the exception message instead.
                                val s = t.errorBody()?.string()
                                try {
                                    val cart = Gson().fromJson(
                                        s,
                                        ErrorAddToCart::class.java
                                    )
                                    // Only the first error in the list is shown, even when the
                                    // server returns several.
                                    TastyToast.makeText(
                                        activity, cart.errors[0].message, TastyToast.LENGTH_SHORT,
                                        TastyToast.ERROR
                                    )

                                } catch (ex: Exception) {
                                    TastyToast.makeText(
                                        activity, "Exception " + ex.message, TastyToast.LENGTH_SHORT,
                                        TastyToast.ERROR
                                    )
                                }

                            } else if (t.code() == 403) {
                                // Unlike the 422 branch, this body is read and parsed outside the
                                // try, so only the dialog building is guarded.
                                val s = t.errorBody()!!.string()
                                val cart = Gson().fromJson(
                                    s, ErrorAddToCart::class.java
                                )
                                try {
                                    // A flag of 1 means the product is from a different merchant
                                    // than the current cart, and the user must choose what to do.
                                    if (cart.errors[0].isMerchantDuplicate == 1) {

                                        // The arguments are, in order, the title, the message, and
                                        // the labels for continue, skip and see the current
                                        // merchant's products, each looked up through
                                        // getTranslateFromBackend with an English fallback.
                                        GenericMerchantDialogues.showDialogue(activity,
                                            "",


                                            cart.errors[0].message,
                                            getTranslateFromBackend("product_same_merchant_countinue","continue"),
                                            getTranslateFromBackend("product_same_merchant_skip","Skip"),
                                            getTranslateFromBackend("product_same_merchant_see_current_merchants_products","See current merchant's products"),
                                            object :
                                                OnYesNoMerchantClickListener {
                                                override fun onYesClick() {
                                                    // "Continue" empties the whole cart for this token
                                                    // and device first. Only a 200 from that call
                                                    // re-sends the original map through
                                                    // addVariantProductClearCart, so the add never runs
                                                    // against a cart that still holds another merchant's
                                                    // items.
                                                    val retrofit =
                                                        RetrofitHelper(activity)
                                                    val call = retrofit.api()
                                                        .deleteAllCartNative(
                                                            "Bearer ${ConstantValues.API_TOKEN}",
                                                            ConstantValues.deviceId(activity)

                                                        )
                                                    retrofit.callApi(activity,
                                                        call,
                                                        object : RetrofitHelper.ConnectionCallBack {
                                                            override fun onSuccess(t: Response<ResponseBody>) {
                                                                if (t.code() == 200) {
                                                                    addVariantProductClearCart(activity, map, progressBar, param, cart, fm)

                                                                }

                                                            }

                                                            override fun onError(code: Int, error: String) {
                                                                TastyToast.makeText(
                                                                    activity,
                                                                    "" + error,
                                                                    TastyToast.LENGTH_SHORT,
                                                                    TastyToast.ERROR
                                                                )
                                                            }
                                                        })
                                                }

                                                // "Skip" closes the dialog and leaves the cart and
                                                // the product untouched.
                                                override fun onNoClick() {

                                                }

                                                // Opens the supplier screen of the merchant that
                                                // already fills the cart, using the ID and name from
                                                // the 403 error.
                                                override fun onMerchantProduct() {
                                                    val bundle = Bundle()
                                                    val dataBrand = BrandsProductData()
                                                    dataBrand.id =
                                                        cart.errors[0].merchantId
                                                    dataBrand.name =
                                                        cart.errors[0].merchantName
                                                    bundle.putSerializable(
                                                        "BrandsProductData",
                                                        dataBrand
                                                    )

                                                    // The caller's ondismiss runs before the navigation.
                                                    param.ondismiss()

                                                    gotoFragmentWithArgument(
                                                        fm,
                                                        SupplierDetailsFragment(),
                                                        bundle,
                                                        true
                                                    )

                                                }
                                            })
                                    } else if (cart.errors[0].isMerchantDuplicate == 0) {
                                        // A flag of 0 shows the message as a long toast; any other
                                        // value shows nothing.
                                        Toast.makeText(
                                            activity,
                                            cart.errors[0].message.toString(),
                                            Toast.LENGTH_LONG
                                        ).show()
                                    }
                                } catch (ex: java.lang.Exception) {

                                }

                            } else if (t.code() == 200) {
                                // A 200 with an empty body does not call param.
                                val cart = t.body()
                                if (cart != null) {
                                    param.onCompleted(cart)
                                }
                            }
                        }

                        // Network or parsing failures that never produced a response end here.
                        override fun onError(e: Throwable) {
                            requestFailed(activity, progressBar, e)
                        }

                        // Retrofit's observable completes after its single response, so the bar is
                        // hidden after any handled HTTP status.
                        override fun onComplete() {
                            progressBar.visibility = View.GONE
                        }
                    })
        }

        /** A request that got no answer: its spinner stops and the error is shown. */
        private fun requestFailed(activity: Activity, progressBar: ProgressBar, e: Throwable) {
            progressBar.visibility = View.GONE
            Toasty(activity).showErrorToasty("" + e.message)
        }

        /**
         * Adds a product with no variant. The map carries only product_id and device_id, and the
         * status handling matches the variant version, except that any status other than 400, 200
         * or 403 shows the server's first error.
         */
        fun addToCartRequest(
            sharedViewModel: SharedViewModel,
            fm: FragmentManager,
            activity: Activity,
            data: Product,
            progressBar: ProgressBar,
            param: OnCompletedListenerDynamic<AddToCart>
        ) {
            progressBar.visibility = View.VISIBLE
            val map = HashMap<String, String>()
            map["product_id"] = data.id.toString()
            map.put("device_id", deviceId(activity))

            RetrofitClient.api
                .addToCart(
                    map
                )
                .subscribeOn(
                    Schedulers.newThread()
                )
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe(
                    object : Observer<Response<AddToCart>> {
                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(t: Response<AddToCart>) {

                            if (t.code() == 400) {
                                prefs.logoutUser(activity)
                            } else if (t.code() == 200) {
                                val cart = t.body()
                                if (cart != null) {
                                    param.onCompleted(cart)
                                }
                            } else if (t.code() == 403) {
                                // Parses the server's error body to decide between the
                                // merchant-conflict dialog and a plain toast.
                                val s = t.errorBody()!!.string()
                                val cart = Gson().fromJson(
                                    s, ErrorAddToCart::class.java
                                )
                                if (cart.errors[0].isMerchantDuplicate == 1) {
                                    GenericMerchantDialogues.showDialogue(activity,
                                        "",


                                        cart.errors[0].message,
                                        getTranslateFromBackend("product_same_merchant_countinue","continue"),
                                        getTranslateFromBackend("product_same_merchant_skip","Skip"),
                                        getTranslateFromBackend("product_same_merchant_see_current_merchants_products","See current merchant's products"),
                                        object :
                                            OnYesNoMerchantClickListener {
                                            override fun onYesClick() {
                                                val retrofit =
                                                    RetrofitHelper(activity)
                                                val call = retrofit.api()
                                                    .deleteAllCartNative(
                                                        "Bearer ${ConstantValues.API_TOKEN}",
                                                        ConstantValues.deviceId(activity)

                                                    )
                                                retrofit.callApi(activity,
                                                    call,
                                                    object : RetrofitHelper.ConnectionCallBack {
                                                        override fun onSuccess(t: Response<ResponseBody>) {
                                                            if (t.code() == 200) {
                                                                // After the cart is emptied, the same product is
                                                                // added again through addToCartRequestClearCart,
                                                                // which opens CartFragment on success.
                                                                addToCartRequestClearCart(fm, activity, data, progressBar, param, cart)
                                                            }

                                                        }

                                                        override fun onError(code: Int, error: String) {
                                                            TastyToast.makeText(
                                                                activity,
                                                                "" + error,
                                                                TastyToast.LENGTH_SHORT,
                                                                TastyToast.ERROR
                                                            )
                                                        }
                                                    })
                                            }

                                            override fun onNoClick() {

                                            }

                                            // Unlike the variant version, this path calls no
                                            // ondismiss before navigating to the supplier screen.
                                            override fun onMerchantProduct() {
                                                val bundle = Bundle()
                                                val dataBrand = BrandsProductData()
                                                dataBrand.id =
                                                    cart.errors[0].merchantId
                                                dataBrand.name =
                                                    cart.errors[0].merchantName
                                                bundle.putSerializable("BrandsProductData", dataBrand)
                                                gotoFragmentWithArgument(fm, SupplierDetailsFragment(), bundle, true)
                                            }
                                        })
                                } else if (cart.errors[0].isMerchantDuplicate == 0) {
                                    Toast.makeText(
                                        activity,
                                        cart.errors[0].message.toString(),
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            } else {
                                // Covers every other status, for example 422 or 500, by parsing
                                // the error body and showing its first message.
                                val s = t.errorBody()!!.string()
                                val cart = Gson().fromJson(
                                    s, ErrorAddToCart::class.java
                                )
                                Toast.makeText(
                                    activity,
                                    cart.errors[0].message.toString(),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }

                        override fun onError(e: Throwable) {
                            requestFailed(activity, progressBar, e)
                        }

                        override fun onComplete() {
                            progressBar.setVisibility(View.GONE)
                        }
                    })
        }

        /**
         * Second half of the merchant-conflict flow: it is called only after the cart has been
         * emptied. It rebuilds the simple product_id and device_id map, and on 200 it notifies
         * param and then opens CartFragment.
         */
        fun addToCartRequestClearCart(fm: FragmentManager,
            activity: Activity,
            data: Product,
            progressBar: ProgressBar,
            param: OnCompletedListenerDynamic<AddToCart>,
            dataError: ErrorAddToCart,
        ) {
            progressBar.visibility = View.VISIBLE
            val map: java.util.HashMap<String, String> = java.util.HashMap()
            map["product_id"] = data.id.toString()
            map.put("device_id", deviceId(activity))
            RetrofitClient.api.addToCart(map).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    object : Observer<Response<AddToCart>> {
                        override fun onSubscribe(d: Disposable) {

                        }

                        override fun onNext(t: Response<AddToCart>) {
                            if (t.code() == 400) {
                                prefs.logoutUser(activity)
                            } else if (t.code() == 200) {
                                val cart = t.body()
                                if (cart != null) {
                                    param.onCompleted(cart)
                                }

                                // The bundle names the merchant taken from the original 403 error,
                                // not from this response. The image is cleared explicitly.
                                val bdata = BrandsProductData()
                                bdata.id = dataError.errors[0].merchantId
                                bdata.name =
                                    dataError.errors[0].merchantName
                                bdata.image = null
                                val bundle = Bundle()
                                bundle.putSerializable("BrandsProductData", bdata)
                                // Added to the back stack, so Back returns to the screen that
                                // started the add.
                                gotoFragmentWithArgument(fm, CartFragment(), bundle, true)
                            }
                        }

                        override fun onError(e: Throwable) {
                            requestFailed(activity, progressBar, e)
                        }

                        override fun onComplete() {
                            progressBar.visibility = View.GONE
                        }

                    }
                )
        }

        /**
         * Variant counterpart of addToCartRequestClearCart. It re-sends the caller's original map
         * unchanged, so the same variant fields are submitted again.
         */
        fun addVariantProductClearCart(activity: Activity,map: java.util.HashMap<String, String>,
                                       progressBar: ProgressBar,
                                       param: OnCompletedListenerDynamic<AddToCart>,
                                       dataError: ErrorAddToCart,fm: FragmentManager) {
            // The bar is not shown here because the first request already showed it; it is hidden
            // again when this call ends.
            RetrofitClient.api.addToCart(map).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    object : Observer<Response<AddToCart>> {
                        override fun onSubscribe(d: Disposable) {

                        }

                        override fun onNext(t: Response<AddToCart>) {
                            if (t.code() == 400) {
                                prefs.logoutUser(activity)
                            } else if (t.code() == 200) {
                                val cart = t.body()
                                if (cart != null) {
                                    param.onCompleted(cart)
                                }

                                val bdata = BrandsProductData()
                                bdata.id = dataError.errors[0].merchantId
                                bdata.name =
                                    dataError.errors[0].merchantName
                                bdata.image = null
                                val bundle = Bundle()
                                bundle.putSerializable("BrandsProductData", bdata)
                                gotoFragmentWithArgument(fm, CartFragment(), bundle, true)
                            }
                        }

                        override fun onError(e: Throwable) {
                            requestFailed(activity, progressBar, e)
                        }

                        override fun onComplete() {
                            progressBar.visibility = View.GONE
                        }

                    }
                )
        }


        /**
         * Posts a review map as given. On any 2xx response with a body, param gets the body;
         * otherwise ToastMessageErrorView shows the parsed error, with false passed as its third
         * argument.
         */
        fun productReview(
            context: Activity,
            map: Map<String, String>,
            progressBar: ProgressBar,
            param: OnCompletedListenerDynamic<GeneralResponse>
        ) {
            progressBar.visibility = View.VISIBLE
            RetrofitClient.api
                .productReview(
                    map
                )
                .subscribeOn(
                    Schedulers.newThread()
                )
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe(
                    object : Observer<Response<GeneralResponse>> {
                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(t: Response<GeneralResponse>) {
                            // isSuccessful covers the whole 200 to 299 range, not only 200.
                            if (t.isSuccessful) {
                                val response = t.body()
                                if (response != null) {
                                    param.onCompleted(response)
                                }
                            } else {
                                ToastMessageErrorView(context).showError(
                                    ApiErrorResponse(
                                        t.errorBody()!!.string(), t.code(), false
                                    )
                                )
                            }
                        }

                        // A network failure only hides the bar; no message is shown and param is
                        // not called.
                        override fun onError(e: Throwable) {
                            progressBar.visibility = View.GONE
                        }

                        override fun onComplete() {
                            progressBar.visibility = View.GONE
                        }
                    })
        }


        /**
         * Increases a cart line's quantity. The map always has product_id, device_id and a literal
         * merchant_id, and variant IDs are added only when set. The cart line's ID goes in the
         * path.
         */
        fun addQuantityToCart(
            activity: FragmentActivity,
            cart: Cart,
            progressBar: ProgressBar,
            param: OnCompletedListenerDynamic<AddSubQuantityToCart>
        ) {
            progressBar.visibility = View.VISIBLE
            val map = HashMap<String, String>()
            map["product_id"] = cart.product!!.id.toString()
            // Zero means no variant. Example: variant 12 with child 0 sends product_variant_id=12
            // and no child field, while variant 12 with child 7 and quantity 3 sends both fields.
            if (cart.productVariantId != 0) {
                map["product_variant_id"] = cart.productVariantId.toString()
                // The child ID is also left out while the line's quantity is 0, which
                // subQuantityToCart does not check.
                if (cart.customersCartQuantity != 0 && cart.productVariantChildId != 0) {
                    map["product_variant_child_id"] = cart.productVariantChildId.toString()
                }
            }
            map.put("device_id", deviceId(activity))
            map.put("merchant_id", "186")
            Log.i(TAG, "addQuantityToCart: $map")
            RetrofitClient.api
                .addQuantityToCart(cart.id.toString(), map)
                .subscribeOn(
                    Schedulers.newThread()
                )
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe(
                    object : Observer<Response<AddSubQuantityToCart>> {
                        override fun onSubscribe(d: Disposable) {

                        }

                        override fun onNext(t: Response<AddSubQuantityToCart>) {
                            // A 403 shows the server's first error message. Processing then falls
                            // through, and because the body is null on a 403, param is not called.
                            if (t.code() == 403) {
                                val s = t.errorBody()!!.string()
                                val cart = Gson().fromJson(
                                    s, ErrorAddToCart::class.java
                                )
                                Toast.makeText(
                                    activity,
                                    cart.errors[0].message.toString(),
                                    Toast.LENGTH_LONG
                                ).show()

                            }
                            // Only a response with a parsed body, in practice a 2xx, reaches the
                            // callback.
                            val cart = t.body()
                            if (cart != null) {
                                param.onCompleted(cart)
                            }
                        }

                        override fun onError(e: Throwable) {
                            requestFailed(activity, progressBar, e)
                        }

                        override fun onComplete() {
                            progressBar.visibility = View.GONE
                        }
                    })
        }

        /**
         * Decreases a cart line's quantity with the same request shape as addQuantityToCart, sent
         * to the subtraction endpoint.
         */
        fun subQuantityToCart(
            activity: Activity,
            cart: Cart, progressBar: ProgressBar, param: OnCompletedListenerDynamic<AddSubQuantityToCart>
        ) {
            progressBar.visibility = View.VISIBLE
            val map = HashMap<String, String>()
            if (cart.productVariantId != 0) {
                map["product_variant_id"] = cart.productVariantId.toString()
                // Here the child ID is added whenever it is non-zero, whatever the current
                // quantity is.
                if (cart.productVariantChildId != 0) {
                    map["product_variant_child_id"] = cart.productVariantChildId.toString()
                }
            }
            map["product_id"] = cart.product!!.id.toString()
            map.put("device_id", deviceId(activity))
            map.put("merchant_id", "186")
            Log.i(TAG, "subQuantityToCart: $map")
            RetrofitClient.api
                .subQuantityToCart(cart.id.toString(), map)
                .subscribeOn(
                    Schedulers.newThread()
                )
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe(
                    object : Observer<Response<AddSubQuantityToCart>> {
                        override fun onSubscribe(d: Disposable) {

                        }

                        override fun onNext(t: Response<AddSubQuantityToCart>) {
                            if (t.code() == 403) {
                                val s = t.errorBody()!!.string()
                                val cart = Gson().fromJson(
                                    s, ErrorAddToCart::class.java
                                )
                                Toast.makeText(
                                    activity,
                                    cart.errors[0].message.toString(),
                                    Toast.LENGTH_LONG
                                ).show()

                            }
                            val cart = t.body()
                            if (cart != null) {
                                param.onCompleted(cart)
                            }
                        }

                        override fun onError(e: Throwable) {
                            requestFailed(activity, progressBar, e)
                        }

                        override fun onComplete() {
                            progressBar.visibility = View.GONE
                        }
                    })
        }

        /**
         * No status is checked. Only a response with a parsed body, in practice a 2xx, reaches the
         * callback. A failed response ends silently apart from the bar being hidden; a network
         * error also shows its message.
         */
        fun deleteCart(
            activity: Activity,
            cart: Cart,
            progressBar: ProgressBar,
            param: OnCompletedListenerDynamic<AddSubQuantityToCart>
        ) {
            progressBar.visibility = View.VISIBLE
            val map = HashMap<String, String>()

            // The product ID comes from the cart line's product, and the line's own ID goes in the
            // path.
            map["product_id"] = cart.product!!.id.toString()
            map["device_id"] = deviceId(activity)
            RetrofitClient.api
                .deleteCart(cart.id.toString(), map)
                .subscribeOn(
                    Schedulers.newThread()
                )
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe(
                    object : Observer<Response<AddSubQuantityToCart>> {
                        override fun onSubscribe(d: Disposable) {

                        }

                        override fun onNext(t: Response<AddSubQuantityToCart>) {
                            val cart = t.body()
                            if (cart != null) {
                                param.onCompleted(cart)
                            }
                        }

                        override fun onError(e: Throwable) {
                            requestFailed(activity, progressBar, e)
                        }

                        override fun onComplete() {
                            progressBar.visibility = View.GONE
                        }
                    })
        }

        /**
         * Toggles a product's saved state on the server and then calls param once the request
         * completes, whatever status the server returned.
         */
        fun savedProductRequest(
            data: Product,
            progressBar: ProgressBar,
            param: OnCompletedListener
        ) {
            progressBar.visibility = View.VISIBLE
            val map = HashMap<String, String>()
            map["product_id"] = data.id.toString()

            // The value sent is the opposite of the current state: a saved product sends "0" and
            // an unsaved one sends "1".
            map.put("saved", getSavedValue(data.productSaved))
            RetrofitClient.api
                .saveProduct(
                    map
                )
                .subscribeOn(
                    Schedulers.newThread()
                )
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe(
                    object : Observer<Response<GeneralResponse>> {
                        override fun onSubscribe(d: Disposable) {
                        }

                        // The response is ignored, so an error status looks the same to the caller
                        // as success.
                        override fun onNext(t: Response<GeneralResponse>) {

                        }

                        // On a network failure, onComplete never runs, so the bar stays visible
                        // and param is not called.
                        override fun onError(e: Throwable) {
                        }

                        // The callback runs only here, so it always follows a delivered HTTP
                        // response of any status.
                        override fun onComplete() {
                            progressBar.visibility = View.GONE
                            param.onCompleted()

                        }
                    })
        }

        /**
         * Toggles a merchant's saved state. The bar may be null, and param is called only when the
         * server answers 200.
         */
        fun savedSalonRequest(
            id: String,
            isSaved: Boolean,
            progressBar: ProgressBar?,
            param: OnCompletedListener
        ) {
            progressBar?.visibility = View.VISIBLE
            val map = HashMap<String, String>()
            map["merchant_id"] = id

            map.put("saved", getSavedValue(isSaved))
            RetrofitClient.api
                .saveSalon(
                    map
                )
                .subscribeOn(
                    Schedulers.newThread()
                )
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe(
                    object : Observer<Response<GeneralResponse>> {
                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(t: Response<GeneralResponse>) {
                            Log.d("TAG", "onNext:code  " + t.code())
                            // Any other status still hides the bar in onComplete but does not call
                            // param.
                            if (t.code() == 200) {
                                param.onCompleted()
                            }

                        }

                        // On a network failure the bar stays visible, because onComplete is not
                        // reached.
                        override fun onError(e: Throwable) {
                        }

                        override fun onComplete() {
                            progressBar?.visibility = View.GONE

                        }
                    })
        }

        /**
         * Returns an empty string when the key is missing or its value is null; otherwise it
         * returns the value's toString.
         */
        fun getMerchantAppControlByKey(key: String): String {
            return prefs.merchantAppControl.get(key)?.toString() ?: ""
        }

        /**
         * Returns 1 when no entry matches, so an absent control behaves as if its value were 1.
         */
        fun getAppControlByKey(key: String): Int {
            var meta_value = 1
            // The loop never breaks and the key match ignores case, so when keys repeat, the last
            // matching entry wins.
            App.appControlsList.forEachIndexed { index, appControlsItem ->
                if (appControlsItem.metaKey.equals(key, true)) {
                    // toInt throws NumberFormatException if the stored value is not an integer.
                    meta_value = appControlsItem.metaValue.toInt()
                }
            }
            return meta_value
        }

        /**
         * Maps each label to its running countdown so that restarting a timer on the same label
         * first stops the old one.
         */
        private val countdownTimers = HashMap<TextView, Disposable>()

        /**
         * Expects at least three views: the first shows the remaining time, and the second and
         * third are only shown or hidden alongside it. Fewer than three throws.
         */
        fun timerLeft(timeLeftSeconds: Long, vararg timeLeftValue: TextView) {
            Log.e("timeLeftValue", "" + timeLeftSeconds);
            // Any earlier countdown on this label is disposed first, so two timers never write to
            // the same view.
            countdownTimers.remove(timeLeftValue[0])?.dispose()
            // A value of 0 only hides the three views, after the old timer has already been
            // stopped.
            if (timeLeftSeconds != 0.toLong()) {
                val input = TimeUnit.SECONDS.toMillis(timeLeftSeconds)
                val timerView = timeLeftValue[0]
                // Each emitted value is treated as the milliseconds remaining, and a new value
                // arrives every 1000 ms. When the timer ends, doOnTerminate removes its map entry.
                val timer = RxCountDownTimer.create(input, 1000)
                    .doOnTerminate { countdownTimers.remove(timerView) }
                    .subscribe({
                    // Update views with this value here.
                    var hour = (it / 3600000).toInt()
                    // Example: 3725000 ms gives 1 hour, then (3725000 - 3600000) / 60000 = 2
                    // minutes, then (125000 - 120000) / 1000 = 5 seconds, so the label shows
                    // "01h:02m:05s".
                    var minutes = ((it - 3600000 * hour) / 60000).toInt()
                    var seconds = ((it - 3600000 * hour - 60000 * minutes) / 1000).toInt()
                    // Values under 10 get a leading zero. Hours of 100 or more are printed with
                    // all their digits.
                    val hourSTr = if (hour < 10) "0$hour" else hour
                    val minutesSTr = if (minutes < 10) "0$minutes" else minutes
                    val secondsStr = if (seconds < 10) "0$seconds" else seconds
                    val timerLeftDate =
                        hourSTr.toString() + "h:" + minutesSTr.toString() + "m:" + secondsStr.toString() + "s"
                    timeLeftValue[0].text = (timerLeftDate)
                })
                // If the timer already finished during subscribe, its entry has already been
                // removed, so the check keeps a finished timer out of the map.
                if (!timer.isDisposed) countdownTimers[timerView] = timer
                timeLeftValue[0].visibility = View.VISIBLE
                timeLeftValue[1].visibility = View.VISIBLE
                timeLeftValue[2].visibility = View.VISIBLE
            } else {
                timeLeftValue[0].visibility = View.GONE
                timeLeftValue[1].visibility = View.GONE
                timeLeftValue[2].visibility = View.GONE
            }
        }

    }
}
