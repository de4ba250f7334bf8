/*
 * Receives the ApiErrorResponse of a failed Resource so it can be shown.
 */
package com.cyrilin.hi5.data.api

interface ErrorView {
    fun showError(message: ApiErrorResponse)
}
