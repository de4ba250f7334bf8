package com.cyrilin.hi5.utils.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import com.cyrilin.hi5.utils.Toasty
import com.cyrilin.hi5.utils.constants.ConstantValues

/**
 * Makes sure the device's GPS is on. When it already is, the listener is told at once; otherwise
 * the user is asked to turn it on and the system location settings open (result under
 * ConstantValues.GPS_REQUEST), and the listener is not told.
 */
class GpsUtils(private val activity: Activity) {

    private val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    fun interface OnGpsListener {
        fun gpsStatus(isGPSEnable: Boolean)
    }

    fun turnGPSOn(onGpsListener: OnGpsListener) {
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            onGpsListener.gpsStatus(true)
            return
        }
        Toasty(activity).ShowWarningToasty("Please turn on your GPS")
        @Suppress("DEPRECATION")
        activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), ConstantValues.GPS_REQUEST)
    }
}
