/*
 * Holds one home service entry; is_address and is_shop are Ints that default to zero.
 */
package com.cyrilin.hi5.data.model

class HomeService {
    var id: Int = 0
    var name: String = ""
    var image: String = ""
    var is_address: Int = 0
    var is_shop: Int = 0
}
