/*
 * Carries a failed call's error text, status code and expired-token flag.
 */
package com.cyrilin.hi5.data.api

class ApiErrorResponse(
    val errorData: String? = null,
    val errorCode:Int?=null,
    val isTokenExpired: Boolean = false
)
