/*
 * A LinearSmoothScroller whose time per pixel is the given value divided by screen density, and
 * which aligns the target to the start edge. For example, 200 at 400 dpi gives 0.5 ms per pixel.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class SpeedPerPixelSmoothScroller(
    private val speedPerPixel: Float,
    context: Context,
) : LinearSmoothScroller(context) {

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {

        return speedPerPixel / displayMetrics.densityDpi

    }

    override fun getHorizontalSnapPreference(): Int {

        return SNAP_TO_START;
    }

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START;
    }

}
