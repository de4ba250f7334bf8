/*
 * Holds an id and a message, both strings that start out empty.
 */
package com.cyrilin.hi5.data.model

class CancelBooking {
    var id = ""
    var message = ""
}
