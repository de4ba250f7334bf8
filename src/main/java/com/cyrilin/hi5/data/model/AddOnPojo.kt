/*
 * Wraps a list of AddOnData categories, which starts empty rather than null.
 */
package com.cyrilin.hi5.data.model

import java.util.ArrayList

class AddOnPojo{
    var categories:ArrayList<AddOnData> = ArrayList()
}
