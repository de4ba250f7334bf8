package com.cyrilin.hi5.ui.main.views.fragments.orders

/**
 * Argument keys for the optional strings read into param1 and param2.
 */
const val ARG_PARAM1 = "param1"
const val ARG_PARAM2 = "param2"
