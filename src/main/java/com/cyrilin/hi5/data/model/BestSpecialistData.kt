/*
 * Holds a specialist's merchant id, name and image, with merchant_id kept as a string.
 */
package com.cyrilin.hi5.data.model

class BestSpecialistData{
    var merchant_id:String = ""
    var name:String = ""
    var image:String = ""
}
