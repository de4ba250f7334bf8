/*
 * One page of wallet transactions; total_page is nullable and defaults to 0.
 */
package com.cyrilin.hi5.data.model

import java.util.ArrayList

class WalletTransactionPojo {
    var total_page: Int? = 0
    var data: ArrayList<WalletTransactionData> = ArrayList()
}
