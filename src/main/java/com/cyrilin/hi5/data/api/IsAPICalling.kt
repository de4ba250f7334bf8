/*
 * Notified with calling() when a request starts and stop() when it ends.
 */
package com.cyrilin.hi5.data.api

interface IsAPICalling {
    fun calling()
    fun stop()
}
