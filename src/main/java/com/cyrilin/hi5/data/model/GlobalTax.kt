/*
 * Serializable wrapper holding a list of GlobalTaxData, which is empty by default.
 */
package com.cyrilin.hi5.data.model

import java.io.Serializable
import java.util.ArrayList

class GlobalTax: Serializable {
    var data:ArrayList<GlobalTaxData> = arrayListOf()
}
