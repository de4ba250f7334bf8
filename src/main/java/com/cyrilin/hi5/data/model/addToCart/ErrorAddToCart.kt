/*
 * Gson maps an error body's errors array onto a list of Errors, which starts empty.
 */
package com.cyrilin.hi5.data.model.addToCart

import com.google.gson.annotations.SerializedName

data class ErrorAddToCart(@SerializedName("errors") var errors: ArrayList<Errors> = arrayListOf()
                          ) {}
