package com.cyrilin.hi5.utils

import timber.log.Timber

/**
 * Logs through Timber under a fixed tag, so each class keeps one logger: TimberLog(TAG).e("...").
 * Messages go to whatever trees are planted (CrashReportingTree in App).
 */
class TimberLog(private val tag: String) {

    fun d(message: String) {
        Timber.tag(tag).d(message)
    }

    fun i(message: String) {
        Timber.tag(tag).i(message)
    }

    fun e(message: String) {
        Timber.tag(tag).e(message)
    }
}
