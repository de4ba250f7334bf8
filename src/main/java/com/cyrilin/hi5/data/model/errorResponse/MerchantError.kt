/*
 * Maps the JSON key errors to nested lists of Error, and starts as an empty outer list when no
 * value is given.
 */
package com.cyrilin.hi5.data.model.errorResponse

import com.google.gson.annotations.SerializedName

data class MerchantError (
  @SerializedName("errors")
  var errors : ArrayList<ArrayList<Error>> = arrayListOf()
)
