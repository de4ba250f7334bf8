/*
 * Describes one specialist: numeric id, name, image string and a list of slot strings.
 */
package com.cyrilin.hi5.data.model

import java.util.ArrayList

class SpecialistData {
    var id = 0
    var name: String = ""
    var image: String = ""
    var slot: ArrayList<String> = ArrayList()
}
