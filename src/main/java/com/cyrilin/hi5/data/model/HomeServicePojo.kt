/*
 * Wraps a list of HomeService items that starts empty.
 */
package com.cyrilin.hi5.data.model

import java.util.ArrayList

class HomeServicePojo{
    var data: ArrayList<HomeService> = arrayListOf()
}
