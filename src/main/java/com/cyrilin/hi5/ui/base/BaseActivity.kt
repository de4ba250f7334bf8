/*
 * Gives every screen a common base that applies the stored language and layout direction, checks
 * connectivity on creation, and hides the soft keyboard on any touch. Alerts and the loading
 * dialog are built on `activity`, so a subclass must assign it before calling showAlert or
 * showProgress, or the lateinit access throws. Each showAlert dismisses the previous alert, and
 * each showProgress() dismisses the previous loader. onDestroy hides the loader. validJson turns
 * an error body into a message for showAlert.
 */
package com.cyrilin.hi5.ui.base

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.activity.result.ActivityResult
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.cyrilin.hi5.ui.main.views.dialogs.LoadingDialog
import com.cyrilin.hi5.utils.BetterActivityResult
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.translation.LocalizedCustomDialog
import com.cyrilin.hi5.utils.translation.TranslationUtils

import java.util.Locale

import org.json.JSONObject

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Holds the last alert so the isInitialized checks in each showAlert variant can dismiss it
     * before replacing it, keeping alerts from stacking.
     */
    private lateinit var alert: LocalizedCustomDialog
    /**
     * Context used to build alerts, loaders and intents. It is unset until a subclass assigns it
     * and need not be this instance.
     */
    lateinit var activity: AppCompatActivity
    @JvmName("activityGet") fun getActivity() = activity
    @JvmName("activitySet") fun setActivity(activity: AppCompatActivity) { this.activity = activity }
    var dialogLoader: LoadingDialog? = null

    protected val activityLauncher: BetterActivityResult<Intent, ActivityResult> =
        BetterActivityResult.registerActivityForResult(this)
    @JvmName("activityLauncherGet") protected fun getActivityLauncher() = activityLauncher

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // Any value other than 1 gives left-to-right. It is set on the decor view after inflation
        // so the whole window follows it.
        if (ConstantValues.IS_RTL == 1) {
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
    }

    fun setActionBarTitleAndColor(toolbar: ActionBar?, title: String, color: Int) {
        toolbar?.let {
            it.setDisplayShowTitleEnabled(true)
            it.setTitle(Html.fromHtml("<font color=\"${color}\">$title</font>"))
        }
    }

    /**
     * Non-cancelable message whose single button, labelled by the "ok_button" translation with
     * "Ok" as default, only closes it.
     */
    fun showAlert(message: String) {
        if (this::alert.isInitialized) {
            alert.dismiss()
        }
        alert = LocalizedCustomDialog(activity)
        alert.setCancelable(false)
        alert.show()
        alert.setMessage(message)
        alert.setPositiveButton(TranslationUtils.getStringByKey("ok_button", "Ok")!!) {
            alert.dismiss()
        }
    }

    /**
     * Like the one-message alert, but the button also finishes this screen when isFinish is true.
     */
    fun showAlert(message: String, isFinish: Boolean) {
        if (this::alert.isInitialized) {
            alert.dismiss()
        }
        alert = LocalizedCustomDialog(activity)
        alert.setCancelable(false)
        alert.show()
        alert.setMessage(message)
        alert.setPositiveButton(TranslationUtils.getStringByKey("ok_button", "Ok")!!) {
            alert.dismiss()
            if (isFinish) {
                finish()
            }
        }
    }

    /**
     * Here isFinish decides whether the button starts a screen of class java; this screen stays
     * open either way.
     */
    fun showAlert(message: String, isFinish: Boolean, java: Class<*>) {
        if (this::alert.isInitialized) {
            alert.dismiss()
        }
        alert = LocalizedCustomDialog(activity)
        alert.setCancelable(false)
        alert.show()
        alert.setMessage(message)
        alert.setPositiveButton(TranslationUtils.getStringByKey("ok_button", "Ok")!!) {
            alert.dismiss()
            if (isFinish) {
                startActivity(Intent(activity, java))
            }
        }
    }

    fun showAlert(title: String, message: String) {
        if (this::alert.isInitialized) {
            alert.dismiss()
        }
        alert = LocalizedCustomDialog(activity)
        alert.setCancelable(false)
        alert.show()
        alert.setTitle(title)
        alert.setMessage(message)
        alert.setPositiveButton(TranslationUtils.getStringByKey("ok_button", "Ok")!!) {
            alert.dismiss()
        }
    }

    fun changeNavIcon(toolbar: ActionBar?, icon: Int) {
        toolbar?.let {
            it.setDisplayShowTitleEnabled(true)
            it.setHomeAsUpIndicator(icon)
        }
    }

    fun showOrHideBackButton(toolbar: ActionBar?, show: Boolean) {
        toolbar?.let {
            it.setDisplayHomeAsUpEnabled(show)
        }
    }

    fun changeToolbarColor(toolbar: Toolbar, color: Int) {
        toolbar.setBackgroundColor(color)
    }

    fun clearNavIcon(toolbar: ActionBar?) {
        toolbar?.let {
            it.setDisplayShowTitleEnabled(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a usable transport the screen still builds, but a dialog appears whose Close
        // button finishes it.
        if (!isNetworkAvailable())
            AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Internet Connection Alert")
                .setMessage("Please Check Your Internet Connection")
                .setPositiveButton("Close") { dialog, which -> finish() }.show()
    }

    override fun attachBaseContext(newBase: Context?) {
        // A null code falls back to "en". For example, "ar" becomes the process default locale and
        // the locale of the context passed to super.
        val language = ConstantValues.languageCode
        val locale = Locale.forLanguageTag(language ?: "en")
        Locale.setDefault(locale)
        val config: Configuration? = newBase?.resources?.configuration
        val conf = Configuration(config)
        conf.setLocale(locale)
        super.attachBaseContext(newBase?.createConfigurationContext(conf))
    }

    /**
     * Hides the keyboard on every touch while any view holds focus, including touches on the
     * focused field itself, then passes the event on unchanged.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (currentFocus != null) {
            val imm: InputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
        return super.dispatchTouchEvent(event)
    }

    open fun showProgress() {
        // Dismisses any earlier loader first so only the newest is referenced. The new one is not
        // shown if activity is already destroyed.
        dialogLoader?.hideProgressDialog()
        dialogLoader = LoadingDialog(activity, false)
        if (!activity.isDestroyed)
            dialogLoader?.showProgressDialog()
    }

    /**
     * Uses a shared loader from ConstantValues rather than dialogLoader, so hideProgress does not
     * close it.
     */
    open fun showProgress(shouldCancel: Boolean) {
        ConstantValues.loadingDialogCancelAble.showProgressDialog(shouldCancel)
    }

    open fun hideProgress() {
        dialogLoader?.hideProgressDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        hideProgress()
    }

    fun getTranslateFromBackend(keyName: String?, defaultValue: String?): String? {
        return TranslationUtils.getStringByKey(keyName, defaultValue)
    }

    @SuppressLint("MissingPermission")
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // Null capabilities mean no active network. A transport other than cellular, Wi-Fi or
        // Ethernet also yields false.
        if (capabilities != null) {
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    return true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    return true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Picks the text to show in three steps: errors[0].message, then a top-level message, then the
     * raw string. For example, {"errors":[{"message":"Bad"}]} shows "Bad", {"message":"Expired"}
     * shows "Expired", and "timeout" is not JSON, so it is shown as is. Valid JSON with neither
     * key throws again in the inner catch, reaching the outer catch, so the raw body is shown.
     */
    fun validJson(error: String) {
        try {
            val jsonObject = JSONObject(error)
            try {
                val errorMsg = jsonObject.getJSONArray("errors")
                    .getJSONObject(0).getString("message")
                showAlert(errorMsg)
            } catch (e: Exception) {
                val errorMsg = jsonObject.getString("message")
                showAlert(errorMsg)
            }
        } catch (e: Exception) {
            showAlert(error)
        }
    }

    /**
     * Disables the view at once and re-enables it on the main thread after delay milliseconds
     * (1000 by default), so taps in between are ignored.
     */
    fun enableDisableView(view: View, delay: Long = 1000) {
        view.isEnabled = false
        Handler(Looper.getMainLooper()).postDelayed({
            view.isEnabled = true
        }, delay)
    }
}
