/*
 * Holds one entry as a string id and name, both empty by default.
 */
package com.cyrilin.hi5.data.model

class CancelReason {
    var id = ""
    var name = ""
}
