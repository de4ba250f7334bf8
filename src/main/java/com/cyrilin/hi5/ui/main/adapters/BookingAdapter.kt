/*
 * Shows a paged list of bookings in which a null entry renders as a loading row and every other
 * entry as a booking card. The init block adds a scroll listener that calls the registered
 * OnLoadMoreListener when the last visible row comes within visibleThreshold rows of the end.
 * After that it makes no further request until setLoaded is called. Each card shows the booking's
 * merchant, distance, rating, date, tag, price, status and payment badge, and nests a
 * BookingServiceProductAdapter for its products. Tapping a card opens BookingPaymentFragment with
 * the booking id, and filterStatus picks the starting price color.
 */
package com.cyrilin.hi5.ui.main.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.model.ActiveBookingData
import com.cyrilin.hi5.databinding.RowActiveBookingBinding
import com.cyrilin.hi5.ui.main.views.fragments.BookingPaymentFragment
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.shapes.Shapes
import com.cyrilin.hi5.utils.translation.TranslationUtils
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

class BookingAdapter(
    val context: FragmentActivity,
    private val arrayList: ArrayList<ActiveBookingData?>,
    var recyclerView: RecyclerView, var filterStatus: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows of slack before the end that trigger a load. For example, with 20 items a load fires
     * once the last visible position reaches 15, because 20 <= 15 + 5.
     */
    private val visibleThreshold = 5
    private var lastVisibleItem = 0
    private var totalItemCount = 0
    /**
     * getItemViewType returns this for non-null entries, and onCreateViewHolder compares against
     * it to choose the card layout.
     */
    private var VIEW_TYPE_ITEM = 0
    private val VIEW_TYPE_LOADING = 1
    /**
     * Set to true when the threshold is crossed and cleared only by setLoaded, so each page
     * triggers at most one request.
     */
    private var isLoading = false
    private var mOnLoadMoreListener: OnLoadMoreListener? = null
    var selected = -1

    /**
     * The flag is set even when no listener is registered, so a listener added later is first
     * called only after setLoaded.
     */
    fun setOnLoadMoreListener(mOnLoadMoreListener: OnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener
    }

    init {
        // The layout manager is read once here, so the RecyclerView must already have a
        // LinearLayoutManager; otherwise the !! in onScrolled throws on the first scroll.
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
        this.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalItemCount = linearLayoutManager!!.itemCount
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                if (!isLoading && totalItemCount <= lastVisibleItem + visibleThreshold) {
                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener!!.onLoadMore()
                    }
                    isLoading = true
                }
            }
        })
    }

    /**
     * The caller invokes this after new rows arrive, so the next threshold crossing can fire
     * onLoadMore again.
     */
    fun setLoaded() {
        isLoading = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_ITEM) {
            val binding = RowActiveBookingBinding.inflate(LayoutInflater.from(parent.context),parent, false)
            BookingHolder(binding)
        } else {
            // The loader row is inflated with the activity rather than the parent's context.
            val view: View = LayoutInflater.from(context).inflate(
                R.layout.loader_layout, parent, false
            )
            LoadingViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Null entries are loading rows, and data is dereferenced only in the BookingHolder
        // branch.
        val data = arrayList[position]
        if (holder is BookingHolder) {
            var reason = TranslationUtils.getStringByKey(
                "my_booking_your_booking_has_been_cabncelled",
                "Your booking has been cancelled"
            )
            holder.binding.tvName.text = data!!.merchant
            // The translated cancellation sentence is followed by the merchant name in bold
            // through HTML markup.
            holder.binding.tvReason.text =
                Utils.fromHtml(
                    reason + " <b>" + data.merchant + "</b>"
                )
            holder.binding.tvUniqueId.text =
                TranslationUtils.getStringByKey(
                    "my_booking_booking_reference",
                    "Booking Reference:"
                ) + " #" + data.unique_id
            Utils.loadCircleImage(holder.binding.ivLogo, data.merchant_logo)
            // When the address is null or empty, tvAddress keeps whatever text the layout gives
            // it.
            if (data.merchant_address != null && data.merchant_address.isNotEmpty()) {
                holder.binding.tvAddress.text = data.merchant_address
            }
            // Two decimals are used for the distance, so 3.456 shows as "3.46 KM away"; df is
            // reused for the rating.
            val df = DecimalFormat("0.00")
            val formatted = df.format(data.distance)
            holder.binding.tvDistance.text =
                formatted + " " + TranslationUtils.getStringByKey(
                    "km_away",
                    "KM away"
                )

            // The rating count is shown without decimals, so a rating of 4.5 with a count of 12
            // shows as "4.50 (12)".
            val rate = DecimalFormat("0")
            val ratingCount = rate.format(data.rating_count)
            holder.binding.tvRate.text = df.format(data.merchant_rating) + " (" + ratingCount + ")"

            // created_at must match yyyy-MM-dd HH:mm:ss, because SimpleDateFormat.parse throws
            // ParseException otherwise. The date is shown as dd-MM-yyyy right after the label,
            // with no space.
            var inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            var outputFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
            var outPutDate = inputFormat.parse(data.created_at)?.let {
                outputFormat.format(it)
            }
            holder.binding.tvDate.text =
                TranslationUtils.getStringByKey(
                    "my_booking_transaction_date",
                    "Transaction Date:"
                ) + outPutDate
            holder.binding.tvNameService.text = data.home_service.name

            Utils.loadCircleImage(holder.binding.ivLogoService, data.home_service.image)
            holder.binding.llServiceType.background = Shapes().createRectangleDrawable(
                Utils.dynamicStrColor(),
                10f, context
            )
            Utils.setTextColorAccent(holder.binding.tvRate)
            Utils.setTextColorAccent(holder.binding.tvTag)
            Utils.imageViewColorChange(holder.binding.ivRateUs)
            // The tag row appears only for merchant users; the tag "all" or an unknown tag leaves
            // tvTag's text unchanged.
            if (ConstantValues.prefs.currentUser!!.userType == "merchant") {
                holder.binding.llServiceType.visibility = View.VISIBLE
                when (data.booking_tag) {
                    "business" -> {
                        holder.binding.tvTag.text =
                            "" + TranslationUtils.getStringByKey(
                                "merchant_booking_tag_business",
                                "Business"
                            )
                    }
                    "personal" -> {
                        holder.binding.tvTag.text =
                            "" + TranslationUtils.getStringByKey(
                                "merchant_booking_tag_personal",
                                "Personal"
                            )
                    }
                    "all" -> {

                    }
                }
            } else {
                holder.binding.tvTag.visibility = View.GONE
            }
            // Cash bookings hide the transaction date line.
            if (data.payment_method == "cash") {
                holder.binding.tvDate.visibility = View.GONE
            }
            holder.binding.tvPrice.text = data.user_currency + " " + data.sub_total
            // This only sets the starting price color; the status branch below overrides it for
            // Cancelled, Completed and active bookings, but not for either refunded status.
            if (filterStatus == "Active") {
                holder.binding.tvPrice.setTextColor(Color.parseColor("#F9A190"))
            } else {
                holder.binding.tvPrice.setTextColor(Color.parseColor("#D1D1D6"))
            }
            holder.binding.llRate.visibility = View.VISIBLE
            holder.binding.tvStatus.visibility = View.VISIBLE

            // Refunded and Partially Refunded show the raw status string untranslated and keep the
            // price color chosen from filterStatus.
            when (data.status) {
                "Cancelled" -> {
                    holder.binding.llReason.visibility = View.VISIBLE
                    holder.binding.tvStatus.text =
                        TranslationUtils.getStringByKey(
                            "my_booking_product_cancelled",
                            "Cancelled"
                        )
                    holder.binding.tvPrice.setTextColor(context.getColor(R.color.coolGray))
                    holder.binding.tvStatus.setTextColor(context.getColor(R.color.orangeRed))
                }
                "Completed" -> {
                    holder.binding.tvStatus.text =
                        TranslationUtils.getStringByKey(
                            "my_booking_product_completed",
                            "Completed"
                        )
                    holder.binding.tvPrice.setTextColor(context.getColor(R.color.coolGray))
                    holder.binding.tvStatus.setTextColor(context.getColor(R.color.green))
                }
                "Refunded" -> {
                    holder.binding.tvStatus.text = data.status
                }
                "Partially Refunded" -> {
                    holder.binding.tvStatus.text = data.status
                }
                else -> {
                    holder.binding.tvStatus.text =
                        TranslationUtils.getStringByKey(
                            "my_booking_product_active",
                            "Active"
                        )
                    holder.binding.tvPrice.setTextColor(Utils.dynamicColor())

                }
            }
            // Payment status is matched case-insensitively; any value other than Paid or Unpaid
            // hides the badge.
            if (data.payment_status.equals("Unpaid", true)) {
                holder.binding.tvPaymentStatus.visibility = View.VISIBLE
                holder.binding.tvPaymentStatus.backgroundTintList =
                    ColorStateList.valueOf(context.getColor(R.color.red_button))
                holder.binding.tvPaymentStatus.text =
                    TranslationUtils.getStringByKey("Unpaid", "Unpaid")
            } else if (data.payment_status.equals("Paid", true)) {
                holder.binding.tvPaymentStatus.visibility = View.VISIBLE
                holder.binding.tvPaymentStatus.backgroundTintList =
                    ColorStateList.valueOf(context.getColor(R.color.green))
                holder.binding.tvPaymentStatus.text =
                    TranslationUtils.getStringByKey("Paid", "Paid")
            } else {
                holder.binding.tvPaymentStatus.visibility = View.GONE
            }
            // The id is passed as a string, under the same "id" key that the nested product rows
            // use.
            holder.itemView.setOnClickListener {
                val extras = Bundle()
                extras.putString("id", data.id.toString())
                ConstantValues.gotoFragmentWithArgument(context.supportFragmentManager,BookingPaymentFragment(),extras, true)
            }
            // A new nested adapter is built on every bind, so the product list always reflects
            // this booking.
            var bookingServiceProductAdapter = BookingServiceProductAdapter(context,data)
            holder.binding.rvBookingList.adapter = bookingServiceProductAdapter
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * A null entry marks the loading placeholder row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (arrayList[position] == null) VIEW_TYPE_LOADING else VIEW_TYPE_ITEM
    }

    class BookingHolder(var binding: RowActiveBookingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Card holders are never recycled, so the visibility and color changes made during
            // binding cannot carry over to another booking.
            setIsRecyclable(false)
        }
    }

    private inner class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * The host implements this to fetch the next page, and must call setLoaded afterward to re-arm
     * the listener.
     */
    interface OnLoadMoreListener {
        fun onLoadMore()
    }
}
