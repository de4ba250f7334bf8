/*
 * Tracks one row at a time, from ACTION_DOWN to ACTION_UP. onInterceptTouchEvent decides whether
 * the gesture is a tap or a horizontal swipe. Once it is a swipe, it returns true so RecyclerView
 * sends the rest of the gesture to onTouchEvent, which drags the foreground and snaps it open or
 * closed on release. openRow holds the revealed row that the next tap, or a swipe on another row,
 * closes. Swiping stays off until setSwipeable supplies a listener.
 */
package com.cyrilin.hi5.utils

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A RecyclerView.OnItemTouchListener (add it with addOnItemTouchListener) for rows made of a
 * foreground view over a background of option views. Swiping a row's foreground to the left
 * reveals the background; tapping a revealed option view reports it with its position; a tap
 * anywhere else closes the open row. A tap on a closed row reports onRowClicked. The views given
 * to setViewsToFade fade out as the foreground moves away.
 */
class RecyclerTouchListener(activity: Activity?, private val recyclerView: RecyclerView) :
    RecyclerView.OnItemTouchListener {

    interface OnRowClickListener {
        fun onRowClicked(pos: Int)
        fun onIndependentViewClicked(independentViewID: Int, pos: Int)
    }

    fun interface OnSwipeOptionsClickListener {
        fun onSwipeOptionClicked(viewID: Int, position: Int)
    }

    /**
     * Movement within this distance on both axes counts as a tap; without an Activity, the
     * RecyclerView's context supplies it.
     */
    private val touchSlop = ViewConfiguration.get(activity ?: recyclerView.context).scaledTouchSlop
    private var rowClickListener: OnRowClickListener? = null
    private var swipeListener: OnSwipeOptionsClickListener? = null
    private var optionViews = intArrayOf()
    private var fadeViews = intArrayOf()
    private var foregroundId = View.NO_ID
    private var backgroundId = View.NO_ID

    /**
     * Gesture state, reset on every ACTION_DOWN and read by the later MOVE and UP events of the
     * same gesture.
     */
    private var touchedRow: View? = null
    private var touchedPosition = RecyclerView.NO_POSITION
    private var openRow: View? = null
    private var downX = 0f
    private var downY = 0f
    private var startTranslation = 0f
    private var swiping = false

    fun setClickable(listener: OnRowClickListener): RecyclerTouchListener = apply { rowClickListener = listener }

    fun setSwipeOptionViews(vararg viewIds: Int): RecyclerTouchListener = apply { optionViews = viewIds }

    fun setViewsToFade(vararg viewIds: Int): RecyclerTouchListener = apply { fadeViews = viewIds }

    fun setSwipeable(foregroundID: Int, backgroundID: Int, listener: OnSwipeOptionsClickListener): RecyclerTouchListener =
        apply {
            foregroundId = foregroundID
            backgroundId = backgroundID
            swipeListener = listener
        }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                swiping = false
                touchedRow = rv.findChildViewUnder(e.x, e.y)
                touchedPosition = touchedRow?.let { rv.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
                // Starting from the current translation lets a drag continue from an open row:
                // open at -200, a 50 px drag to the right gives -150.
                startTranslation = touchedRow?.findViewById<View>(foregroundId)?.translationX ?: 0f
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - downX
                // A swipe needs a listener, a foreground in the touched row, and a move past the
                // slop that is more horizontal than vertical.
                if (!swiping && swipeListener != null && touchedRow?.findViewById<View>(foregroundId) != null
                    && abs(dx) > touchSlop && abs(dx) > abs(e.y - downY)
                ) {
                    // Opening a second row first closes the one already open.
                    if (openRow != null && openRow !== touchedRow) close(openRow!!)
                    swiping = true
                    // Keeps an enclosing scrolling parent from taking the gesture over mid-swipe.
                    rv.parent?.requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }
            // A tap is judged on release; onTap's result decides whether RecyclerView takes the
            // event away from the row's children.
            MotionEvent.ACTION_UP -> if (abs(e.x - downX) <= touchSlop && abs(e.y - downY) <= touchSlop) {
                return onTap(e)
            }
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        // Only a swipe takes the events here; a tap taken by onTap is already handled.
        if (!swiping) return
        val row = touchedRow ?: return
        val foreground = row.findViewById<View>(foregroundId) ?: return
        // The drag range is the background's width, or the foreground's if there is no background:
        // a 240 px background allows translations from -240 to 0.
        val range = (row.findViewById<View>(backgroundId)?.width ?: foreground.width).toFloat()
        when (e.actionMasked) {
            MotionEvent.ACTION_MOVE -> moveTo(row, foreground, (startTranslation + e.x - downX).coerceIn(-range, 0f), range)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                swiping = false
                // With a range of 240, a release at -130 snaps open, while one at -100 closes.
                if (-foreground.translationX > range / 2) {
                    moveTo(row, foreground, -range, range)
                    openRow = row
                } else {
                    close(row)
                }
            }
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    /** Returns true when the tap was used here, so the row's own views do not get it. */
    private fun onTap(e: MotionEvent): Boolean {
        val row = touchedRow
        val position = touchedPosition
        val open = openRow
        // While a row is open, any tap closes it and is consumed; an option is reported only when
        // the tap hits one in the open row itself, checking ids in the order given to
        // setSwipeOptionViews.
        if (open != null) {
            if (open === row) {
                optionViews.firstOrNull { id -> row.findViewById<View>(id)?.let { hit(it, e) } == true }?.let { id ->
                    swipeListener?.onSwipeOptionClicked(id, position)
                }
            }
            close(open)
            return true
        }
        // On a closed row the tap is reported but not consumed, so the row's own views still
        // receive it.
        if (row != null && position != RecyclerView.NO_POSITION) rowClickListener?.onRowClicked(position)
        return false
    }

    private fun hit(view: View, e: MotionEvent): Boolean {
        if (!view.isShown) return false
        val viewAt = IntArray(2)
        val listAt = IntArray(2)
        view.getLocationInWindow(viewAt)
        recyclerView.getLocationInWindow(listAt)
        // Event coordinates are relative to the RecyclerView; shifting them by both window offsets
        // makes them relative to the view: list at 0, view at 300, tap at 320 gives 20.
        val x = e.x + listAt[0] - viewAt[0]
        val y = e.y + listAt[1] - viewAt[1]
        return x >= 0 && x < view.width && y >= 0 && y < view.height
    }

    private fun moveTo(row: View, foreground: View, translation: Float, range: Float) {
        foreground.translationX = translation
        // Alpha falls linearly with the slide: halfway (-range/2) gives 0.5, fully open gives 0,
        // and a zero range keeps the views opaque.
        val alpha = if (range > 0f) 1f + translation / range else 1f
        fadeViews.forEach { id -> row.findViewById<View>(id)?.alpha = alpha }
    }

    private fun close(row: View) {
        val foreground = row.findViewById<View>(foregroundId) ?: return
        foreground.animate().translationX(0f).setDuration(150).start()
        fadeViews.forEach { id -> row.findViewById<View>(id)?.animate()?.alpha(1f)?.setDuration(150)?.start() }
        // Only the open row clears openRow, so closing some other row leaves it in place.
        if (openRow === row) openRow = null
    }
}
