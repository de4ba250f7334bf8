package com.cyrilin.hi5.utils

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.cyrilin.hi5.utils.interfaces.OnPermissionListener

/**
 * Asks for runtime permissions from any point of an Activity's life. When every permission is
 * already granted, the listener is told at once; otherwise the system dialog is shown, and
 * onPermissionsGranted follows only when the user grants them all.
 */
class PermissionUtils(private val activity: ComponentActivity) {

    fun checkPermission(listener: OnPermissionListener, vararg permissions: String) {
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            listener.onPermissionsGranted()
            return
        }
        // Registered on the registry directly, not through registerForActivityResult, because that
        // is only allowed before the Activity starts; the entry is dropped once it has answered.
        val key = "PermissionUtils#" + nextRequest++
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(
            key, ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher.unregister()
            if (result.isNotEmpty() && result.values.all { it }) {
                listener.onPermissionsGranted()
            } else {
                listener.onPermissionsDenied()
            }
        }
        launcher.launch(arrayOf(*permissions))
    }

    companion object {
        private var nextRequest = 0
    }
}
