package com.cyrilin.hi5.utils

import android.util.Log
import timber.log.Timber

/**
 * The Timber tree App plants: verbose and debug lines are dropped, everything from info up goes
 * to the system log, with the stack trace of a logged throwable.
 */
class CrashReportingTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.VERBOSE || priority == Log.DEBUG) {
            return
        }
        Log.println(priority, tag ?: "Timber", message)
        if (t != null) {
            Log.println(priority, tag ?: "Timber", Log.getStackTraceString(t))
        }
    }
}
