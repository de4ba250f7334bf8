/*
 * Holds a single message string, empty by default.
 */
package com.cyrilin.hi5.data.model

class ContactUsPojo {
    var message: String = ""
}
