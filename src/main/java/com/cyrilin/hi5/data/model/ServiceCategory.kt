/*
 * Holds a service category whose id is a String rather than an Int.
 */
package com.cyrilin.hi5.data.model

class ServiceCategory {
    var id: String = ""
    var name: String = ""
    var image: String = ""
}
