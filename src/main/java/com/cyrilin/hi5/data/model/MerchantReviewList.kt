/*
 * Pairs a total page count with a list of MerchantReviewData that starts empty.
 */
package com.cyrilin.hi5.data.model

import java.util.ArrayList

class MerchantReviewList{
    var total_page: Int = 0
    var data:ArrayList<MerchantReviewData> = arrayListOf()
}
