/*
 * Holds errors as a list of lists of Error entries, with no Parcelable support.
 */
package com.cyrilin.hi5.data.model.errorResponse

data class ErrorResponseArr(
    val errors: List<List<Error>>
)
