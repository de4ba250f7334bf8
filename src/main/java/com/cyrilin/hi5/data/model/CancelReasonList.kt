/*
 * Wraps a list of CancelReason entries under data, which starts empty.
 */
package com.cyrilin.hi5.data.model

import java.util.ArrayList

class CancelReasonList {
    var data: ArrayList<CancelReason> = ArrayList()
}
