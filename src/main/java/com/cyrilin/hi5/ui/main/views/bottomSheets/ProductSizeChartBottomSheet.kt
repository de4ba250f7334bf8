/*
 * Builds a size chart from a list of product options and shows it in a dialog that back presses
 * and outside taps do not close. The headers are the title followed by each distinct attribute
 * name, in the order first seen. Each distinct option becomes one row, with cells lined up under
 * those attribute headers. SizeChartAdapter receives the headers and rows for the dialog's
 * RecyclerView.
 */
package com.cyrilin.hi5.ui.main.views.bottomSheets

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyrilin.hi5.data.model.products.ProductSizeChat
import com.cyrilin.hi5.data.model.products.SizeChartRow
import com.cyrilin.hi5.databinding.ProductSizeChartLayoutBinding
import com.cyrilin.hi5.ui.main.adapters.SizeChartAdapter
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.shapes.Shapes

fun showProductSizeChartDialog(context: Context, specs: ArrayList<ProductSizeChat>,title:String) {
    val binding = ProductSizeChartLayoutBinding.inflate(LayoutInflater.from(context))

    // Collect headers
    val headersSet = linkedSetOf<String>()
    for (spec in specs) {
        for (att in spec.attributes) {
            headersSet.add(att.attribute_name)
        }
    }

    // add title at start of headers
    val headers = listOf(title) + headersSet.toList()

    // Build table
    val rows = mutableListOf<SizeChartRow>()
    val seenOption = linkedSetOf<String>()

    for (spec in specs) {
        // add returns false for a repeated option name, so only the first spec with a given
        // option_value_name becomes a row and later ones are skipped.
        if (!seenOption.add(spec.option_value_name)) continue
        val map = mutableMapOf<String, String>()
        for (att in spec.attributes) {
            // putIfAbsent keeps the first chart_value when one option lists the same attribute
            // twice.
            map.putIfAbsent(att.attribute_name, att.chart_value)
        }
        // Cells follow headersSet, not headers, so cell i sits under headers[i + 1]. For example,
        // headers [title, Chest, Waist] and an option with only Waist=32 give cells ["", "32"].
        val cells = headersSet.map { map[it] ?: "" }

        // option_value_name goes in the title column
        rows.add(SizeChartRow(spec.option_value_name, cells))
    }

    // Setup RecyclerView (headers include the title column)
    binding.rvSizeChart.adapter = SizeChartAdapter(headers, rows)

    binding.hrScroll.background = Shapes().bgWhiteStrokeAccentRadius(
        context, 10f, Utils.dynamicStrColor()
    )

    val dialog = Dialog(context).apply {
        setContentView(binding.root)
        // With cancel turned off, the ivClose listener set below is the only dismiss path in this
        // code.
        setCancelable(false)
        // A transparent window background stops the default dialog frame from drawing behind the
        // layout.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    binding.ivClose.setOnClickListener { dialog.dismiss() }
    dialog.show()
}
