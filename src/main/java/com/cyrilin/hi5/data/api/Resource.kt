/*
 * Holds either successData or errorData. Each factory fills exactly one of them and leaves the
 * other null.
 */
package com.cyrilin.hi5.data.api

data class Resource<T>(var successData: T?, var errorData: ApiErrorResponse?) {

    companion object {
        fun <T> successBody(responseBody: T?): Resource<T> {
            return Resource(responseBody, null)
        }

        fun <T> errorBody(errorBody: ApiErrorResponse?): Resource<T> {
            return Resource(null, errorBody)
        }
    }
}
