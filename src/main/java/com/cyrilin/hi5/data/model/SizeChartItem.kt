/*
 * Holds one size-chart row whose vals start empty and cannot be reassigned from Kotlin.
 */
package com.cyrilin.hi5.data.model

class SizeChartItem {
    val size: String = ""
    val chest: String = ""
    val waist: String = ""
}
