/*
 * Holds a name, an is_display string and a SubProductsData list; Java serialization of it succeeds
 * only if those elements are serializable too.
 */
package com.cyrilin.hi5.data.model

import java.io.Serializable
import java.util.ArrayList

class CollectionProducts : Serializable {
    var name: String = ""
    var is_display: String = ""
    var sub_products: ArrayList<SubProductsData> = ArrayList()
}
