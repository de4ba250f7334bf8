package com.cyrilin.hi5.data.api

import android.content.Context
import com.google.gson.Gson
import com.cyrilin.hi5.data.model.errorResponse.ErrorResponse
import com.cyrilin.hi5.utils.Toasty
import com.cyrilin.hi5.utils.constants.ConstantValues
import org.json.JSONObject

/**
 * The default ErrorView: an expired session (HTTP 400) logs the user out, any other error is shown
 * as an error toast with the server's first "errors" message, else its "message", else the raw
 * text. Nothing is shown when there is no context.
 */
class ToastMessageErrorView(private val context: Context?) : ErrorView {

    override fun showError(message: ApiErrorResponse) {
        val context = context ?: return
        if (message.isTokenExpired) {
            ConstantValues.prefs.logoutUser(context)
            return
        }
        val error = message.errorData.toString()
        val text = try {
            getGson().fromJson(error, ErrorResponse::class.java).errors[0].message
        } catch (e: Exception) {
            try {
                JSONObject(error).getString("message")
            } catch (e: Exception) {
                error
            }
        }
        Toasty(context).showErrorToasty(text)
    }

    companion object {
        private val gson = Gson()

        fun getGson(): Gson = gson
    }
}
