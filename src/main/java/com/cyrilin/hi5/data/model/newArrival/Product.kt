/*
 * One item with prices kept as strings; Serializable allows Java serialization of instances.
 */
package com.cyrilin.hi5.data.model.newArrival

import java.io.Serializable

data class Product(
    val discountedPrice: String,
    val id: Int,
    val name: String,
    val percentOff: String,
    val price: String,
    val productImage: String,
    val timeLeft: Int
):Serializable
