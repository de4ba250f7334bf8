/*
 * Holds a message plus coupon amount, type, percentage, admin and merchant amounts, all nullable
 * strings starting empty.
 */
package com.cyrilin.hi5.data.model

class CheckCouponCodePojo {
    var message: String? = ""
    var coupon_amount: String? = ""
    var coupon_type: String? = ""
    var percentage: String? = ""
    var admin_coupon_amount: String? = ""
    var merchant_coupon_amount: String? = ""
}
