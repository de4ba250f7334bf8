package com.cyrilin.hi5.utils.interfaces

/**
 * Result of a runtime permission request.
 */
interface OnPermissionListener {
    fun onPermissionsGranted()
    fun onPermissionsDenied()
}
