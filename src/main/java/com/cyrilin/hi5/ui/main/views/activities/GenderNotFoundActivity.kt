/*
 * Shown when no service exists for the stored gender, this screen offers two ways out: pick
 * another gender in HomeFilterActivity, or send a message to support from a dialog. When the
 * filter returns RESULT_OK, checkServiceAvailable posts the stored country and gender ids. If the
 * response flags a salon or a shop, this activity returns RESULT_OK to its caller and closes. Both
 * requests go through RetrofitHelper.callApi with a callback, and errors from either one are
 * passed to validJson.
 */
package com.cyrilin.hi5.ui.main.views.activities

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import com.google.gson.Gson
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.api.RetrofitHelper
import com.cyrilin.hi5.data.model.ContactUsPojo
import com.cyrilin.hi5.databinding.ActivityGenderNotFoundBinding
import com.cyrilin.hi5.databinding.DialogSendMessageBinding
import com.cyrilin.hi5.ui.base.BaseActivity
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.translation.TranslationUtils
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class GenderNotFoundActivity : BaseActivity() {
    lateinit var binding: ActivityGenderNotFoundBinding
    var isService = false
    var name = ""
    var slug = ""
    var id = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActivity(this)
        binding = ActivityGenderNotFoundBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // name and id are copied from preferences once, at creation; checkServiceAvailable reads
        // the preferences directly rather than these fields.
        name = ConstantValues.prefs.lastSelectedGender.toString()
        slug = "Gender"
        id = ConstantValues.prefs.lastSelectedGenderId.toString()
        Utils.setTheme(activity)
        // One Dialog serves every tap of Contact Us; each tap inflates a fresh layout into it, so
        // the listeners are bound to that tap's views.
        val dialog = Dialog(activity)

        binding.tvName.text = ConstantValues.prefs.currentUser?.name

        binding.btnChooseGender.setOnClickListener {
            val intent = Intent(activity, HomeFilterActivity::class.java)
            intent.putExtra("slug","Gender")
            // Only RESULT_OK from the filter triggers the availability check; leaving the filter
            // any other way keeps this screen unchanged.
            activityLauncher.launch(intent){
                if(it.resultCode == RESULT_OK){
                    checkServiceAvailable()
                }
            }
        }

        binding.btnContactUs.setOnClickListener {
            val binding1 = DialogSendMessageBinding.inflate(layoutInflater)
            dialog.setContentView(binding1.root)
            dialog.window?.setLayout(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            dialog.setCancelable(true)
            dialog.window!!.attributes.windowAnimations = R.style.AlertDialogTheme
            dialog.show()
            binding1.edMessage.hint = TranslationUtils.getStringByKey("home_your_message","Your message…")
            binding1.tvCancelMassage.setOnClickListener {

            dialog.dismiss()
        }
            binding1.tvSubmitMessage.setOnClickListener {
                // Only an exactly empty field is rejected, so a message of only spaces is still
                // sent.
                if (binding1.edMessage.text.toString() == "") {
                    showAlert(
                        TranslationUtils.getStringByKey(
                            "please_enter_message",
                            "Please enter message"
                        )!!
                    )
                } else {
                    // The dialog closes before the request starts; a failed send is reported
                    // through onError.
                    dialog.dismiss()
                    contactUs( binding1.edMessage.text.toString());

                }

            }
        }
    }

    /**
     * Shows progress, and both callbacks call hideProgress, so the spinner clears whether the
     * request succeeds or fails.
     */
    private fun checkServiceAvailable() {
        showProgress()
        // the filter's choice, as HomeFragment sends it
        val map: MutableMap<String, Any> = HashMap()
        map["country_id"] = ConstantValues.prefs.lastSelectedCountryId.toString()
        map["gender_id"] = ConstantValues.prefs.lastSelectedGenderId.toString()
        Log.d("HomeFragment", "checkServiceAvailable:map $map")
        val retrofitHelper = RetrofitHelper(activity)
        val call = retrofitHelper.api().checkServiceAvailable("Bearer ${ConstantValues.API_TOKEN}",map)
        retrofitHelper.callApi(activity, call,object : RetrofitHelper.ConnectionCallBack {

            override fun onSuccess(response: Response<ResponseBody>) {

                val responseJson = JSONObject(response.body()?.string())
                hideProgress()
                Log.d("TAG", " checkServiceAvailable $responseJson")

                // Either flag set to 1 counts as available; for example, is_salon 0 with is_shop 1
                // still closes with RESULT_OK, while both 0 leaves the screen open with no
                // message.
                if (responseJson.getInt("is_salon") == 1 || responseJson.getInt("is_shop") == 1) {
                    setResult(RESULT_OK, Intent())
                    finish()
                }

            }

            override fun onError(errorCode: Int,errorBody: String) {
                hideProgress()
                validJson(errorBody)

            }

        } )
    }


    /**
     * Sends the text unchanged with no progress indicator; on success the body is parsed into
     * ContactUsPojo and its message is shown as an alert.
     */
    private fun contactUs(message: String) {
        val retrofitHelper = RetrofitHelper(activity)
        val call = retrofitHelper.api().contactUs("Bearer ${ConstantValues.API_TOKEN}",message)
        retrofitHelper.callApi(activity, call,object : RetrofitHelper.ConnectionCallBack {

            override fun onSuccess(response: Response<ResponseBody>) {
                val responseJsons = response.body()!!.string()
                Log.i("TAG", "responseSuccess:$responseJsons ")
                val model = Gson().fromJson(responseJsons, ContactUsPojo::class.java)
                showAlert(model.message)
            }

            override fun onError(errorCode: Int,errorBody: String) {
                validJson(errorBody)
            }

        }

        )
    }

    /**
     * While isService is false, finishAffinity also closes the activities below this one in the
     * task, so back leaves the stack instead of returning to the caller.
     */
    override fun onBackPressed() {
        if(isService){
            finish()
        }else{
            finishAffinity()
        }
        super.onBackPressed()
    }

}
