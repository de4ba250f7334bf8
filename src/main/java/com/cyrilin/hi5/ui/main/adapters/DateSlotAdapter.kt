/*
 * Binds each date in the list to a calendar tile that shows the short month, two-digit day and
 * full weekday name in English. Only one tile is highlighted at a time, and selectPos holds its
 * position. A click stores the new position, disables the tapped tile for two seconds and passes
 * the date to OnSelectSlot. It then rebinds every row so the old highlight is cleared and the new
 * one is drawn.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.databinding.CalendarItemBinding
import com.cyrilin.hi5.ui.main.views.fragments.SalonBookingFragment
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.shapes.Shapes
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class DateSlotAdapter(
    val context: Context,
    private val arrayList: ArrayList<Date>,
    var onSelectSlot: SalonBookingFragment.OnSelectSlot
) :
    RecyclerView.Adapter<DateSlotAdapter.SpecialistViewHolder>() {

    /**
     * The value -1 matches no row, so every tile starts in the outlined unselected style until the
     * first click.
     */
    var selectPos = -1

    class SpecialistViewHolder(val binding: CalendarItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpecialistViewHolder {
        val binding =
            CalendarItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SpecialistViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SpecialistViewHolder, position: Int) {
        val currentDate = arrayList[position]

        // The formatters are rebuilt on each bind. For example, a Tuesday the 5th of March binds
        // as "Mar", "05" and "Tuesday".
        val formatterMonth = SimpleDateFormat("MMM", Locale.ENGLISH)
        val formatterDate = SimpleDateFormat("dd", Locale.ENGLISH)
        val formatterDay = SimpleDateFormat("EEEE", Locale.ENGLISH)

        holder.binding.tvMonth.text = formatterMonth.format(currentDate)
        holder.binding.tvDateCalendarItem.text = formatterDate.format(currentDate)
        holder.binding.tvDayCalendarItem.text = formatterDay.format(currentDate)


        if (selectPos ==position){
            // The selected tile gets a rectangle filled with the dynamic color, corner value 15f,
            // and white text on all three labels.
            val color = Color.parseColor("#ffffff")

            holder.binding.clCalendarItem.background = Shapes().createRectangleDrawable(
                Utils.dynamicStrColor(), 15f, context)

            holder.binding.tvMonth.setTextColor(color)
            holder.binding.tvDateCalendarItem.setTextColor(color)
            holder.binding.tvDayCalendarItem.setTextColor(color)

        }else{

            // Both branches set the background and all three text colors, because a recycled
            // holder would otherwise keep the styling from its last row.
            holder.binding.clCalendarItem.background = Shapes().bgWhiteStrokeAccentRadius(context,
                15f, Utils.dynamicStrColor())

            Utils.setTextColorAccent(holder.binding.tvMonth)
            Utils.setTextColorAccent(holder.binding.tvDateCalendarItem)
            Utils.setTextColorAccent(holder.binding.tvDayCalendarItem)

        }

        holder.binding.clCalendarItem.setOnClickListener {
            // The position is captured when the row is bound. notifyDataSetChanged rebinds every
            // row, so each listener is rebuilt with a current position.
            selectPos= position
            enableDisableView(holder.binding.clCalendarItem)
            onSelectSlot.onSelectDate(currentDate)
            notifyDataSetChanged()
        }



    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * This ignores repeat taps on the same view for 2000 ms. A main-looper Handler re-enables the
     * view after that delay.
     */
    fun enableDisableView(view: View) {
        view.isEnabled = false
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(Runnable {
            view.isEnabled = true
        }, 2000)
    }



}
