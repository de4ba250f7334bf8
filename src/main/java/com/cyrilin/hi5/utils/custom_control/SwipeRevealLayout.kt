package com.cyrilin.hi5.utils.custom_control

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.customview.widget.ViewDragHelper
import com.cyrilin.hi5.R
import kotlin.math.abs
import kotlin.math.max

/**
 * A row whose main view (the last child) can be dragged sideways to reveal the secondary view
 * (the first child) underneath it. dragEdge says where the secondary view sits: DRAG_EDGE_LEFT
 * (1) or DRAG_EDGE_RIGHT (2). In MODE_NORMAL the secondary view stays put under the main view;
 * in MODE_SAME_LEVEL it sits beside the main view and slides in with it.
 *
 * A release faster than flingVelocity (dp per second) opens or closes in its direction; a slower
 * one settles on the nearer side of the halfway point. Once a drag has moved
 * minDistRequestDisallowParent pixels, the parent (a list) may no longer take the gesture.
 */
class SwipeRevealLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private var dragEdge = DRAG_EDGE_LEFT
    private var mode = MODE_NORMAL
    private var minFlingVelocity = DEFAULT_MIN_FLING_VELOCITY
    private var minDistRequestDisallowParent = 0

    private var mainView: View? = null
    private var secondaryView: View? = null
    private val mainClosed = Rect()
    private val mainOpen = Rect()
    private val secondaryClosed = Rect()
    private val secondaryOpen = Rect()

    private var opened = false
    private var downX = 0f
    private var state = STATE_CLOSE

    /** Told of every state change; ViewBinderHelper keeps its per-id state with it. */
    internal var dragStateChangeListener: ((Int) -> Unit)? = null

    private val dragHelper: ViewDragHelper

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SwipeRevealLayout)
        dragEdge = a.getInt(R.styleable.SwipeRevealLayout_dragEdge, DRAG_EDGE_LEFT)
        minFlingVelocity = a.getInt(R.styleable.SwipeRevealLayout_flingVelocity, DEFAULT_MIN_FLING_VELOCITY)
        mode = a.getInt(R.styleable.SwipeRevealLayout_mode, MODE_NORMAL)
        minDistRequestDisallowParent = a.getDimensionPixelSize(
            R.styleable.SwipeRevealLayout_minDistRequestDisallowParent,
            (DEFAULT_MIN_DIST_REQUEST_DISALLOW_PARENT * resources.displayMetrics.density).toInt()
        )
        a.recycle()
        dragHelper = ViewDragHelper.create(this, 1.0f, object : ViewDragHelper.Callback() {
            override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                // Whichever child is touched, it is the main view that moves.
                mainView?.let { dragHelper.captureChildView(it, pointerId) }
                return false
            }

            override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int =
                if (dragEdge == DRAG_EDGE_RIGHT) left.coerceIn(mainOpen.left, mainClosed.left)
                else left.coerceIn(mainClosed.left, mainOpen.left)

            override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int = child.top

            override fun getViewHorizontalDragRange(child: View): Int = abs(mainOpen.left - mainClosed.left)

            override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
                val velocityDp = xvel / resources.displayMetrics.density
                val towardsRight = velocityDp >= minFlingVelocity
                val towardsLeft = velocityDp <= -minFlingVelocity
                val pastHalfway = abs(releasedChild.left - mainClosed.left) > abs(mainOpen.left - mainClosed.left) / 2
                val open = if (dragEdge == DRAG_EDGE_RIGHT) {
                    if (towardsLeft) true else if (towardsRight) false else pastHalfway
                } else {
                    if (towardsRight) true else if (towardsLeft) false else pastHalfway
                }
                if (open) open(true) else close(true)
            }

            override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
                if (mode == MODE_SAME_LEVEL) secondaryView?.offsetLeftAndRight(dx)
                postInvalidateOnAnimation()
            }

            override fun onViewDragStateChanged(dragState: Int) {
                when (dragState) {
                    ViewDragHelper.STATE_DRAGGING -> changeState(STATE_DRAGGING)
                    ViewDragHelper.STATE_IDLE -> {
                        opened = mainView != null && mainView!!.left != mainClosed.left
                        changeState(if (opened) STATE_OPEN else STATE_CLOSE)
                    }
                }
            }
        })
    }

    /** DRAG_EDGE_LEFT (1) or DRAG_EDGE_RIGHT (2). */
    fun setDragEdge(edge: Int) {
        dragEdge = edge
        requestLayout()
    }

    fun open(animation: Boolean) {
        opened = true
        val main = mainView
        if (animation && main != null && !mainOpen.isEmpty) {
            changeState(STATE_OPENING)
            // false means the view is already there, so no settling will report the end.
            if (!dragHelper.smoothSlideViewTo(main, mainOpen.left, mainOpen.top)) changeState(STATE_OPEN)
        } else {
            dragHelper.abort()
            main?.layout(mainOpen.left, mainOpen.top, mainOpen.right, mainOpen.bottom)
            secondaryView?.layout(secondaryOpen.left, secondaryOpen.top, secondaryOpen.right, secondaryOpen.bottom)
            changeState(STATE_OPEN)
        }
        postInvalidateOnAnimation()
    }

    fun close(animation: Boolean) {
        opened = false
        val main = mainView
        if (animation && main != null && !mainClosed.isEmpty) {
            changeState(STATE_CLOSING)
            if (!dragHelper.smoothSlideViewTo(main, mainClosed.left, mainClosed.top)) changeState(STATE_CLOSE)
        } else {
            dragHelper.abort()
            main?.layout(mainClosed.left, mainClosed.top, mainClosed.right, mainClosed.bottom)
            secondaryView?.layout(secondaryClosed.left, secondaryClosed.top, secondaryClosed.right, secondaryClosed.bottom)
            changeState(STATE_CLOSE)
        }
        postInvalidateOnAnimation()
    }

    private fun changeState(newState: Int) {
        if (state == newState) return
        state = newState
        // The options under a closed row are hidden, so no tap reaches a view the user cannot see.
        secondaryView?.visibility = if (newState == STATE_CLOSE) View.INVISIBLE else View.VISIBLE
        dragStateChangeListener?.invoke(newState)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (childCount >= 2) secondaryView = getChildAt(0)?.apply { visibility = View.INVISIBLE }
        if (childCount >= 1) mainView = getChildAt(childCount - 1)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The layout wraps the children that do not match the parent; those that do only count
        // when no other child gives a size.
        var width = 0
        var height = 0
        var anyWidth = 0
        var anyHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            if (child.layoutParams.width != LayoutParams.MATCH_PARENT) width = max(width, child.measuredWidth)
            if (child.layoutParams.height != LayoutParams.MATCH_PARENT) height = max(height, child.measuredHeight)
            anyWidth = max(anyWidth, child.measuredWidth)
            anyHeight = max(anyHeight, child.measuredHeight)
        }
        if (width == 0) width = anyWidth
        if (height == 0) height = anyHeight
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
        // Children that match the parent take its final size, for example a secondary view that
        // should be as tall as the main view of a wrap_content row.
        val innerWidth = measuredWidth - paddingLeft - paddingRight
        val innerHeight = measuredHeight - paddingTop - paddingBottom
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val lp = child.layoutParams
            if (lp.width == LayoutParams.MATCH_PARENT || lp.height == LayoutParams.MATCH_PARENT) {
                child.measure(
                    MeasureSpec.makeMeasureSpec(if (lp.width == LayoutParams.MATCH_PARENT) innerWidth else child.measuredWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(if (lp.height == LayoutParams.MATCH_PARENT) innerHeight else child.measuredHeight, MeasureSpec.EXACTLY)
                )
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val main = mainView ?: return
        val left = paddingLeft
        val top = paddingTop
        mainClosed.set(left, top, left + main.measuredWidth, top + main.measuredHeight)
        val secondary = secondaryView
        val secondaryWidth = secondary?.measuredWidth ?: 0
        val secondaryHeight = secondary?.measuredHeight ?: 0
        mainOpen.set(mainClosed)
        if (dragEdge == DRAG_EDGE_RIGHT) {
            mainOpen.offset(-secondaryWidth, 0)
            secondaryOpen.set(mainClosed.right - secondaryWidth, top, mainClosed.right, top + secondaryHeight)
            secondaryClosed.set(secondaryOpen)
            if (mode == MODE_SAME_LEVEL) secondaryClosed.offset(secondaryWidth, 0)
        } else {
            mainOpen.offset(secondaryWidth, 0)
            secondaryOpen.set(left, top, left + secondaryWidth, top + secondaryHeight)
            secondaryClosed.set(secondaryOpen)
            if (mode == MODE_SAME_LEVEL) secondaryClosed.offset(-secondaryWidth, 0)
        }
        val m = if (opened) mainOpen else mainClosed
        main.layout(m.left, m.top, m.right, m.bottom)
        val s = if (opened) secondaryOpen else secondaryClosed
        secondary?.layout(s.left, s.top, s.right, s.bottom)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        dragHelper.processTouchEvent(ev)
        trackParentDisallow(ev)
        // The main view is captured on touch down, so a tap stays with the row's own views; the
        // gesture is taken once it moves sideways past the touch slop, or while the row settles.
        return dragHelper.viewDragState == ViewDragHelper.STATE_SETTLING ||
            dragHelper.viewDragState == ViewDragHelper.STATE_DRAGGING && abs(ev.x - downX) > dragHelper.touchSlop
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        trackParentDisallow(event)
        return true
    }

    private fun trackParentDisallow(ev: MotionEvent) {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) downX = ev.x
        if (ev.actionMasked == MotionEvent.ACTION_MOVE && dragHelper.viewDragState == ViewDragHelper.STATE_DRAGGING
            && abs(ev.x - downX) >= minDistRequestDisallowParent
        ) {
            parent?.requestDisallowInterceptTouchEvent(true)
        }
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) postInvalidateOnAnimation()
    }

    companion object {
        const val DRAG_EDGE_LEFT = 1
        const val DRAG_EDGE_RIGHT = 2
        const val MODE_NORMAL = 0
        const val MODE_SAME_LEVEL = 1

        const val STATE_CLOSE = 0
        const val STATE_CLOSING = 1
        const val STATE_OPEN = 2
        const val STATE_OPENING = 3
        const val STATE_DRAGGING = 4

        private const val DEFAULT_MIN_FLING_VELOCITY = 300
        private const val DEFAULT_MIN_DIST_REQUEST_DISALLOW_PARENT = 1
    }
}
