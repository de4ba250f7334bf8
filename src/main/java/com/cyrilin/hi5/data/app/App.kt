/*
 * Sets process-wide defaults when the app starts and keeps shared data in companion-object fields
 * that other code reads and replaces. onCreate stores the instance and the system time zone,
 * forces light mode, plants a Timber tree, restores the API token, keeps connectivity observed,
 * and then calls loadLS. loadLS runs two Retrofit requests in parallel. Each response either ends
 * the session on HTTP 400 or refills the language list or the app-controls list, chosen by the
 * type of its first element. getFcm puts the Firebase messaging token into ConstantValues.
 */
package com.cyrilin.hi5.data.app

import android.app.Application
import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.cyrilin.hi5.data.api.RetrofitClient
import com.cyrilin.hi5.data.model.DefaultCurrency
import com.cyrilin.hi5.data.model.GenderData
import com.cyrilin.hi5.data.model.GenderPojo
import com.cyrilin.hi5.data.model.app_controls.AppControls
import com.cyrilin.hi5.data.model.app_controls.AppControlsItem
import com.cyrilin.hi5.data.model.categories.SubCategory
import com.cyrilin.hi5.data.model.countries.Countries
import com.cyrilin.hi5.data.model.homeSlider.HomeSlider
import com.cyrilin.hi5.data.model.languageString.TranslationStringItem
import com.cyrilin.hi5.data.model.languages.LanguagesListItem
import com.cyrilin.hi5.data.model.menu.GetMenu
import com.cyrilin.hi5.data.model.onBoarding.OnBoardingItem
import com.cyrilin.hi5.data.model.products.Product
import com.cyrilin.hi5.data.model.singleOptionSelector.SelectionModelForMerchant
import com.cyrilin.hi5.data.model.socialLinks.SocialLinks
import com.cyrilin.hi5.data.model.user.User
import com.cyrilin.hi5.ui.main.views.activities.SplashActivity
import com.cyrilin.hi5.utils.CrashReportingTree
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.connection.ConnectionLiveDataJava
import com.cyrilin.hi5.utils.constants.ConstantValues
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.time.ZoneId
import retrofit2.Response
import timber.log.Timber

class App : Application() {

    companion object {
        val timberLog = TimberLog(TAG)
        /**
         * Assigned in onCreate, so reading it before the Application is created throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: App
        /**
         * The JVM name avoids a clash with the getInstance getter that Kotlin already generates
         * for the instance property.
         */
        @JvmName("appInstance") fun getInstance() = instance

        val gson = Gson()

        var user: User? = null
        /**
         * The JVM name avoids a signature clash with the setter generated for the user property,
         * and the same applies to the other Set functions below.
         */
        @JvmName("userSet") fun setUser(user: User?) { this.user = user }

        var changedLangFlag = false
        @JvmName("changedLangFlagSet") fun setChangedLangFlag(flag: Boolean) { changedLangFlag = flag }

        var getMenu: GetMenu = GetMenu()
        var langArrayList: ArrayList<LanguagesListItem> = ArrayList()
        var defaultCurrencyArrayList: ArrayList<DefaultCurrency> = ArrayList()

        var appControlsList: AppControls = AppControls()
        var langStringArrayList: ArrayList<TranslationStringItem> = ArrayList()
        var countriesList: Countries = Countries()
        @JvmName("countriesListSet") fun setCountriesList(list: Countries) { countriesList = list }
        var genderList: ArrayList<GenderData> = GenderPojo().data
        var socialLinks: SocialLinks = SocialLinks()
        var onBoardingItemArrayList: ArrayList<OnBoardingItem> = ArrayList()
        var catDetailArrivalList: ArrayList<SubCategory> = ArrayList()
        var catDetailProductArrivalList: ArrayList<Product> = ArrayList()
        var sliderList: HomeSlider = HomeSlider()
        var selectionModelForMerchant: SelectionModelForMerchant? = null
        @JvmName("selectionModelForMerchantSet") fun setSelectionModelForMerchant(model: SelectionModelForMerchant?) { selectionModelForMerchant = model }

        /**
         * Stays empty until onCreate stores a zone ID such as "Europe/Paris".
         */
        var getDefaultTimeZone: String = ""

        private const val TAG = "App"

        var badgeCount: Int = 0
        @JvmName("badgeCountSet") fun setBadgeCount(count: Int) { badgeCount = count }
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so that code started from the later steps can already reach the instance.
        instance = this
        getDefaultTimeZone = ZoneId.systemDefault().id

        Log.d("App", "onCreate:getDefaultTimeZone  $getDefaultTimeZone")

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        Timber.plant(CrashReportingTree());


        ConstantValues.API_TOKEN = ConstantValues.prefs.apiToken.toString()
        // Logs only whether a token exists, not its value.
        timberLog.e("TOKEN present: " + ConstantValues.API_TOKEN.isNotEmpty())
        // LiveData runs its source only while it has an active observer, so this no-op observer,
        // which is never removed, keeps connection tracking active for the life of the process.
        ConnectionLiveDataJava(this).observeForever { }
        loadLS()
    }

