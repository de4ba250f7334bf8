/*
 * Holds one home category entry; is_published is an Int that defaults to zero.
 */
package com.cyrilin.hi5.data.model

class HomeCategoryData {
    var id: Int = 0
    var name: String = ""
    var image: String = ""
    var is_published: Int = 0
    var user_id: Int = 0
}
