/*
 * Pairs one size-chart option name with its row of column values.
 */
package com.cyrilin.hi5.data.model.products

import java.io.Serializable

data class SizeChartRow(
    val optionValueName: String,
    val values: List<String>
) : Serializable
