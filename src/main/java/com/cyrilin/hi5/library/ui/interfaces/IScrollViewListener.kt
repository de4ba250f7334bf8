/*
 * Callback interface for scroll position changes and scroll stops, with empty defaults.
 */
package com.cyrilin.hi5.library.ui.interfaces

interface IScrollViewListener {
    fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {}
    fun onScrollStopped(isStopped: Boolean) {}
}
