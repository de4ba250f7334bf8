/*
 * Loads and shows one booking: merchant, address, distance, rating, services, payment totals,
 * refund, status banners, QR code and the user's own rating. getBookingDetail posts the token,
 * stored coordinates and booking id, then parses the reply into bookingDetail and passes its data
 * to showDetail. showDetail decides every visibility from the status fields and from whether the
 * current user is the merchant of a business booking. The onCancel callback is handed to the
 * sheets and to the services adapter. onCancelRefresh calls getBookingDetail again, and reminder
 * opens a calendar event for one service.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.api.RetrofitHelper
import com.cyrilin.hi5.data.model.BookingData
import com.cyrilin.hi5.data.model.BookingDetail
import com.cyrilin.hi5.data.model.ServiceProductData
import com.cyrilin.hi5.databinding.ActivityBookingPaymentBinding
import com.cyrilin.hi5.ui.main.adapters.ServiceCategoryProductAdapter
import com.cyrilin.hi5.ui.main.views.bottomSheets.BookingRatingBottomFragment
import com.cyrilin.hi5.ui.main.views.bottomSheets.CancelBookingBottomFragment
import com.cyrilin.hi5.ui.main.views.bottomSheets.ContactSalonBottomFragment
import com.cyrilin.hi5.ui.main.views.bottomSheets.MerchantBookingBottomFragment
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.Toasty
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.shapes.Shapes
import okhttp3.ResponseBody
import retrofit2.Response
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Details of one booking, opened with its id as the String argument "id" (booking list rows and
 * HomeActivity cmd 6). The cancel, complete, rating and contact sheets are opened from here; the
 * ones that change the booking call back through OnCancel, which reloads the details.
 */
class BookingPaymentFragment : BaseFragment() {

    lateinit var binding: ActivityBookingPaymentBinding
    /**
     * Read from the "id" argument. It is empty if the argument is missing.
     */
    var bookingId = ""
    /**
     * An empty placeholder until the first response arrives. It is replaced on every reload.
     */
    var bookingDetail = BookingDetail()
    /**
     * The coordinates BookingFragment stored from its last location fix, 0.0 before any fix.
     */
    var latitude = 0.0
    var longitude = 0.0

