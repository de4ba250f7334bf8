/*
 * Builds GradientDrawable and LayerDrawable backgrounds from a colour string read with
 * Color.parseColor, so a string it cannot parse throws IllegalArgumentException. Most sizes go
 * through getPxFromDP, which multiplies a dp value by 1.5 when Utils.isTabletDevice reports a
 * tablet and then converts it to pixels. A few methods call TypedValue.applyDimension directly,
 * which skips that factor, or pick their own tablet values. Each call returns a new drawable.
 */
package com.cyrilin.hi5.utils.shapes

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.util.TypedValue

import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues

open class Shapes {

    /**
     * The radius is in dp and goes through getPxFromDP, so 8dp at density 2.0 gives 16px on a
     * phone and 24px on a tablet.
     */
    open fun createRectangleDrawable(accentColor: String, cornerRadiusDp: Float, context: Context): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setColor(Color.parseColor(accentColor))
        drawable.cornerRadius = getPxFromDP(context, cornerRadiusDp)
        return drawable
    }

    open fun createCircleDrawable(accentColor: String, context: Context): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.OVAL
        // Width and height are raw pixels, not dp: 37 by 60 on tablets and 25 by 40 otherwise, so
        // the oval is taller than it is wide.
        drawable.setSize(if (Utils.isTabletDevice(context)) 37 else 25, if (Utils.isTabletDevice(context)) 60 else 40)
        drawable.setColor(Color.parseColor(accentColor))
        return drawable
    }

    fun createOvalDrawable(context: Context, accentColor: String, sizeInDp: Float): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.OVAL
        drawable.setColor(Color.parseColor(accentColor))
        // The tablet factor is applied before truncation, so 10dp on a tablet at density 2.0
        // becomes 15dp, which is 30px.
        val sizeInPx = getPxFromDP(context, sizeInDp).toInt()
        drawable.setSize(sizeInPx, sizeInPx)
        return drawable
    }

    fun bgAccentThumb(accentColor: String, context: Context): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setColor(Color.parseColor(accentColor))
        val width = getPxFromDP(context, 15f).toInt()
        val height = getPxFromDP(context, 15f).toInt()
        // The 8dp radius is more than half of the 15dp side, so the rounded corners meet and the
        // thumb draws fully rounded.
        val cornerRadius = getPxFromDP(context, 8f)
        drawable.setSize(width, height)
        drawable.cornerRadius = cornerRadius
        return drawable
    }

    fun createRoundedRectangleDrawable(accentColor: String, context: Context, topLeftRadius: Float, topRightRadius: Float, bottomLeft: Float, bottomRight: Float): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setColor(Color.parseColor(accentColor))

        // cornerRadii takes x,y pairs in the order top-left, top-right, bottom-right, bottom-left,
        // so when IS_RTL is 0 each radius goes on the corner it is named for.
        if (ConstantValues.IS_RTL == 0) {
            drawable.cornerRadii = floatArrayOf(
                getPxFromDP(context, topLeftRadius), getPxFromDP(context, topLeftRadius),
                getPxFromDP(context, topRightRadius), getPxFromDP(context, topRightRadius),
                getPxFromDP(context, bottomRight), getPxFromDP(context, bottomRight),
                getPxFromDP(context, bottomLeft), getPxFromDP(context, bottomLeft))
        } else {
            // Any non-zero IS_RTL mirrors the shape horizontally: the top-right radius goes on the
            // top-left corner, the bottom-left radius goes on the bottom-right corner, and the
            // reverse.
            drawable.cornerRadii = floatArrayOf(
                getPxFromDP(context, topRightRadius), getPxFromDP(context, topRightRadius),
                getPxFromDP(context, topLeftRadius), getPxFromDP(context, topLeftRadius),
                getPxFromDP(context, bottomLeft), getPxFromDP(context, bottomLeft),
                getPxFromDP(context, bottomRight), getPxFromDP(context, bottomRight))
        }

        return drawable
    }

    fun createOvalWithStroke(context: Context, accentColor: String): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.OVAL
        // Only a stroke is set, with no fill colour. The 0.8dp width gets no tablet factor and is
        // truncated, so 1.6px at density 2.0 becomes 1px.
        drawable.setStroke(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.8f, context.resources.displayMetrics).toInt(), Color.parseColor(accentColor))
        return drawable
    }

    fun bgWhiteAccent5(context: Context, strokeColor: String): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setColor(Color.parseColor("#FFFFFF"))
        // The 1dp stroke skips the tablet factor and is truncated to whole pixels, while the 5dp
        // radius goes through getPxFromDP.
        drawable.setStroke(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.resources.displayMetrics).toInt(), Color.parseColor(strokeColor))
        drawable.cornerRadius = getPxFromDP(context, 5f)
        return drawable
    }

    fun bgWhiteStrokeAccentRadius5(context: Context, strokeColor: String): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setColor(Color.parseColor("#FFFFFF"))
        // The tablet sizes are chosen here and passed straight to applyDimension, so the 1.5
        // factor is not applied twice: tablets get a 1.5dp stroke and a 7.5dp radius, other
        // devices 1dp and 5dp.
        val strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, if (Utils.isTabletDevice(context)) 1.5f else 1f, context.resources.displayMetrics).toInt()
        val cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, if (Utils.isTabletDevice(context)) 7.5f else 5f, context.resources.displayMetrics)
        drawable.setStroke(strokeWidth, Color.parseColor(strokeColor))
        drawable.cornerRadius = cornerRadius
        return drawable
    }

    fun bgWhiteStrokeAccentRadius(context: Context, radius: Float, strokeColor: String, strokeWidthPx: Float = 1f): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setColor(Color.parseColor("#FFFFFF"))
        // strokeWidthPx goes through getPxFromDP like radius, so the default of 1 gives 1dp, or
        // 1.5dp on a tablet, truncated to whole pixels.
        val strokeWidth = getPxFromDP(context, strokeWidthPx).toInt()
        val cornerRadius = getPxFromDP(context, radius)
        drawable.setStroke(strokeWidth, Color.parseColor(strokeColor))
        drawable.cornerRadius = cornerRadius
        return drawable
    }

    fun bgWhiteBottomStrokeAccentRadius(context: Context, radius: Float, strokeColor: String): LayerDrawable {
        val whiteDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(Color.parseColor("#FFFFFF"))
            cornerRadius = getPxFromDP(context, radius)
        }

        // The bottom edge is 1dp thick, with no tablet factor, truncated; at density 3.0 it is
        // 3px.
        val strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.resources.displayMetrics).toInt()

        // This layer is filled solidly with the stroke colour and has no corner radius.
        val strokeDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(Color.parseColor(strokeColor))
        }

        // The negative bottom inset lets the stroke layer reach strokeWidth px below the layer's
        // bottom edge. LayerDrawable draws in array order, so whiteDrawable paints over this
        // layer and is inset strokeWidth px from the bottom, leaving the stroke colour there.
        val insetDrawable = InsetDrawable(strokeDrawable, 0, 0, 0, -strokeWidth)

        val layerDrawable = LayerDrawable(arrayOf<Drawable>(insetDrawable, whiteDrawable))
        // Index 1 is whiteDrawable's place in the array above, so changing the array order changes
        // which layer gets this inset.
        layerDrawable.setLayerInset(1, 0, 0, 0, strokeWidth)
        return layerDrawable
    }

    /**
     * Converts DP to PX and resizes if the device is a tablet.
     */
    fun getPxFromDP(context: Context, cornerRadiusDp: Float): Float {
        // Example: 5dp on a tablet becomes 7.5dp, which at density 2.0 returns 15px, while a phone
        // at the same density gets 10px. The result is a Float, and callers truncate it with toInt
        // where an Int is needed.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            if (Utils.isTabletDevice(context)) cornerRadiusDp * 1.5f else cornerRadiusDp,
            context.resources.displayMetrics
        )
    }

}
