package com.cyrilin.hi5.utils.custom_control

/**
 * Remembers, per item id, whether its SwipeRevealLayout is open, so a recycled row shows the state
 * of the item it is bound to. With setOpenOnlyOne(true), opening one row closes every other.
 */
class ViewBinderHelper {

    private val states = HashMap<String, Int>()
    private val layouts = HashMap<String, SwipeRevealLayout>()
    private var openOnlyOne = false

    fun setOpenOnlyOne(openOnlyOne: Boolean) {
        this.openOnlyOne = openOnlyOne
    }

    /** Call from onBindViewHolder with the row's layout and the id of the item bound to it. */
    fun bind(swipeLayout: SwipeRevealLayout, id: String) {
        // A recycled layout no longer belongs to the id it showed before.
        layouts.values.remove(swipeLayout)
        layouts[id] = swipeLayout
        swipeLayout.dragStateChangeListener = { state ->
            states[id] = state
            if (openOnlyOne && state != SwipeRevealLayout.STATE_CLOSE && state != SwipeRevealLayout.STATE_CLOSING) {
                closeOthers(id)
            }
        }
        when (states[id]) {
            SwipeRevealLayout.STATE_OPEN, SwipeRevealLayout.STATE_OPENING -> swipeLayout.open(false)
            else -> swipeLayout.close(false)
        }
    }

    private fun closeOthers(id: String) {
        for (otherId in states.keys) {
            if (otherId != id && (states[otherId] ?: SwipeRevealLayout.STATE_CLOSE) != SwipeRevealLayout.STATE_CLOSE) {
                states[otherId] = SwipeRevealLayout.STATE_CLOSE
                layouts[otherId]?.close(true)
            }
        }
    }
}