    fun loadLS() {
        var lang =
            RetrofitClient.api.languages()
        var appControl = RetrofitClient.api.appControlsList()
        // mergeArray passes each response on as soon as it arrives, in no fixed order, so onNext
        // tells them apart by their content rather than by their position. Subscription runs on a
        // new thread and results are handled on the main thread, so the shared lists are changed
        // there.
        Observable.mergeArray(lang, appControl)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Response<*>> {
                override fun onSubscribe(d: Disposable) {
                    Log.i(TAG, "onSubscribe: $")
                }

                override fun onNext(response: Response<*>) {
                    Log.d(TAG, "onNext-loadLS: " + response.code())

                    // A 400 is handled as an ended session: login state, user and token are
                    // cleared and the splash screen is started. FLAG_ACTIVITY_NEW_TASK is needed
                    // because the start comes from the Application context rather than from an
                    // Activity.
                    if (response.code() == 400) {
                        ConstantValues.prefs.setUserLogin(false)
                        ConstantValues.prefs.setCurrentUser(null)
                        ConstantValues.API_TOKEN = ""
                        //session logout
                        startActivity(
                            Intent(this@App, SplashActivity::class.java)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )

                    } else {

                        try {

                            // An empty list, a null body or a body that is not an ArrayList throws
                            // here. The catch below only logs it, and the existing lists stay as
                            // they were.
                            if ((response.body() as ArrayList<*>).get(0) is LanguagesListItem) {
                                // Clearing and refilling the same list object lets every holder of
                                // the reference see the new data.
                                langArrayList.clear()
                                langArrayList.addAll(response.body() as ArrayList<LanguagesListItem>)
                            }

                            if ((response.body() as ArrayList<*>).get(0) is AppControlsItem) {
                                appControlsList.clear()
                                appControlsList.addAll(response.body() as ArrayList<AppControlsItem>)
                            }

                        } catch (e: Exception) {
                            Log.e(TAG, "Something went wrong")
                        }


                    }
                }

                // An error ends the merged stream, so the other request's result is dropped as
                // well.
                override fun onError(e: Throwable) {
                    Log.i(TAG, "onError: App class " + e.message)
                }

                override fun onComplete() {
                    Log.i(TAG, "onComplete: ")
                }
            })
    }

    fun getFcm() {

        // The token arrives asynchronously in the listener. On failure, FCM_TOKEN keeps whatever
        // value it had before.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {

                    return@OnCompleteListener
                }else{
                    // Store the FCM registration token
                    ConstantValues.FCM_TOKEN = task.getResult()
                    Log.e("Token FCM",ConstantValues.FCM_TOKEN)
                }
            })

    }
}
