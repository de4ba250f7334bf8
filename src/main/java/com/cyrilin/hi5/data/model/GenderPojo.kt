/*
 * Wraps a list of GenderData items that starts empty rather than null.
 */
package com.cyrilin.hi5.data.model

import java.util.ArrayList

class GenderPojo {
    var data: ArrayList<GenderData> = arrayListOf()
}