    companion object {
        const val TAG = "BookingPaymentFragment"
        private val timberLog = TimberLog(TAG)
    }

    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityBookingPaymentBinding.inflate(layoutInflater, container, false)
        mActivity = requireActivity()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bookingId = arguments?.getString("id") ?: ""
        // The stored values are strings. Anything that does not parse as a number becomes 0.0.
        latitude = ConstantValues.latitude.toDoubleOrNull() ?: 0.0
        longitude = ConstantValues.longitute.toDoubleOrNull() ?: 0.0
        binding.rvServiceProducts.layoutManager = LinearLayoutManager(mActivity)
        // The action buttons depend on the booking, so they stay hidden until it has loaded.
        binding.btnCancelBooking.visibility = View.GONE
        binding.btnChangeBooking.visibility = View.GONE
        binding.btnGiveFeedback.visibility = View.GONE
        binding.tvReminder.visibility = View.GONE
        initBinding()
        getBookingDetail()
    }

    override fun onSetBindingString() {
        // Each label falls back to the English text given as the second argument.
        binding.btnCancelBooking.text = getTranslateFromBackend("booking_detail_cancel_booking", "Cancel Booking")
        binding.btnChangeBooking.text = getTranslateFromBackend("booking_detail_manage_booking", "Manage Booking")
        binding.btnContactSalon.text = getTranslateFromBackend("booking_detail_contact_salon", "Contact Salon")
        binding.btnGiveFeedback.text = getTranslateFromBackend("booking_detail_give_feedback", "Give Feedback")
        binding.tvReminder.text = getTranslateFromBackend("booking_detail_add_reminder", "Add Reminder")
        binding.llBookingCancled.text = getTranslateFromBackend("booking_detail_booking_cancelled", "Booking Cancelled")
        binding.llBookingCompleted.text = getTranslateFromBackend("booking_detail_booking_completed", "Booking Completed")
        binding.tvBusinessBookingCompleted.text = getTranslateFromBackend("merchant_booking_detail_booking_completed", "You have completed this booking")
        binding.tvRefunded.text = getTranslateFromBackend("order_detail_status_refunded", "Refunded")
        binding.tvPartiallyRefunded.text = getTranslateFromBackend("order_detail_status_partially_refunded", "Partially Refunded")
    }

    override fun onSetClickListeners() {
        // Pops the back stack, which returns to the screen that pushed this fragment.
        binding.ivBack.setOnClickListener { mActivity.supportFragmentManager.popBackStack() }
        binding.btnCancelBooking.setOnClickListener {
            enableDisableView(binding.btnCancelBooking)
            // The sheet receives the booking data as it was last loaded. A change made there comes
            // back through onCancel and reloads the screen.
            CancelBookingBottomFragment(bookingDetail.data, onCancel)
                .show(mActivity.supportFragmentManager, "CancelBookingBottomFragment")
        }
        // Shown only to the merchant of a business booking: cancel or complete its services.
        binding.btnChangeBooking.setOnClickListener {
            enableDisableView(binding.btnChangeBooking)
            MerchantBookingBottomFragment(bookingDetail.data, onCancel)
                .show(mActivity.supportFragmentManager, "MerchantBookingBottomFragment")
        }
        binding.btnContactSalon.setOnClickListener {
            enableDisableView(binding.btnContactSalon)
            ContactSalonBottomFragment(bookingDetail)
                .show(mActivity.supportFragmentManager, "ContactSalonBottomFragment")
        }
        binding.btnGiveFeedback.setOnClickListener {
            enableDisableView(binding.btnGiveFeedback)
            // Passes the coordinates and the id, so that a rating can also trigger a reload
            // through onCancel.
            BookingRatingBottomFragment(latitude, longitude, bookingId, onCancel)
                .show(mActivity.supportFragmentManager, "BookingRatingBottomFragment")
        }
        binding.tvReminder.setOnClickListener {
            // The reminder link is shown only when the booking has exactly one service, so index 0
            // is that service.
            onCancel.reminder(bookingDetail.data.service_products[0])
        }
    }

    override fun onSetThemeColor() {
        Utils.imageViewColorChange(binding.ivBack)
        Utils.imageViewColorChange(binding.ivRate)
        Utils.imageViewColorChange(binding.ivRateUs)
        Utils.setTextColorAccent(binding.tvRate)
        Utils.setTextColorAccent(binding.tvTag)
        Utils.setTextColorAccent(binding.tvPrice)
        Utils.setTextColorAccent(binding.tvReminder)
        Utils.setTextColorAccent(binding.btnContactSalon)
        Utils.setTextColorAccent(binding.btnChangeBooking)
        binding.btnGiveFeedback.backgroundTintList = ColorStateList.valueOf(Utils.dynamicColor())
        binding.llServiceType.background =
            Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 10f, mActivity)
    }

    private fun getBookingDetail() {
        // Runs both on first load and on every onCancelRefresh from a sheet or the services
        // adapter.
        dialogLoader?.showProgressDialog()
        val helper = RetrofitHelper(mActivity)
        val call = helper.api()
            .getBookingDetail("Bearer ${ConstantValues.API_TOKEN}", latitude, longitude, bookingId)
        helper.callApi(mActivity, call, object : RetrofitHelper.ConnectionCallBack {
            override fun onSuccess(response: Response<ResponseBody>) {
                // The progress dialog is hidden before the isAdded check, so it does not stay up
                // if the screen has been left.
                dialogLoader?.hideProgressDialog()
                val strResponse = response.body()!!.string()
                timberLog.i("bookingDetail: $strResponse")
                // A refresh can come from a sheet after this screen has been left.
                if (!isAdded) return
                bookingDetail = Gson().fromJson(strResponse, BookingDetail::class.java)
                showDetail(bookingDetail.data)
            }

            override fun onError(code: Int, error: String) {
                dialogLoader?.hideProgressDialog()
                if (!isAdded) return
                try {
                    // If validJson throws, the raw error text is shown in an alert.
                    validJson(error)
                } catch (e: Exception) {
                    showAlert(error)
                }
            }
        })
    }

    private fun showDetail(data: BookingData) {
        // Two decimals for distance and rating. For example, a distance of 3.456 shows as "3.46 KM
        // away".
        val df = DecimalFormat("0.00")
        val currency = data.user_currency
        binding.tvMerchantName.text = data.merchant
        Utils.loadCircleImage(binding.ivLogo, data.merchant_logo)
        binding.tvUniqueId.text =
            getTranslateFromBackend("my_booking_booking_reference", "Booking Reference:") + " #" + data.unique_id
        // A home service is done at the customer's address, any other at the salon.
        binding.bookingAddress.text =
            if (data.home_service.is_address == 1 && data.address.isNotEmpty()) data.address else data.merchant_address
        binding.tvDistance.text = df.format(data.distance) + " " + getTranslateFromBackend("km_away", "KM away")
        binding.tvRate.text =
            df.format(data.merchant_rating) + " (" + DecimalFormat("0").format(data.rating_count) + ")"
        try {
            // Parses the server timestamp and reformats it as day-month-year. If parsing fails,
            // the raw created_at text is shown.
            val created = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(data.created_at)!!
            binding.tvDate.text = getTranslateFromBackend("my_booking_transaction_date", "Transaction Date:") +
                    SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(created)
        } catch (e: Exception) {
            binding.tvDate.text = data.created_at
        }
        binding.tvNameService.text = data.home_service.name
        Utils.loadCircleImage(binding.ivLogoService, data.home_service.image)

        // A merchant sees a Business or Personal tag. Other users see no tag.
        val isMerchant = ConstantValues.prefs.currentUser?.userType == "merchant"
        val isMerchantBusiness = isMerchant && data.booking_tag == "business"
        if (isMerchant) {
            binding.tvTag.visibility = View.VISIBLE
            binding.tvTag.text = if (data.booking_tag == "business")
                getTranslateFromBackend("merchant_booking_tag_business", "Business")
            else
                getTranslateFromBackend("merchant_booking_tag_personal", "Personal")
        } else {
            binding.tvTag.visibility = View.GONE
        }

        // The adapter receives onCancel, so each service row can ask for a reminder.
        binding.rvServiceProducts.adapter = ServiceCategoryProductAdapter(mActivity, data, onCancel)

        // Payment and totals. sub_total is the services' price before the coupon.
        binding.tvPaymentMethod.text = data.payment_method.replaceFirstChar { it.uppercase() }
        // "cash" and "wallet" have their own icons. Any other method shows the card icon.
        binding.ivPaymentLogo.setImageResource(
            when (data.payment_method) {
                "cash" -> R.drawable.ic_cash
                "wallet" -> R.drawable.wallet
                else -> R.drawable.ic_card
            }
        )
        binding.tvPrice.text = currency + " " + Utils.formatPrice(data.sub_total.toString())
        binding.tvSubTotal.text = currency + " " + Utils.formatPrice(data.sub_total.toString())
        // coupon_amount arrives as a string. An empty or non-numeric value counts as 0.0.
        val couponAmount = data.coupon_amount.toDoubleOrNull() ?: 0.0
        if (data.coupon_code.isNotEmpty()) {
            binding.llCouponCode.visibility = View.VISIBLE
            binding.llCouponCodeShow.visibility = View.VISIBLE
            binding.tvCouponCode.text = data.coupon_code
            // With a percentage the label reads, for example, "Coupon applied (10%)". Without one
            // it shows the code itself.
            binding.tvCoupon.text = if (data.coupon_percentage.isNotEmpty())
                "Coupon applied (${data.coupon_percentage}%)" else data.coupon_code
            binding.tvCouponCodeTotal.text = "- " + currency + " " + Utils.formatPrice(couponAmount.toString())
        } else {
            binding.llCouponCode.visibility = View.GONE
            binding.llCouponCodeShow.visibility = View.GONE
        }
        // The wallet row is shown only for a positive amount. An empty or non-numeric value counts
        // as 0.0 and hides it.
        val walletTotal = data.wallet_total.toDoubleOrNull() ?: 0.0
        if (walletTotal > 0) {
            binding.llWalletSummary.visibility = View.VISIBLE
            binding.tvWalletTotal.text = currency + " " + Utils.formatPrice(walletTotal.toString())
        } else {
            binding.llWalletSummary.visibility = View.GONE
        }
        // The total is the sub-total less the coupon. For example, a sub_total of 100.0 with
        // coupon_amount "15" gives 85.0 before formatting.
        binding.tvTotal.text = currency + " " + Utils.formatPrice((data.sub_total - couponAmount).toString())
        val refundAmount = data.refund_amount.toDoubleOrNull() ?: 0.0
        // The refund labels follow the status, while the amount is shown separately whenever it is
        // positive.
        binding.tvRefunded.visibility = if (data.status == "Refunded") View.VISIBLE else View.GONE
        binding.tvPartiallyRefunded.visibility = if (data.status == "Partially Refunded") View.VISIBLE else View.GONE
        if (refundAmount > 0) {
            binding.tvRefundAmount.visibility = View.VISIBLE
            binding.tvRefundAmount.text = currency + " " + Utils.formatPrice(refundAmount.toString())
        } else {
            binding.tvRefundAmount.visibility = View.GONE
        }

        // Status banners.
        val cancelled = data.status == "Cancelled"
        val completed = data.status == "Completed"
        // A cancelled booking swaps the success mark for the cancelled one. The reason is shown
        // only when it is non-empty.
        binding.llBookingCancled.visibility = if (cancelled) View.VISIBLE else View.GONE
        binding.paymentCanceled.visibility = if (cancelled) View.VISIBLE else View.GONE
        binding.paymentSuccessfully.visibility = if (cancelled) View.GONE else View.VISIBLE
        binding.tvCancelReason.visibility = if (cancelled && !data.cancel_reason.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.tvCancelReason.text = data.cancel_reason
        // A completed booking shows the general banner to everyone except the merchant of a
        // business booking, who sees the business text instead.
        binding.llBookingCompleted.visibility = if (completed && !isMerchantBusiness) View.VISIBLE else View.GONE
        binding.tvBusinessBookingCompleted.visibility = if (completed && isMerchantBusiness) View.VISIBLE else View.GONE

        // The QR image is loaded only when a URL is present. Otherwise the view is hidden.
        if (data.qr_code.isNotEmpty()) {
            binding.ivQrCode.visibility = View.VISIBLE
            Utils.loadCircleImage(binding.ivQrCode, data.qr_code)
        } else {
            binding.ivQrCode.visibility = View.GONE
        }

        // The user's own rating, once given.
        val rated = data.is_rated == 1
        // These views show the user's own rating and review once is_rated is 1. The review text is
        // shown only if it is non-empty.
        binding.ivRateUs.visibility = if (rated) View.VISIBLE else View.GONE
        binding.tvRating.visibility = if (rated) View.VISIBLE else View.GONE
        binding.tvReview.visibility = if (rated && data.review.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvRating.text = df.format(data.rating)
        binding.tvReview.text = data.review

        // Actions: open services can be cancelled (the merchant of a business booking manages
        // them instead), a finished booking can be rated once.
        val openServices = data.service_products.any { it.status != "Cancelled" && it.status != "Completed" }
        // Cancel is offered to everyone except the merchant of a business booking, and only while
        // services are open and the booking itself is neither cancelled nor completed.
        binding.btnCancelBooking.visibility =
            if (openServices && !isMerchantBusiness && !cancelled && !completed) View.VISIBLE else View.GONE
        // The merchant of a business booking gets the manage sheet whenever any service is open.
        binding.btnChangeBooking.visibility = if (openServices && isMerchantBusiness) View.VISIBLE else View.GONE
        // Feedback is offered once per completed booking, and never to the merchant of a business
        // booking.
        binding.btnGiveFeedback.visibility = if (completed && !rated && !isMerchantBusiness) View.VISIBLE else View.GONE
        // With several services each row offers its own reminder.
        binding.tvReminder.visibility =
            if (openServices && data.service_products.size == 1 && data.user_id == ConstantValues.prefs.currentUser?.id)
                View.VISIBLE else View.GONE
    }

    /**
     * Opens the calendar with an event for one service, from its date, time slot and duration.
     */
    private fun addReminder(data: ServiceProductData) {
        try {
            // Date and time slot are joined, for example into "yyyy-MM-dd HH:mm" form. The end
            // time adds service_time minutes, so 45 minutes adds 2,700,000 ms.
            val start = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).parse(data.date + " " + data.time_slot)!!
            val intent = Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, start.time)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, start.time + data.service_time * 60_000L)
                .putExtra(CalendarContract.Events.TITLE, data.name + " - " + bookingDetail.data.merchant)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, bookingDetail.data.merchant_address)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toasty(mActivity).showErrorToasty(getTranslateFromBackend("no_calendar_app", "No calendar app found"))
        } catch (e: Exception) {
            // Parse failures are only logged. No calendar screen opens.
            timberLog.e("reminder: ${e.message}")
        }
    }

    /**
     * This is the single callback handed to every sheet and to the services adapter. It refreshes
     * the screen or adds a reminder.
     */
    val onCancel: OnCancel = object : OnCancel {
        override fun onCancelRefresh() {
            getBookingDetail()
        }

        override fun reminder(data: ServiceProductData) {
            addReminder(data)
        }
    }

    /**
     * Implemented here and called by the sheets and the services adapter.
     */
    interface OnCancel {
        fun onCancelRefresh()

        fun reminder(data: ServiceProductData)
    }
}
