/*
 * Serializable record of one tax line, with counts and ids typed as Int.
 */
package com.cyrilin.hi5.data.model

import java.io.Serializable

class GlobalTaxData : Serializable{
    var id: Int = 0
    var merchant_id: Int = 0
    var qnt:Int = 0
    var tax_id: Int = 0
    var tax_name: String = ""
    var name: String = ""
    /**
     * Amounts, values and totals are kept as strings, so any arithmetic on them needs parsing
     * first.
     */
    var amount: String = ""
    var tax_type: String = ""
    var type: String = ""
    var tax_value: String = ""
    var value: String = ""
    var user_total: String = ""
    var user_tax_amount: String = ""
}
