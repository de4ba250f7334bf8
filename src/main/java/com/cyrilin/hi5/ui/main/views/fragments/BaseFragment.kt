/*
 * Base class for fragments hosted by a HomeActivity: it sets up a loading dialog and logger once
 * the view exists, fixes the window's soft input mode and then hands view creation to subclasses.
 * Many helpers cast mActivity to HomeActivity to change its toolbar, title and navigation icon.
 * mActivity is never assigned here, so it must be set before onViewCreated or any helper that
 * reads it runs. initBinding calls three empty hooks in a fixed order. Server error text is parsed
 * as JSON and shown in an alert that the user cannot cancel.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spanned
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.cyrilin.hi5.R
import com.cyrilin.hi5.ui.main.viewmodels.BaseViewModel
import com.cyrilin.hi5.ui.main.views.activities.HomeActivity
import com.cyrilin.hi5.ui.main.views.dialogs.LoadingDialog
import com.cyrilin.hi5.utils.BetterActivityResult
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.translation.LocalizedCustomDialog
import com.cyrilin.hi5.utils.translation.TranslationUtils
import org.json.JSONObject

@Suppress("DEPRECATION")
abstract class BaseFragment : Fragment() {

    /**
     * Initialized as a property, so registration happens during construction, before any lifecycle
     * callback runs.
     */
    protected val activityLauncher: BetterActivityResult<Intent, ActivityResult> = BetterActivityResult.registerActivityForResult(this)
    @JvmName("activityLauncherGet") protected fun getActivityLauncher() = activityLauncher
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and that
     * includes onViewCreated.
     */
    lateinit var mActivity: FragmentActivity
    /**
     * JvmName gives these explicit accessors JVM names that differ from the getter and setter the
     * property already generates, so their signatures do not clash.
     */
    @JvmName("mActivityGet") fun getMActivity() = mActivity
    @JvmName("mActivitySet") fun setMActivity(activity: FragmentActivity) { mActivity = activity }
    var currentPage = 0
    var timber: TimberLog? = null
    var dialogLoader: LoadingDialog? = null
    @JvmName("dialogLoaderSet") fun setDialogLoader(loader: LoadingDialog?) { dialogLoader = loader }

    companion object{
        const val TAG = "BaseFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Until this runs dialogLoader is null, so showProgress and hideProgress do nothing. A new
        // dialog is made each time the view is recreated.
        dialogLoader  = LoadingDialog(mActivity, false)
        timber = TimberLog(this::class.java.simpleName)
    }

    open fun showProgress() {
        dialogLoader?.showProgressDialog()
    }
    open fun hideProgress(){
        dialogLoader?.hideProgressDialog()
    }


    fun hideToolbarOfMainHostActivity() {
       (mActivity as HomeActivity).hideToolbar()
    }

    fun showToolbarOfMainHostActivity() {
        (mActivity as HomeActivity).showToolbar()
    }

    fun showOrHideBackButtonOfMainHostActivity(show:Boolean){
        (mActivity as HomeActivity).supportActionBar?.setDisplayHomeAsUpEnabled(show)
    }

    fun showOrHideProgressBar(baseViewModel: BaseViewModel){
        // The observer is bound to the fragment's own lifecycle: true shows the loading dialog and
        // false hides it.
        baseViewModel.isLoading.observe(this){
            if (it)
                dialogLoader?.showProgressDialog()
            else
                dialogLoader?.hideProgressDialog()
        }
    }


    fun setActionBarTitleAndColorOfMainHostActivity(title: String,colorValue:Int) {
        (mActivity as HomeActivity).binding.toolbarLayout.apply {
            visibility = View.VISIBLE
        }
        (mActivity as HomeActivity).binding.toolbar.apply {
            visibility = View.VISIBLE
        }

        (mActivity as HomeActivity).setSupportActionBar((mActivity as HomeActivity).binding.toolbar)

        // Picks the title style by smallest screen width. For example, 600dp or more uses the
        // large style, 320dp or less the small style, and 411dp falls to the default.
        when {
            mActivity.resources.configuration.smallestScreenWidthDp >= 600 -> {
                (mActivity as HomeActivity).binding.toolbar.setTitleTextAppearance(mActivity, R.style.ToolbarTitle_Large)
            }
            mActivity.resources.configuration.smallestScreenWidthDp <= 320 ->{
                (mActivity as HomeActivity).binding.toolbar.setTitleTextAppearance(mActivity, R.style.ToolbarTitle_Small)
            }
            else ->{
                (mActivity as HomeActivity).binding.toolbar.setTitleTextAppearance(mActivity, R.style.Toolbar_TitleText)
            }
        }
        (mActivity as HomeActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (mActivity as HomeActivity).supportActionBar?.let {
            it.setDisplayShowTitleEnabled(true)
            // The colour Int is written as its decimal text into a font tag and the whole string
            // is parsed as HTML, so any markup in the title is interpreted too.
            it.title = fromHtml("<font color=\"$colorValue\">$title</font>")
            // Clears any subtitle left by an earlier screen's call to the subtitle variant.
            it.subtitle = ""
        }
    }

    fun setActionBarTitleWithSubTitleAndColorOfMainHostActivity(title: String,subTitle:String,colorValue:Int) {
        (mActivity as HomeActivity).binding.toolbarLayout.apply {
            visibility = View.VISIBLE
        }
        (mActivity as HomeActivity).binding.toolbar.apply {
            visibility = View.VISIBLE
        }

        (mActivity as HomeActivity).setSupportActionBar((mActivity as HomeActivity).binding.toolbar)
        (mActivity as HomeActivity).supportActionBar?.let {
            it.setDisplayShowTitleEnabled(true)
            it.title = fromHtml("<font color=\"$colorValue\">$title</font>")
            // The subtitle always uses a fixed grey, whatever colorValue is.
            it.subtitle = fromHtml("<font color=\"#aeaeb2\">$subTitle</font>")
            // Unlike the title-only variant, the text style here is applied only when
            // supportActionBar is non-null.
            when {
                mActivity.resources.configuration.smallestScreenWidthDp >= 600 -> {
                    (mActivity as HomeActivity).binding.toolbar.setTitleTextAppearance(mActivity, R.style.ToolbarTitle_Large)
                }
                mActivity.resources.configuration.smallestScreenWidthDp <= 320 ->{
                    (mActivity as HomeActivity).binding.toolbar.setTitleTextAppearance(mActivity, R.style.ToolbarTitle_Small)
                }
                else ->{
                    (mActivity as HomeActivity).binding.toolbar.setTitleTextAppearance(mActivity, R.style.Toolbar_TitleText)
                }
            }
        }
    }

    fun changeNavIconOfMainHostActivity(drawable: Int) {
        (mActivity as HomeActivity).supportActionBar?.setDisplayShowTitleEnabled(true)
        (mActivity as HomeActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (mActivity as HomeActivity).supportActionBar?.setHomeAsUpIndicator(drawable)
    }

    @Suppress("DEPRECATION")
    open fun fromHtml(source: String): Spanned {
        // The two-argument overload with FROM_HTML_MODE_LEGACY exists from API 24.
        return Html.fromHtml(
            source,
            Html.FROM_HTML_MODE_LEGACY
        )
    }

    fun changeToolbarColorOfMainHostActivity(color: Int) {
        (mActivity as HomeActivity).binding.toolbar.setBackgroundColor(color)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // setSoftInputMode replaces the whole mode, so the second call wins. The window ends up
        // ALWAYS_HIDDEN, and the flags set here do not remain.
        requireActivity().window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        requireActivity().window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        // Subclasses give their layout through onChildCreateView instead of overriding
        // onCreateView, so the soft input setup always runs first.
        return onChildCreateView(inflater,container,savedInstanceState)
    }

    abstract fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?

    fun preventDoubleClick(view: TextInputEditText, enabled:Boolean) {
        view.isEnabled = enabled
    }

    fun preventDoubleClick(view: EditText, enabled:Boolean) {
        view.isEnabled = enabled
    }

    /**
     * Hides the keyboard for v before changing the field's enabled state.
     */
    fun preventDoubleClick(v:View,view: TextInputEditText, enabled:Boolean) {
        hideKeyboard(v)
        view.isEnabled = enabled
    }

    fun preventDoubleClick(view: CardView, enabled:Boolean) {
        view.isEnabled = enabled
    }

    fun preventDoubleClick(view: ImageView, enabled:Boolean) {
        view.isEnabled = enabled
    }

    fun preventDoubleClick(view: Button, enabled:Boolean) {
        view.isEnabled = enabled
    }
    fun preventDoubleClick(view: MaterialButton, enabled:Boolean) {
        view.isEnabled = enabled
    }

    open fun onSetClickListeners() {

    }

    open fun onSetThemeColor() {

    }

    open fun onSetBindingString() {

    }

    /**
     * The hooks run in this order: strings, then click listeners, then theme colours. Subclasses
     * override the hooks and call initBinding when they need them.
     */
    open fun initBinding() {
        onSetBindingString()
        onSetClickListeners()
        onSetThemeColor()
    }

    /**
     * defaultDisplay and getMetrics are deprecated, which the class-level Suppress covers. The
     * result is the full display width in pixels.
     */
    fun getScreenWidth(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val metrics = DisplayMetrics()
        display.getMetrics(metrics)
        return metrics.widthPixels
    }

    fun hideKeyboard() {
        // If nothing in the activity has focus, the keyboard is left alone.
        val view = activity?.currentFocus
        val inputManager =
            mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (view != null) {
            inputManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun hideKeyboard(view: View?) {
        val inputManager =
            mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (view != null) {
            inputManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun onResume() {
        super.onResume()
        // Every return to this fragment hides any open keyboard.
        hideKeyboard()
    }

    fun gotoFragmentWithNoArgument(fragment: Fragment) {
        val transaction = mActivity.supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, fragment)
        // The back stack entry is named by the new fragment's tag, which may be null if it has not
        // been added yet; a null name is accepted. commit() is applied asynchronously.
        transaction.addToBackStack(fragment.tag)
        transaction.commit()
    }

    fun getTranslateFromBackend(key: String?, default: String?): String {
        val translatedText = TranslationUtils.getStringByKey(key, default)
        // The template turns a null lookup result into the text "null" and does not return the
        // default.
        return "${translatedText}"
    }

    fun showAlert(message: String) {
        val alertDialog = LocalizedCustomDialog(mActivity)
        alertDialog.setCancelable(false)
        alertDialog.show()
        alertDialog.setMessage(message)
        // The !! throws if the "ok_button" lookup returns null.
        alertDialog.setPositiveButton(TranslationUtils.getStringByKey("ok_button", "Ok")!!) { alertDialog.dismiss() }
    }

    /**
     * Text that is not JSON is shown as it is.
     * Only the lookups inside are guarded.
     */
    fun validJson(error: String) {
        // Text that is not valid JSON is shown as it is, and the method returns early.
        val jsonObject = try { JSONObject(error) } catch (e: Exception) { showAlert(error); return }
        try {
            // Expects {"errors":[{"message":"Bad"}]}, which shows "Bad". {"message":"X"} throws
            // here and shows "X" in the catch, while {} shows the whole original error text.
            val message: String = jsonObject.getJSONArray("errors").getJSONObject(0).getString("message")
            showAlert(message)
        } catch (e: Exception) {
            val message1 = jsonObject.optString("message", error)
            showAlert(message1)
        }
    }

    fun enableDisableView(view: View) {
        view.isEnabled = false
        // Re-enables the view 2000 ms later on the main thread, which blocks repeated taps in the
        // meantime.
        Handler(Looper.getMainLooper()).postDelayed({ view.isEnabled = true }, 2000)
    }

}
