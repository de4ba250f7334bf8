/*
 * Binds each service product of one booking into a row showing its name, price in the booking's
 * currency, duration, instructions, specialist, reformatted date and time, images and a status
 * block. The BookingData passed in supplies both the rows and booking-wide values such as
 * user_currency, booking_tag and user_id. Row views are recycled, so each status branch sets the
 * reminder, reason and cancel-by visibility and the status colour again. Taps on the reminder text
 * are passed to the OnCancel callback with that row's product.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.model.BookingData
import com.cyrilin.hi5.databinding.RowBookingCategoryListBinding
import com.cyrilin.hi5.ui.main.views.fragments.BookingPaymentFragment
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.translation.TranslationUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * arrayList holds a single booking, not a list; getItemCount and onBindViewHolder read its
 * service_products by position.
 */
class ServiceCategoryProductAdapter(
    val context: Context,
    var arrayList: BookingData,
    var reminder: BookingPaymentFragment.OnCancel
) :
    RecyclerView.Adapter<ServiceCategoryProductAdapter.CategoryViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = RowBookingCategoryListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val data = arrayList.service_products[position]
        holder.binding.tvName.text = data.name
        // Price is formatted by Utils.formatPrice from its string form, then prefixed with the
        // booking's user_currency and a space.
        holder.binding.tvPrice.text = arrayList.user_currency + " " + Utils.formatPrice(data.price.toString())
        holder.binding.tvTime.text =
            data.service_time.toString() + " " + TranslationUtils.getStringByKey("my_booking_minutes","my_booking_minutes")
        // These views take the accent colour on every bind; tvStatus is left out because its
        // colour depends on the status further down.
        Utils.setTextColorAccent(holder.binding.tvPrice)
        Utils.setTextColorAccent(holder.binding.tvSpecialInstructions)
        Utils.setTextColorAccent(holder.binding.instructorName)
        Utils.setTextColorAccent(holder.binding.tvReminder)
        Utils.setTextColorAccent(holder.binding.tvTime)
        holder.binding.tvSpecialInstructions.text = data.instruction
        holder.binding.instructorName.text = data.specialist
        // The expand control is hidden when there are no instructions to reveal or they are
        // already shown.
        if (data.instruction.isNullOrEmpty()) {
            holder.binding.showMore.visibility = View.GONE
        } else if (holder.binding.llInstructions.visibility != View.VISIBLE) {
            holder.binding.showMore.visibility = View.VISIBLE
        }
        // Dates come in as year-month-day and are shown as day-month-year. The 24-hour slots
        // become 12-hour times with a marker, so 14:30 becomes 02:30 PM.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val simpleDateFormat1 = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
        val simpleTimeFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        val simpleTimeFormat1 = SimpleDateFormat("hh:mm aa", Locale.ENGLISH)
        // time_slot must parse as HH:mm, or the bind throws before any later views are filled.
        val time = simpleTimeFormat.parse(data.time_slot)!!
        val finalTime = simpleTimeFormat1.format(time)
        holder.binding.tvBookingDate.text = TranslationUtils.getStringByKey("my_booking_booking_date","Booking Date:")+" "+
            simpleDateFormat.parse(data.date)?.let { simpleDateFormat1.format(it) }+" "+finalTime
        // The product image goes into the round image view and, through Coil, into ivSpecialist as
        // well.
        Utils.loadCircleImage(holder.binding.image, data.service_product_image)
        val ivSpecialist: ImageView = holder.binding.ivSpecialist
        Coil.imageLoader(ivSpecialist.context)
            .enqueue(ImageRequest.Builder(ivSpecialist.context).data(data.service_product_image).target(ivSpecialist).build())
        // A row counts as cancelled when the status is exactly "Cancelled" or any cancel reason is
        // present, even if the status text says otherwise. It then hides the reminder, colours the
        // status orange-red and shows the reason and cancel-by rows.
        if (data.status == "Cancelled" || !data.cancel_reason.isNullOrEmpty()) {
            holder.binding.tvReminder.visibility = View.GONE
            holder.binding.tvStatus.setTextColor(context.getColor(R.color.orangeRed))
            holder.binding.llReason.visibility = View.VISIBLE
            holder.binding.llCancelBy.visibility = View.VISIBLE
            holder.binding.tvCancelBy.text = data.cancelled_by
            if (arrayList.booking_tag == "business") {
                holder.binding.llCancelBy.visibility = View.VISIBLE
                holder.binding.tvCancelBy.text = data.cancelled_by
            } else {
                holder.binding.llCancelBy.visibility = View.VISIBLE
            }
        } else {
            holder.binding.llReason.visibility = View.GONE
            // Completed rows show a green status and hide both the reminder and cancel-by rows.
            if (data.status == "Completed") {
                holder.binding.llCancelBy.visibility = View.GONE
                holder.binding.tvReminder.visibility = View.GONE
                holder.binding.tvStatus.setTextColor(context.getColor(R.color.green))
            } else {
                holder.binding.llCancelBy.visibility = View.GONE
                // Any other status restores the colours captured when the holder was created,
                // undoing orange-red or green left by an earlier bind of this recycled view.
                holder.binding.tvStatus.setTextColor(holder.defaultStatusColors)
                // Reminder is only offered to the booking owner when it holds more than one service
                if (arrayList.service_products.size > 1 && arrayList.user_id == ConstantValues.prefs.currentUser!!.id) {
                    holder.binding.tvReminder.visibility = View.VISIBLE
                } else {
                    holder.binding.tvReminder.visibility = View.GONE
                }
            }
        }
        holder.binding.tvStatus.text = data.status
        holder.binding.tvReason.text = data.cancel_reason
        // Listeners are replaced on every bind, so each closure refers to this position's data.
        // Expanding hides the control and collapsing brings it back.
        holder.binding.showMore.setOnClickListener {
            holder.binding.llInstructions.visibility = View.VISIBLE
            holder.binding.showMore.visibility = View.GONE
        }
        holder.binding.showLess.setOnClickListener {
            holder.binding.llInstructions.visibility = View.GONE
            holder.binding.showMore.visibility = View.VISIBLE
        }
        // The callback receives the product object itself, not its position.
        holder.binding.tvReminder.setOnClickListener {
            reminder.reminder(data)
        }
    }


    override fun getItemCount(): Int {
        return arrayList.service_products.size
    }


    class CategoryViewHolder(val binding: RowBookingCategoryListBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * This is read before any bind changes tvStatus, so it holds the layout's own colour state
         * list.
         */
        val defaultStatusColors = binding.tvStatus.textColors
    }


}
