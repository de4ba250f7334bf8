package com.cyrilin.hi5.data.model

import com.google.gson.annotations.SerializedName

/**
 * One wallet movement. type "credit" is money in; any other type is money out.
 */
class WalletTransactionData {
    @SerializedName("type")
    var type: String = ""
    @SerializedName("amount")
    var amount: String = ""
    @SerializedName("currency")
    var currency: String = ""
    @SerializedName("created_at")
    var created_at: String = ""
}
