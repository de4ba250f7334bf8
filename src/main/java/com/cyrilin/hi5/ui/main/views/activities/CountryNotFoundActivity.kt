/*
 * Screen for a user whose selected country has no service, offering two ways forward: pick another
 * country or message the team. Picking a country opens HomeFilterActivity with slug "Country". The
 * launcher's callback then asks the API whether the country and gender stored in prefs have
 * service. If they do, this screen returns RESULT_OK to its caller and closes. The contact button
 * opens a dialog that posts the typed message and shows the message the server sends back. Back
 * press also returns RESULT_OK, then either closes this screen alone or the whole affinity,
 * depending on isService.
 */
package com.cyrilin.hi5.ui.main.views.activities

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import com.google.gson.Gson
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.api.RetrofitHelper
import com.cyrilin.hi5.data.model.ContactUsPojo
import com.cyrilin.hi5.databinding.ActivityCountryNotFoundBinding
import com.cyrilin.hi5.databinding.DialogSendMessageBinding
import com.cyrilin.hi5.ui.base.BaseActivity
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.translation.TranslationUtils
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class CountryNotFoundActivity : BaseActivity() {
    lateinit var binding: ActivityCountryNotFoundBinding
    var name = ""
    var slug = ""
    var isService = false
    var id = ""

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setActivity(this)
        binding = ActivityCountryNotFoundBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // All setup, including click listeners, is skipped if the activity is already finishing or
        // destroyed.
        if (!activity.isDestroyed && !activity.isFinishing) {
            // toString on a nullable pref gives the text "null" rather than failing when no
            // country is stored.
            name = ConstantValues.prefs.lastSelectedCountry.toString()
            slug = "Country"
            id = ConstantValues.prefs.lastSelectedCountryId.toString()
            binding.tvName.text = ConstantValues.prefs.currentUser?.name
            binding.llChooseCountry.setOnClickListener {
                val intent = Intent(activity, HomeFilterActivity::class.java)
                intent.putExtra("slug", "Country")
                // The callback ignores any result intent; checkServiceAvailable reads the country
                // id from prefs instead.
                getActivityLauncher().launch(intent) {
                    checkServiceAvailable()
                }
            }
            Utils.setTheme(activity)
            binding.btnContactUs.setOnClickListener {
                val dialog = Dialog(activity)
                val dialogBinding = DialogSendMessageBinding.inflate(layoutInflater)
                dialog.setContentView(dialogBinding.root)
                dialog.window?.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                dialog.setCancelable(true)
                dialog.window?.attributes!!.windowAnimations = R.style.AlertDialogTheme
                dialog.show()
                dialogBinding.edMessage.hint =
                    TranslationUtils.getStringByKey("home_your_message", "Your message…")

                dialogBinding.tvCancelMassage.setOnClickListener {
                    dialog.dismiss()
                }
                dialogBinding.tvSubmitMessage.setOnClickListener {
                    // Only an exactly empty string is rejected, so a message of spaces is still
                    // sent.
                    if (dialogBinding.edMessage.text.toString() == "") {
                        showAlert(TranslationUtils.getStringByKey("please_enter_message", "Please enter message")!!)
                    } else {
                        // The dialog is dismissed before the request starts, so the reply alert
                        // appears over the activity alone.
                        dialog.dismiss()
                        contactUs(dialogBinding.edMessage.text.toString())
                    }
                }
            }
        }
    }

    private fun checkServiceAvailable() {
        showProgress()
        val params = java.util.HashMap<String, String>()
        // Both ids come from prefs, so the check uses whatever selection was last saved there.
        params["country_id"] = ConstantValues.prefs.lastSelectedCountryId.toString()
        params["gender_id"] = ConstantValues.prefs.lastSelectedGenderId.toString()
        val helper = RetrofitHelper(activity)
        val responseCall = helper.api().checkServiceAvailable(
            "Bearer " + ConstantValues.API_TOKEN,
            params
        )
        helper.callApi(activity, responseCall, object : RetrofitHelper.ConnectionCallBack {
            override fun onSuccess(t: Response<ResponseBody>) {
                hideProgress()
                val responseBody = t.body()
                // The body is read once as a string, and the non-null assertion throws if the
                // response has no body.
                val jsonObject = JSONObject(responseBody?.string()!!)
                // Either flag being 1 is enough, for example is_salon 0 and is_shop 1 gives true;
                // getInt throws if either key is absent.
                val isService = jsonObject.getInt("is_salon") == 1 || jsonObject.getInt("is_shop") == 1
                // When neither flag is 1, progress is hidden and the user stays on this screen to
                // pick again.
                if (isService) {
                    val resultIntent = Intent()
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                }
            }

            override fun onError(code: Int, error: String) {
                hideProgress()
                // Errors are handed to validJson from BaseActivity for display.
                validJson(error)
            }


        })
    }

    /**
     * Unlike checkServiceAvailable, no progress indicator is shown while this request runs.
     */
    private fun contactUs(message: String) {
        val helper = RetrofitHelper(activity)
        val responseCall = helper.api().contactUs(
            "Bearer " + ConstantValues.API_TOKEN,
            message
        )
        helper.callApi(activity, responseCall, object : RetrofitHelper.ConnectionCallBack {
            override fun onSuccess(t: Response<ResponseBody>) {
                val responseString = t.body()!!.string()
                Log.i("TAG", "responseSuccess:$responseString ")
                // Gson maps the raw body onto ContactUsPojo, whose message becomes the alert text.
                val contactUs: ContactUsPojo = Gson().fromJson(responseString, ContactUsPojo::class.java)
                showAlert(contactUs.message)
            }

            override fun onError(code: Int, error: String) {
                validJson(error)
            }
        })
    }

    override fun onBackPressed() {
        // Both branches report RESULT_OK; the first closes only this activity, while
        // finishAffinity also closes the activities below it in the task that share its affinity.
        if (isService) {
            val returnIntent = Intent()
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        } else {
            val returnIntent = Intent()
            setResult(Activity.RESULT_OK, returnIntent)
            finishAffinity()
        }
        super.onBackPressed()

    }
}
