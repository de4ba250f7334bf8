/*
 * A titled text section of a product, whose two fields default to empty strings rather than null.
 */
package com.cyrilin.hi5.data.model.products

import java.io.Serializable

class ProductSections : Serializable{
    var title: String = ""

    var description: String = ""
}
