/*
 * Builds the account screen as a list of menu rows and sends each tapped row, by its slug, to a
 * fragment, a bottom sheet, an activity or a logout confirmation. onCreate takes the
 * activity-scoped view models and keeps App.countriesList filled. onViewCreated builds the adapter
 * before init(), so it can be attached, and then loads data: the menu for logged-in users, the
 * default country for guests, and the profile when App.user is null. State is shared through App
 * and ConstantValues.prefs, and menu results refill App.getMenu in place before the adapter is
 * notified.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.cyrilin.hi5.data.api.IsAPICalling
import com.cyrilin.hi5.data.api.ResourceObserver
import com.cyrilin.hi5.data.api.RetrofitHelper
import com.cyrilin.hi5.data.api.ToastMessageErrorView
import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.data.model.DefaultCurrency
import com.cyrilin.hi5.data.model.languages.LanguagesListItem
import com.cyrilin.hi5.data.model.menu.GetMenu
import com.cyrilin.hi5.data.model.menu.GetMenuItem
import com.cyrilin.hi5.data.model.singleOptionSelector.SelectionModelForMerchantItem
import com.cyrilin.hi5.data.model.user.User
import com.cyrilin.hi5.databinding.FragmentAccountBinding
import com.cyrilin.hi5.ui.main.adapters.AccountMenuAdapter
import com.cyrilin.hi5.ui.main.viewmodels.AccountViewModel
import com.cyrilin.hi5.ui.main.viewmodels.AuthViewModel
import com.cyrilin.hi5.ui.main.viewmodels.SharedViewModel
import com.cyrilin.hi5.ui.main.views.activities.HomeActivity
import com.cyrilin.hi5.ui.main.views.activities.LoginActivity
import com.cyrilin.hi5.ui.main.views.activities.MerchantUpgradeActivity
import com.cyrilin.hi5.ui.main.views.activities.SplashActivity
import com.cyrilin.hi5.ui.main.views.bottomSheets.CurrencySelectBottomSheet
import com.cyrilin.hi5.ui.main.views.bottomSheets.LanguageSelectionBottomSheet
import com.cyrilin.hi5.ui.main.views.bottomSheets.MoreAboutFragment
import com.cyrilin.hi5.ui.main.views.bottomSheets.SelectionCountryBottomSheet
import com.cyrilin.hi5.ui.main.views.dialogs.GenericDialogues
import com.cyrilin.hi5.ui.main.views.dialogs.LoadingDialog
import com.cyrilin.hi5.ui.main.views.fragments.orders.MyOrdersFragment
import com.cyrilin.hi5.utils.Toasty
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.globalInterfaces.OnYesNoClickListener
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic
import com.cyrilin.hi5.utils.translation.TranslationUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import okhttp3.ResponseBody
import retrofit2.Response
import timber.log.Timber

class AccountFragment : BaseFragment() {
    companion object {
        /**
         * Used as the Timber log tag and as the tag for every bottom sheet shown from this screen.
         */
        const val TAG = "AccountFragment"

    }

    lateinit var sharedViewModel: SharedViewModel
    lateinit var authViewModel: AuthViewModel
    private lateinit var toasty: Toasty
    /**
     * Scoped to the host activity, so other fragments in the same activity get this same
     * AccountViewModel instance.
     */
    private val accountViewModel: AccountViewModel by activityViewModels()
    private lateinit var binding: FragmentAccountBinding
    private var user: User? = null
    lateinit var adapter: AccountMenuAdapter
    lateinit var dialogLoaderNew: LoadingDialog
    private lateinit var manager: FragmentManager
    /**
     * Despite the name, this signs the user out: it clears Credential Manager state, signs out of
     * Firebase, empties the menu, then runs the prefs logout. It runs on an IO coroutine.
     */
    internal fun signInWithGoogle(context: Context) {
        val credentialManager = CredentialManager.create(context)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Clear the credential state
                val clearRequest = ClearCredentialStateRequest()
                credentialManager.clearCredentialState(clearRequest)

                // Sign out from Firebase
                FirebaseAuth.getInstance().signOut()

                // RecyclerView changes must happen on the main thread, so the menu is cleared and
                // the adapter notified together there; this keeps the adapter from seeing a list
                // size it was not told about.
                withContext(Dispatchers.Main) {
                    App.getMenu.clear()
                    adapter.notifyDataSetChanged()
                }
                // After the old menu is emptied, App.getMenu is replaced with a new GetMenu.
                App.getMenu = GetMenu()
                ConstantValues.prefs.logoutUser(mActivity)
                ConstantValues.API_TOKEN.toString()

            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    toasty.showErrorToasty(e.localizedMessage ?: e.toString())
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mActivity is assigned before anything else here because later callbacks force-unwrap it.
        mActivity = requireActivity()
        // Taken from the activity's ViewModelProvider, so loading state and country data are
        // shared with the other screens of that activity.
        sharedViewModel =
            ViewModelProvider(requireActivity())[SharedViewModel::class.java]
        authViewModel =
            ViewModelProvider(requireActivity())[AuthViewModel::class.java]
        toasty = Toasty(requireContext())
        manager = requireActivity().supportFragmentManager
        dialogLoaderNew = LoadingDialog(requireActivity(), false)
        // Observed with the fragment as owner, so App.countriesList keeps updating while this
        // fragment is started, not just this view, and the observer goes when the fragment does.
        sharedViewModel.countries().observe(this) {
            // Only a non-null successData replaces the cached list, so loading or error emissions
            // keep the previous countries.
            if (it.successData != null) {
                App.countriesList = it.successData!!
            }
        }

    }

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The one-argument inflate does not attach the view to the container; the returned root is
        // placed by the fragment framework.
        binding = FragmentAccountBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The theme colours need binding, which exists only after onChildCreateView has run.
        themeColorChange()
        // The adapter must exist before init(), because initAdapter sets this lateinit adapter on
        // the RecyclerView. Slugs are compared ignoring case, so "LOGOUT" matches "logout"; a slug
        // that matches no branch is only logged.
        adapter = AccountMenuAdapter(mActivity!!, App.getMenu, object : OnClickListenerDynamic<GetMenuItem> {
            override fun onItemClickListener(model: GetMenuItem) {
                if (model.slug.equals("my_profile", true)) {
                    ConstantValues.gotoFragmentWithNoArgument(mActivity!!.supportFragmentManager, MyProfileFragment(), true)
                } else if (model.slug.equals("MyFavorite", true)) {
                    ConstantValues.gotoFragmentWithNoArgument(mActivity!!.supportFragmentManager, SavedFragment(), true)
                } else if (model.slug.equals("change_languages", true)) {
                    val languagesListItems = App.langArrayList
                    // Stores the index of the current language for the sheet. There is no break,
                    // so the last match wins; with no match the old position stays. For example,
                    // with [en, ar, fr] and current ar, position 1 is stored. currentLanguage!!
                    // throws if no language is saved.
                    for (i in languagesListItems.indices) {
                        if (languagesListItems[i].languageCode ==
                            ConstantValues.prefs.currentLanguage!!.languageCode) {
                            ConstantValues.prefs.setLastCheckedLangPosition(i)
                        }
                    }
                    val translate = "" + TranslationUtils.getStringByKey(
                        "change_language_sub_title",
                        "Change Language"
                    )
                    val languageSelectionBottomSheet = LanguageSelectionBottomSheet(
                        translate,
                        object : OnClickListenerDynamic<LanguagesListItem> {
                            override fun onItemClickListener(languagesListItems: LanguagesListItem) {
                                // The new language goes into the globals and prefs before its
                                // strings load, so the restarted app reads it.
                                ConstantValues.languageCode =
                                    languagesListItems.languageCode
                                ConstantValues.IS_RTL =
                                    languagesListItems.isRtl
                                ConstantValues.prefs.setCurrentLanguage(
                                    languagesListItems
                                )
                                sharedViewModel.setLoading(true)

                                // The IsAPICalling callbacks show and hide the blocking loading
                                // dialog around the request.
                                sharedViewModel.languagesString(
                                    ConstantValues.languageCode,
                                    object : IsAPICalling {
                                        override fun calling() {
                                            dialogLoaderNew.showProgressDialog()
                                        }

                                        override fun stop() {
                                            dialogLoaderNew.hideProgressDialog()
                                        }
                                    }).observe(viewLifecycleOwner, ResourceObserver.decorateWithErrorHandling({
                                        // The string table is replaced and saved as JSON under
                                        // "lang_string_list". The app then restarts through
                                        // SplashActivity and this activity finishes, so every
                                        // screen is rebuilt with the new strings.
                                        App.langStringArrayList.clear()
                                        ConstantValues.prefs.setString(
                                            "lang_string_list",
                                            com.google.gson.Gson().toJson(it))
                                        App.langStringArrayList.addAll(it)
                                        startActivity(Intent(mActivity, SplashActivity::class.java))
                                        mActivity!!.finish()
                                    },
                                        ToastMessageErrorView(mActivity!!)))
                            }
                        })
                    languageSelectionBottomSheet.show(manager, TAG)
                } else if (model.slug.equals("change_password", true)) {
                    ConstantValues.gotoFragmentWithNoArgument(mActivity!!.supportFragmentManager, ChangePasswordFragment(), true)
                } else if (model.slug.equals("my_order", true)) {
                    ConstantValues.gotoFragmentWithNoArgument(mActivity!!.supportFragmentManager, MyOrdersFragment(), true)
                } else if (model.slug.equals("change_country", true)) {
                    // The sheet opens only once the countries observer from onCreate has filled
                    // App.countriesList; before that the tap does nothing.
                    if (App.countriesList.isNotEmpty()) {
                        // Finds the user's country in the list and passes its id, not its index.
                        // For example, country id 7 at index 3 gives
                        // setLastCheckedPositionUpgrade(7).
                        for (i in App.countriesList.indices) {
                            val country = ConstantValues.prefs.currentUser?.country
                            if (country != null && App.countriesList[i].id == country.id) {
                                ConstantValues.setLastCheckedPositionUpgrade(App.countriesList[i].id!!)
                            }
                        }
                        val s1 = TranslationUtils.getStringByKey(
                            "change_country",
                            "Change Country"
                        )!!
                        val subtitle = App.countriesList
                        val countryBottomSheet =
                            SelectionCountryBottomSheet(
                                s1,
                                subtitle,
                                object : OnClickListenerDynamic<SelectionModelForMerchantItem> {
                                    override fun onItemClickListener(model: SelectionModelForMerchantItem) {
                                        val map: HashMap<String, String> = HashMap()
                                        // The id is sent as a string, so id 12 becomes "12".
                                        map["country_id"] = model.id.toString()
                                        accountViewModel.changeCountry(
                                            map
                                        ).observe(
                                            viewLifecycleOwner,
                                            ResourceObserver.decorateWithErrorHandling(
                                                {
                                                    // The user returned by the server is saved first.
                                                    // The last-selected country id and name are then
                                                    // read back from that saved user; the !! calls throw
                                                    // if it has no country.
                                                    ConstantValues.prefs.setCurrentUser(it.user)
                                                    ConstantValues.prefs.setLastSelectedCountryId(
                                                        ConstantValues.prefs.currentUser!!.country!!.id.toString()
                                                    )
                                                    ConstantValues.prefs.setLastSelectedCountry(
                                                        ConstantValues.prefs.currentUser!!.country!!.name.toString()
                                                    )
                                                    // Redraws the menu rows after the country change.
                                                    adapter.notifyDataSetChanged()
                                                },
                                                ToastMessageErrorView(
                                                    mActivity!!
                                                )
                                            )
                                        )
                                    }
                                })
                        countryBottomSheet.show(manager, TAG)
                    }
                } else if (model.slug.equals("ChangeCurrency", true)) {
                    // The currency sheet opens only when the currency list is non-null and not
                    // empty.
                    if (!(App.defaultCurrencyArrayList==null || App.defaultCurrencyArrayList.isEmpty())){
                        val s1 = TranslationUtils.getStringByKey(
                            "change_currency",
                            "Change Currency"
                        )!!
                        val defaultCurrencyArrayList = App.defaultCurrencyArrayList
                        val countryBottomSheet = CurrencySelectBottomSheet(s1, defaultCurrencyArrayList, object : OnClickListenerDynamic<DefaultCurrency> {
                            override fun onItemClickListener(model: DefaultCurrency) {
                                // After a pick, HomeActivity is started with NEW_TASK and
                                // CLEAR_TOP, which removes the activities above it and rebuilds
                                // the home screen.
                                adapter.notifyDataSetChanged()
                                mActivity!!.startActivity(
                                    ConstantValues.goSimpleIntent(mActivity!!, HomeActivity::class.java).
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
                            }

                        })
                        countryBottomSheet.show(manager, TAG)
                    }
                } else if (model.slug.equals("shipping_address", true)) {
                    ConstantValues.gotoFragmentWithNoArgument(mActivity!!.supportFragmentManager, ShippingAddressFragment(), true)
                } else if (model.slug.equals("more_about_mysalon", true)) {
                    ConstantValues.gotoFragmentWithNoArgument(mActivity!!.supportFragmentManager, MoreAboutFragment(model.name), false)
                } else if (model.slug.equals("wallet", true)) {
                    ConstantValues.gotoFragmentWithNoArgument(mActivity!!.supportFragmentManager, WalletFragment(), true)
                } else if (model.slug.equals("accessibility", true)) {
                    ConstantValues.gotoFragmentWithNoArgument(mActivity!!.supportFragmentManager, AccessibilityFragment(), true)
                } else if (model.slug.equals("merchant_upgrade", true)) {
                    startActivity(ConstantValues.goIntentWithoutClear(mActivity!!, MerchantUpgradeActivity::class.java))
                } else if (model.slug.equals("logout", true)) {
                    // Asks for confirmation, with backend translations and English fallbacks. Yes
                    // runs the sign-out in signInWithGoogle; No does nothing.
                    GenericDialogues.showDialogue(context, getTranslateFromBackend("hold_on", "Hold On !"),
                        getTranslateFromBackend("are_you_sure_you_want_to_logout", "Are you sure you want to logout?"),
                        getTranslateFromBackend("yes_button", "Yes"), getTranslateFromBackend("no_button", "No"), object : OnYesNoClickListener {
                            override fun onYesClick() {
                                signInWithGoogle(mActivity!!)
                            }

                            override fun onNoClick() {

                            }
                        })
                } else {
                    Timber.tag(TAG).d("onItemClickListener: " + Gson().toJson(model))
                }
            }
        })
        init()
        // The profile is fetched only while App.user is null, so it loads once until set. The
        // result goes to prefs and App, updates the cart badge and redraws the header.
        // userCartCount!! throws if the count is missing.
        if (App.user == null) {
            authViewModel.getProfile().observe(viewLifecycleOwner, ResourceObserver.decorateWithErrorHandling(
                {
                    ConstantValues.prefs.setCurrentUser(it.user)
                    App.user = it.user
                    sharedViewModel.updateBadgeCount(mActivity!!, it.user.userCartCount!!)
                    initHeader()
                },
                ToastMessageErrorView(mActivity!!)
            ))
        }
        // Bound to viewLifecycleOwner, so the progress bar observer ends with this view.
        isLoadingInit()
    }

    /**
     * Called only for guest users. It reads "country_name" from the raw JSON body and saves it as
     * the default country. JSONObject throws if that key is missing, and API errors leave the
     * stored value unchanged.
     */
    private fun getDefaultSetting() {
        val retrofitHelper = RetrofitHelper(mActivity)
        val call = retrofitHelper.api().defaultSetting()
        retrofitHelper.callApi(mActivity,call, object : RetrofitHelper.ConnectionCallBack {
            override fun onSuccess(body: Response<ResponseBody?>) {
                val jsonObject = JSONObject(body.body()!!.string())
                ConstantValues.prefs.setDefaultCountry(jsonObject.getString("country_name").toString())
            }

            override fun onError(code: Int, error: String) {
            }
        })
    }

    private fun isLoadingInit() {
        // true shows the progress bar and false hides it; a null emission throws at the !!.
        sharedViewModel.isLoading.observe(viewLifecycleOwner
        ) { aBoolean: Boolean? ->
            if (aBoolean!!) {
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * The order matters: attach the adapter, fetch the default setting for guests, then request
     * the menu. currentUser!! requires a stored user, guests included.
     */
    private fun init() {
        initAdapter()
        if (ConstantValues.prefs.currentUser!!.userType=="guest"){
            getDefaultSetting()
        }
        getMenuApiFromApiCall()
    }

    override fun onResume() {
        // The cast assumes the host is HomeActivity. The toolbar is hidden on every resume, and
        // the bottom-bar item highlighted depends on Utils.viewHideShow("is_service").
        super.onResume()
        (mActivity as HomeActivity?)!!.binding.toolbarLayout.visibility = View.GONE
        if (Utils.viewHideShow("is_service")) {
            (mActivity as HomeActivity?)!!.changeViews((mActivity as HomeActivity?)!!.binding.ivAccount, (mActivity as HomeActivity?)!!.binding.tvAccount)
        } else {
            (mActivity as HomeActivity?)!!.changeViews((mActivity as HomeActivity?)!!.binding.ivAccountShop, (mActivity as HomeActivity?)!!.binding.tvAccountShop)
        }
        // The header is refreshed on every resume, so coming back from login or profile screens
        // shows the current user.
        initHeader()
    }

    private fun initHeader() {
        // Reads the user from prefs, not App.user.
        user = ConstantValues.prefs.currentUser
        timber?.d("User :" + Gson().toJson(App.user))
        // The country globals are updated only when flagCountryCode is non-null and non-empty.
        if (!user?.flagCountryCode?.toString().isNullOrEmpty()) {
            ConstantValues.countryCode = user?.flagCountryCode.toString()
            ConstantValues.countryCode = user?.flagCountryCode.toString()
            ConstantValues.countryIdUser = user?.nationality?.id.toString()
        }
        // Tapping the guest card opens LoginActivity without clearing the back stack.
        binding.llCardLoginSignup.setOnClickListener { view: View? ->
            enableDisableView(binding.llCardLoginSignup)
            startActivity(ConstantValues.goIntentWithoutClear(requireActivity(), LoginActivity::class.java))
        }

        // Guests always see the login card. A merchant or user hides it only when
        // isAppliedMerchant is true; otherwise its visibility is left unchanged.
        if (user?.userType == "guest") {
            binding.cardGeustUser.visibility = View.VISIBLE
        } else if (user?.userType == "merchant" || user?.userType == "user") {
            if (user!!.isAppliedMerchant) {
                binding.cardGeustUser.visibility = View.GONE
            }
        }
    }

    /**
     * The menu is requested only for a logged-in user. The result resets App.changedLangFlag and
     * refills the same App.getMenu list before notifying the adapter.
     */
    private fun getMenuApiFromApiCall() {
        if (ConstantValues.prefs.isUserLogin()) {
            accountViewModel.getMenuRequest().observe(viewLifecycleOwner, ResourceObserver.decorateWithErrorHandling({
                App.changedLangFlag = false
                App.getMenu.clear()
                App.getMenu.addAll(it)
                adapter.notifyDataSetChanged()
            }, ToastMessageErrorView(mActivity!!)))
        }
    }

    private fun initAdapter() {
        binding.menuRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Adds a vertical divider between menu rows. This runs once per created view, through
        // init().
        binding.menuRecyclerView.addItemDecoration(DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL))
        binding.menuRecyclerView.adapter = adapter
    }

    private fun themeColorChange() {
        // The progress bar and guest card take their colours from Utils.dynamicColor, so they
        // follow the app's dynamic theme.
        binding.progressBar.setIndicatorColor(Utils.dynamicColor())
        binding.progressBar.trackColor = Utils.dynamicColor(128)
        binding.cardGeustUser.setCardBackgroundColor(Utils.dynamicColor())
    }

}
