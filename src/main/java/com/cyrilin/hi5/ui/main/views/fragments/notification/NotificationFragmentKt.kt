/*
 * Declares two file-private argument key constants, "param1" and "param2".
 */
package com.cyrilin.hi5.ui.main.views.fragments.notification

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
