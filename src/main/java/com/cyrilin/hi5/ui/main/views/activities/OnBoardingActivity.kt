/*
 * Runs the onboarding slides shown before login, in the language stored in preferences. Slide
 * content comes from the app-wide onboarding cache in App, which is fetched from the API on first
 * use. refreshData filters that cache by the current language code into boardingList, which backs
 * the ViewPager adapter. Button clicks page forward, switch the language and restart the screen,
 * or leave. Leaving loads translated strings for the chosen language, caches them in memory and
 * preferences, and then opens LoginActivity.
 */
package com.cyrilin.hi5.ui.main.views.activities

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.cyrilin.hi5.data.api.ResourceObserver
import com.cyrilin.hi5.data.api.RetrofitClient
import com.cyrilin.hi5.data.api.ToastMessageErrorView
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.data.model.languages.LanguagesListItem
import com.cyrilin.hi5.data.model.onBoarding.Data
import com.cyrilin.hi5.data.model.onBoarding.OnBoardingItem
import com.cyrilin.hi5.databinding.ActivityOnBoardingBinding
import com.cyrilin.hi5.ui.base.BaseActivity
import com.cyrilin.hi5.ui.main.adapters.OnBoardingAdapter
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.bottomSheets.LanguageSelectionBottomSheet
import com.cyrilin.hi5.ui.main.views.dialogs.LoadingDialog
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues.Companion.IS_RTL
import com.cyrilin.hi5.utils.constants.ConstantValues.Companion.languageCode
import com.cyrilin.hi5.utils.constants.ConstantValues.Companion.preventDoubleClick
import com.cyrilin.hi5.utils.constants.ConstantValues.Companion.prefs
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic
import com.cyrilin.hi5.utils.shapes.Shapes
import com.cyrilin.hi5.utils.translation.TranslationUtils
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class OnBoardingActivity : BaseActivity(), View.OnClickListener {
    private lateinit var myAdapter: OnBoardingAdapter
    lateinit var binding: ActivityOnBoardingBinding
    /**
     * Index of the page on screen. The page-change callback and the next button both update it.
     */
    var selectedIndex: Int = 0
    private lateinit var sharedViewModel: SharedViewModel
    /**
     * Slides for the current language only, rebuilt by refreshData. It is empty until a cached
     * item's locale matches languageCode.
     */
    var boardingList: java.util.ArrayList<Data> = ArrayList()
    /**
     * Shown and hidden by the SharedViewModel isLoading observer that onCreate sets up.
     */
    lateinit var loadingDialog: LoadingDialog

    companion object {
        private const val TAG = "OnBoardingActivity"
        var timberLog: TimberLog = TimberLog(TAG)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SplashActivity.threadPolicy()
        sharedViewModel = ViewModelProvider(this)[SharedViewModel::class.java]
        enableEdgeToEdge()
        binding = ActivityOnBoardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Utils.activityEdgeToEdge(binding.root)
        setActivity(this)
        myAdapter = OnBoardingAdapter(this, boardingList)
        loadingDialog = LoadingDialog(this, false)

        binding.next.background =
            Shapes().createOvalDrawable(activity, Utils.dynamicStrColor(), 40f)
        binding.getStarted.background =
            Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 10f, activity)

        binding.dotsIndicator.selectedDotColor = Utils.dynamicColor()
        Utils.setTheme(activity)
        // The request is made only when the app-wide cache is empty. When the cache is already
        // filled, for example after recreate() for a language switch, the slides are rebuilt from
        // it with no network call.
        if (App.onBoardingItemArrayList.isEmpty()) {
            RetrofitClient.api.onBoardingList()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Response<ArrayList<OnBoardingItem>>> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    // A non-successful response is ignored, so no slides appear and no error is
                    // shown. Only a thrown error reaches onError below.
                    override fun onNext(t: Response<ArrayList<OnBoardingItem>>) {
                        if (t.isSuccessful) {
                            // Clearing first keeps a repeated emission from adding the same items
                            // twice to the shared cache.
                            App.onBoardingItemArrayList.clear()
                            App.onBoardingItemArrayList.addAll(t.body() as ArrayList<OnBoardingItem>)
                            refreshData()
                        }
                    }

                    override fun onError(e: Throwable) {
                        Toast.makeText(
                            this@OnBoardingActivity,
                            e.localizedMessage ?: e.toString(),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    override fun onComplete() {
                    }
                })
        } else {
            refreshData()
        }

        binding.viewPager.adapter = myAdapter
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.next.setOnClickListener(this)
        binding.languageSelection.setOnClickListener(this)

        // Restores the saved language into the shared constants. It also saves the position in
        // App.langArrayList whose id matches the saved language, so a later language picker can
        // preselect it.
        if (prefs.currentLanguage != null) {
            languageCode = prefs.currentLanguage!!.languageCode
            IS_RTL = prefs.currentLanguage!!.isRtl
            var i = 0
            App.langArrayList.forEach {
                if (it.id == prefs.currentLanguage!!.id) {
                    prefs.setLastCheckedLangPosition(i)
                }
                i++
            }
        }
        binding.skip.setOnClickListener(this)
        binding.getStarted.setOnClickListener(this)
        binding.dotsIndicator.attachTo(binding.viewPager)

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // On the last page, the next and skip buttons are hidden and getStarted is shown. On
            // any other page it is the other way round. The button text comes from the cached item
            // whose locale matches languageCode. For example, with 3 slides, reaching position 2
            // shows getStarted.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectedIndex = position
                if (boardingList.size - 1 == selectedIndex) {
                    App.onBoardingItemArrayList.forEach {
                        if ((it.locale.equals(languageCode, ignoreCase = true))) {
                            binding.next.text = it.finishButton
                            binding.next.visibility = View.GONE
                            binding.skip.visibility = View.GONE
                            binding.getStarted.visibility = View.VISIBLE
                        }
                    }
                } else {
                    App.onBoardingItemArrayList.forEach {
                        if ((it.locale.equals(languageCode, ignoreCase = true))) {
                            binding.next.text = it.nextButton
                            binding.next.visibility = View.VISIBLE
                            binding.skip.visibility = View.VISIBLE
                            binding.getStarted.visibility = View.GONE
                        }
                    }
                }
            }
        })

        sharedViewModel.isLoading.observe(
            this
        ) { isLoading ->
            if (isLoading) loadingDialog.showProgressDialog()
            else loadingDialog.hideProgressDialog()
        }
    }

    /**
     * Rebuilds boardingList and the button labels from the cached item whose locale matches
     * languageCode, ignoring case. It then tells the adapter the data changed. It also clears the
     * in-memory translated strings, which proceedToMainScreen fills again.
     */
    private fun refreshData() {
        boardingList.clear()
        App.langStringArrayList.clear()
        App.onBoardingItemArrayList.forEach {
            if ((it.locale.equals(languageCode, ignoreCase = true))) {
                boardingList.addAll(it.data)
                binding.skip.text = it.onBoardingSkipButton
                binding.skip.text = it.onBoardingSkipButton
                binding.next.visibility = View.VISIBLE
                binding.skip.visibility = View.VISIBLE
                binding.getStarted.visibility = View.GONE
                // The cached change-language text is used only when more than two languages exist.
                // With two or fewer, the fixed labels below are used instead.
                if (App.langArrayList.size > 2) {
                    binding.languageSelection.text = it.changeLanguageButton
                }
                // A single slide is also the last slide, so getStarted is shown at once. The page
                // callback may not fire in that case.
                if (boardingList.size == 1) {
                    binding.getStarted.visibility = View.VISIBLE
                }
            }
        }
        // With two or fewer languages, the button acts as a toggle and is labelled with the
        // language that is not active. A code of "en" gets the second label, and any other code
        // gets "English".
        if (App.langArrayList.size <= 2) {
            if (languageCode.equals("en", ignoreCase = true))
                binding.languageSelection.text = "عربي"
            else
                binding.languageSelection.text = "English"
        }
        myAdapter.notifyDataSetChanged()
    }

    /**
     * Returns the page that is i steps away from the current page. It does not check bounds; the
     * caller compares the result with boardingList.size.
     */
    private fun getItem(i: Int): Int {
        return binding.viewPager.currentItem + i
    }

    override fun onClick(v: View?) {
        if (v === binding.languageSelection) {
            timberLog.d(languageCode)
            // With exactly two languages, the button switches between "en" and "ar". It saves the
            // new choice and list position, then calls recreate() so onCreate runs again with the
            // new language. With fewer than two languages the click does nothing.
            if (App.langArrayList.size == 2) {
                var lang: LanguagesListItem?
                lang = if (languageCode.equals("en", ignoreCase = true)) {
                    prefs.setLastCheckedLangPosition(1)
                    languageCode = "ar"
                    IS_RTL = 1
                    LanguagesListItem(1, IS_RTL, languageCode, "عربي")
                } else {
                    prefs.setLastCheckedLangPosition(0)
                    IS_RTL = 0
                    languageCode = "en"
                    LanguagesListItem(1, IS_RTL, languageCode, "English")
                }
                prefs.currentLanguage = lang
                timberLog.d(languageCode)
                recreate()
            } else if (App.langArrayList.size > 2) {
                LanguageSelectionBottomSheet(
                    "" + TranslationUtils.getStringByKey(
                        "change_language_sub_title",
                        "Change Language"
                    ),
                    object : OnClickListenerDynamic<LanguagesListItem> {
                        override fun onItemClickListener(model: LanguagesListItem) {
                            languageCode = model.languageCode
                            IS_RTL = model.isRtl
                            finish()
                            startActivity(intent)
                            prefs.currentLanguage = model
                        }
                    }).show(supportFragmentManager, TAG)
            }
        }
        if (v === binding.skip) {
            preventDoubleClick(v, 3000)
            proceedToMainScreen()
        }
        if (v === binding.next) {
            // Moves one page forward. For example, on page 2 of 3 slides the result is 3, which is
            // not less than the size of 3, so the screen is left instead of paged.
            selectedIndex = getItem(+1)
            if (boardingList.size > selectedIndex) {
                binding.viewPager.setCurrentItem(selectedIndex)
            } else {
                preventDoubleClick(v)
                proceedToMainScreen()
            }
        }
        if (v === binding.getStarted) {
            proceedToMainScreen()
        }
    }

    /**
     * Called by skip, getStarted and next on the last page. makeCustomAnimation with 0 and 0
     * starts the next activity with no enter or exit animation.
     */
    private fun proceedToMainScreen() {
        val options =
            ActivityOptions.makeCustomAnimation(activity, 0, 0)
                .toBundle()

        // Each call adds a new observer for the translated strings of languageCode. Errors are
        // shown as a toast by ToastMessageErrorView.
        sharedViewModel.languagesString(languageCode).observe(this,
            ResourceObserver.decorateWithErrorHandling(
                { t ->
                    App.langStringArrayList.clear()
                    // The strings are stored as JSON under "lang_string_list" so they are kept
                    // after a restart. The in-memory list is then filled again from the same
                    // result.
                    prefs.setString("lang_string_list", Gson().toJson(t))
                    App.langStringArrayList.addAll(t)
                    // Saves the slider flag as true in preferences before moving on to
                    // LoginActivity.
                    prefs.setSlider(true)

                    if (prefs.isUserLogin)
                        startActivity(
                            Intent(
                                activity,
                                LoginActivity::class.java
                            ), options
                        )
                    else
                        startActivity(
                            Intent(
                                activity,
                                LoginActivity::class.java
                            ), options
                        )
                },
                ToastMessageErrorView(this)
            )
        )
    }
}
