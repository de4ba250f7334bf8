/*
 * Groups stateless helpers used across the app: a short tap lockout for views, reading text from
 * input fields, Firebase Cloud Messaging token fetch and topic membership, and the network country
 * code. The messaging calls are asynchronous and return at once, with their listeners running
 * later. So ConstantValues.FCM_TOKEN is only set after a successful fetch, and code that reads it
 * right after getFCMToken may still see its earlier value.
 */
package com.cyrilin.hi5.utils

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.messaging.FirebaseMessaging
import com.cyrilin.hi5.utils.constants.ConstantValues

object Utilities {

    /*Logging data*/

    private const val TAG = "Utilities"
    private val timberLog = TimberLog(TAG)

    /*To Disable Double Click */
    fun preventDoubleClick(view: View, action: Boolean) {
        // With action false the view ignores taps at once. Either way the posted runnable turns it
        // back on after 500 ms on the main thread.
        view.isEnabled = action
        Handler(Looper.getMainLooper()).postDelayed({
            view.isEnabled = true
        }, 500)
    }


    /*To Get TextInput Value*/
    fun getTextFromView(editText : TextInputEditText): String {
        return editText.text.toString()
    }

    fun getTextFromView(editText : EditText): String {
        return editText.text.toString()
    }

    //FCM_TOKEN
    fun getFCMToken()
    {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                timberLog.e("FCM_Token:Fetching FCM registration token failed ${task.exception}")
                return@addOnCompleteListener
            }
            // The result is read only after a success check, and a non-null token goes into the
            // shared ConstantValues.FCM_TOKEN.
            val token = task.result
            if (token != null) {
                ConstantValues.FCM_TOKEN = token
                timberLog.e("FCM_Token:received")
            } else
                timberLog.e("FCM_Token:$token")
        }
    }

    fun subscribeTopic(id : String)
    {
        // The id is used as the topic name as given. Only success is logged, and a failed
        // subscription passes silently.
        FirebaseMessaging.getInstance().subscribeToTopic(id).addOnCompleteListener {
            if (it.isSuccessful) {
                timberLog.e("FCM_Topic_subscribe:$id")
            }
        }
    }
    fun unSubscribeTopic(id : String)
    {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(id).addOnCompleteListener {
            if (it.isSuccessful) {
                timberLog.e("FCM_Topic_subscribe:$id")
            }
        }
    }

    fun getCurrentCountryName(activity: Activity): String {
        // Use TelephonyManager to get the network country ISO code
        val tm = activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Gives the ISO country code of the registered mobile network, not the device locale. It
        // can be empty when no network is registered.
        return tm.networkCountryIso
    }

}
