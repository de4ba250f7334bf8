package com.cyrilin.hi5.library.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import com.cyrilin.hi5.R
import com.cyrilin.hi5.library.ui.interfaces.IScrollViewListener

/**
 * A ScrollView that keeps a header view pinned to its top once the content has scrolled past the
 * header's place, and a footer view pinned to its bottom until the content reaches the footer's
 * place. Both are descendants of the scrolled content, given by id through the stickyHeader and
 * stickyFooter attributes or setHeaderView; they are moved with translationY, so the layout itself
 * is never changed.
 */
class StickyScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    var scrollViewListener: IScrollViewListener? = null

    private var headerId = View.NO_ID
    private var footerId = View.NO_ID
    private var stickyHeader: View? = null
    private var stickyFooter: View? = null

    // Runs once no scroll change has come for SCROLL_STOP_DELAY ms.
    private val scrollStopped = Runnable { scrollViewListener?.onScrollStopped(true) }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.StickyScrollView)
        headerId = a.getResourceId(R.styleable.StickyScrollView_stickyHeader, View.NO_ID)
        footerId = a.getResourceId(R.styleable.StickyScrollView_stickyFooter, View.NO_ID)
        a.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (headerId != View.NO_ID) stickyHeader = findViewById(headerId)
        if (footerId != View.NO_ID) stickyFooter = findViewById(footerId)
    }

    fun setHeaderView(id: Int) {
        stickyHeader?.let {
            it.translationY = 0f
            it.translationZ = 0f
        }
        headerId = id
        stickyHeader = findViewById(id)
        updateSticky()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        updateSticky()
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        updateSticky()
        scrollViewListener?.let {
            it.onScrollChanged(l, t, oldl, oldt)
            it.onScrollStopped(false)
            removeCallbacks(scrollStopped)
            postDelayed(scrollStopped, SCROLL_STOP_DELAY)
        }
    }

    private fun updateSticky() {
        stickyHeader?.let { header ->
            val top = topInContent(header)
            header.translationY = if (scrollY > top) (scrollY - top).toFloat() else 0f
            // Drawn above the content that scrolls under it.
            header.translationZ = if (scrollY > top) 1f else 0f
        }
        stickyFooter?.let { footer ->
            val bottom = topInContent(footer) + footer.height
            val visibleBottom = scrollY + height - paddingBottom
            footer.translationY = if (bottom > visibleBottom) (visibleBottom - bottom).toFloat() else 0f
            footer.translationZ = if (bottom > visibleBottom) 1f else 0f
        }
    }

    /** The view's top in the coordinates of the scrolled content, however deep it is nested. */
    private fun topInContent(view: View): Int {
        var top = view.top
        var parent = view.parent
        while (parent is View && parent !== this) {
            top += parent.top
            parent = parent.parent
        }
        return top
    }

    companion object {
        private const val SCROLL_STOP_DELAY = 100L
    }
}
