/*
 * Holds a list whose elements are MerchantSetting instances, so entries nest the same type.
 */
package com.cyrilin.hi5.data.model

import java.util.ArrayList

class MerchantSetting {
    var data:ArrayList<MerchantSetting> = arrayListOf()
}
