/*
 * Wraps a LiveData observer so that Resources with errorData go to the ErrorView and all others
 * pass their successData on. That successData must be non-null, because it is unwrapped with !!.
 */
package com.cyrilin.hi5.data.api

import androidx.lifecycle.Observer

object ResourceObserver {
    fun <T> decorateWithErrorHandling(decorated: Observer<T>, errorView: ErrorView): Observer<Resource<T>> {
        return Observer { t: Resource<T> ->
            if (t.errorData != null) {
                errorView.showError(t.errorData!!)
            } else {
                decorated.onChanged(t.successData!!)
            }
        }
    }
}
