/*
 * A list type that Gson can fill directly from a JSON array of menu items, and that Keep holds
 * against removal or renaming by the shrinker. Each override only forwards to ArrayList.
 */
package com.cyrilin.hi5.data.model.menu

import androidx.annotation.Keep

@Keep
class GetMenu : ArrayList<GetMenuItem>(){
    override fun contains(element: GetMenuItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: GetMenuItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: GetMenuItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: GetMenuItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): GetMenuItem {
        return super.removeAt(index)
    }

    override val size: Int
        get() = super.size
}
