/*
 * Shows a maintenance screen that greets the stored user by name, or "Guest User" when there is
 * none. Its title, description and button text come from backend translations with English
 * fallbacks. If anything in that setup throws, all four texts are set to fixed English defaults.
 * The contact button opens a dialog; a non-empty message closes the dialog and is passed to
 * contactUs, which posts it and shows the server's reply in an alert. Pressing back finishes the
 * task's activities instead of returning to an earlier screen.
 */
package com.cyrilin.hi5.ui.main.views.activities

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import com.google.gson.Gson
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.api.RetrofitHelper
import com.cyrilin.hi5.data.model.ContactUsPojo
import com.cyrilin.hi5.databinding.ActivityMaintenanceBinding
import com.cyrilin.hi5.databinding.DialogSendMessageBinding
import com.cyrilin.hi5.ui.base.BaseActivity
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.translation.TranslationUtils
import okhttp3.ResponseBody
import retrofit2.Response

class MaintenanceActivity : BaseActivity(){
    lateinit var binding: ActivityMaintenanceBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMaintenanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setActivity(this)
        Utils.setTheme(activity)


        try {
            // A null current user selects the guest label.
            if(ConstantValues.prefs.currentUser != null) {
                binding.tvName.text = ConstantValues.prefs?.currentUser?.name
            }
            else{
                binding.tvName.text = "Guest User"
            }
            // Each lookup takes a translation key and the English text to use when the backend has
            // none.
            binding.tvMaintenancTitle.text = ConstantValues.getTranslateFromBackend("maintenance_mode_title","Maintenance Mode")
            binding.tvMaintenanceDescription.text = ConstantValues.getTranslateFromBackend("maintenance_mode_subtitle_description","We are currently performing scheduled maintenance to enhance our services and ensure optimal performance. We apologize for any inconvenience caused.  During this time, access to our platform ")
            binding.btnContactUs.text = ConstantValues.getTranslateFromBackend("maintenance_mode_contact_us_btn","CONTACT US")
        }
        catch (e:Exception){
            binding.tvMaintenancTitle.text = "Maintenance Mode"
            binding.tvMaintenanceDescription.text = "We are currently performing scheduled maintenance to enhance our services and ensure optimal performance. We apologize for any inconvenience caused.  During this time, access to our platform "
            binding.btnContactUs.text = "CONTACT US"
            binding.tvName.text = "Guest User"
        }

        // A single Dialog serves the whole activity. Each click inflates a fresh layout and sets
        // it as the dialog's content, so the listeners below attach to the new views.
        val andSentMessagePopup = Dialog(activity)
        binding.btnContactUs.setOnClickListener {

            val mDialogSendMessageBinding = DialogSendMessageBinding.inflate(layoutInflater)

            andSentMessagePopup.setContentView(mDialogSendMessageBinding.root)

            andSentMessagePopup.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )

            andSentMessagePopup.setCancelable(true)
            andSentMessagePopup.window?.attributes!!.windowAnimations = R.style.AlertDialogTheme
            andSentMessagePopup.show()

            // The hint is set after show(), on the views just placed in the dialog.
            mDialogSendMessageBinding.edMessage.hint =
                TranslationUtils.getStringByKey("home_your_message", "Your message…")

            mDialogSendMessageBinding.tvCancelMassage.setOnClickListener {
                andSentMessagePopup.dismiss()
            }
            mDialogSendMessageBinding.tvSubmitMessage.setOnClickListener {
                // Only an exactly empty string is rejected; text made only of spaces is sent as it
                // is.
                if(mDialogSendMessageBinding.edMessage.text.toString() == "") {
                    val message = TranslationUtils.getStringByKey("please_enter_message", "Please enter message")
                    showAlert(message!!)
                }else {
                    // The dialog is dismissed before the request starts, so the alert with the
                    // result appears on the activity itself.
                    andSentMessagePopup.dismiss()
                    contactUs(mDialogSendMessageBinding.edMessage.text.toString())
                }
            }
        }



    }
    /**
     * Sends the message with the bearer API token. On success, the raw body is read and parsed
     * with Gson into ContactUsPojo, and its message is shown. The `!!` on body() throws if the
     * response has no body.
     */
    private fun contactUs(query:String) {

        val objApi = RetrofitHelper(activity)
        val callHit = objApi.api().contactUs("Bearer ${ConstantValues.API_TOKEN}", query)
        objApi.callApi(activity, callHit, object : RetrofitHelper.ConnectionCallBack {
            override fun onSuccess(body: Response<ResponseBody>) {
                val res = body.body()!!.string()
                Log.i("TAG", "responseSuccess:$res ")
                val pojo = Gson().fromJson(res, ContactUsPojo::class.java)
                showAlert(pojo.message)


            }

            override fun onError(code: Int, error: String) {

            }


        })
    }

    /**
     * finishAffinity closes this activity together with the activities below it in the task that
     * share its affinity, so back leaves the app.
     */
    override fun onBackPressed() {
        finishAffinity()
    }

}
