/*
 * Turns 24-hour time strings into selectable 12-hour slot rows and reports a tapped slot to the
 * booking screen along with its specialist. Each bind splits the slot into hour text and an AM/PM
 * marker, and highlights the row only when its position equals selectPost. A tap reformats the
 * slot into one 12-hour string and passes it to onSelectSlot.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.databinding.RowTimeSlotBinding
import com.cyrilin.hi5.ui.main.views.fragments.SalonBookingFragment
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.shapes.Shapes
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A selectPost of -1, the default, matches no position, so every slot starts unhighlighted.
 */
class TimeSlotAdapter(val context: Context,
                      val specialistId: Int,
                      val specialistName: String,
                      private val arrayList: ArrayList<String>,
                      var onSelectSlot: SalonBookingFragment.OnSelectSlot,
                      var selectPost: Int = -1) :
    RecyclerView.Adapter<TimeSlotAdapter.SpecialistViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpecialistViewHolder {
        val binding = RowTimeSlotBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SpecialistViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SpecialistViewHolder, position: Int) {
        val slot = arrayList[position]
        // Each slot must be in 24-hour "HH:mm" form, because text that informat cannot read makes
        // parse throw and the bind fails. For example, "14:30" gives "02:30" for tvTime, "PM" for
        // tvAmPm and "02:30 PM" on click.
        val informat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        val outformat = SimpleDateFormat("hh:mm aa", Locale.ENGLISH)
        val informat2 = SimpleDateFormat("hh:mm", Locale.ENGLISH)
        val informat3 = SimpleDateFormat("a", Locale.ENGLISH)
        val nTime: String = informat2.format(informat.parse(slot))
        val amPm: String = informat3.format(informat.parse(slot))
        holder.binding.tvTime.text = nTime
        holder.binding.tvAmPm.text = amPm
        // Both branches set the background and all three text colours, since a reused holder may
        // still carry the other state.
        if (this.selectPost == position) {

            holder.binding.llMain.setBackground(
                Shapes().createRectangleDrawable(
                    Utils.dynamicStrColor(), 15.toFloat(), context
                )
            )
            val col = Color.parseColor("#ffffff")
            holder.binding.tvAt.setTextColor(col)
            holder.binding.tvTime.setTextColor(col)
            holder.binding.tvAmPm.setTextColor(col)

        } else {

            holder.binding.llMain.setBackground(
                Shapes()
                    .bgWhiteStrokeAccentRadius(context, 15.toFloat(), Utils.dynamicStrColor())
            )
            Utils.setTextColorAccent(holder.binding.tvAt)
            Utils.setTextColorAccent(holder.binding.tvTime)
            Utils.setTextColorAccent(holder.binding.tvAmPm)
        }

        // The position passed on is the one captured when this row was bound.
        holder.binding.llMain.setOnClickListener {
            val outDate = outformat.format(informat.parse(slot))

            onSelectSlot.onSelectSlot(
                specialistId, specialistName, outDate, position
            )
        }

    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    class SpecialistViewHolder(val binding: RowTimeSlotBinding) :
        RecyclerView.ViewHolder(binding.root)

}
