/*
 * Lets a merchant act on a business booking from a bottom sheet. The sheet first shows three
 * buttons. Cancel closes it, Cancel Booking closes it and opens CancelBookingBottomFragment with
 * the same booking and callback, and Complete Booking swaps in a second, pre-inflated layout. That
 * layout lists only the services that are still open. Ticking rows toggles their ids in
 * selectServices through onCheckReason, and checkBtn enables the submit button while the set is
 * non-empty. Submitting posts the booking id and the ticked ids. On success it shows the server's
 * message and calls onCancel.onCancelRefresh so the details screen reloads; on error it shows an
 * alert.
 */
package com.cyrilin.hi5.ui.main.views.bottomSheets

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.api.RetrofitHelper
import com.cyrilin.hi5.data.model.BookingData
import com.cyrilin.hi5.data.model.CancelBooking
import com.cyrilin.hi5.data.model.ServiceProductData
import com.cyrilin.hi5.databinding.FragmentCompletelBookingBottomBinding
import com.cyrilin.hi5.databinding.MerchantBookingOprionBottomSheetBinding
import com.cyrilin.hi5.ui.main.adapters.MerchantServiceToCompletelAdapter
import com.cyrilin.hi5.ui.main.views.dialogs.LoadingDialog
import com.cyrilin.hi5.ui.main.views.fragments.BookingPaymentFragment
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.shapes.Shapes
import com.cyrilin.hi5.utils.translation.LocalizedCustomDialog
import com.cyrilin.hi5.utils.translation.TranslationUtils
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

/**
 * The merchant's sheet for a business booking. It opens on the options (cancel booking, complete
 * booking, close); cancelling hands over to CancelBookingBottomFragment, completing swaps the
 * sheet's content for the list of open services to mark as completed.
 */
class MerchantBookingBottomFragment(
    var bookingDetail: BookingData,
    var onCancel: BookingPaymentFragment.OnCancel
) : BottomSheetDialogFragment() {

    lateinit var binding: MerchantBookingOprionBottomSheetBinding
    /**
     * Inflated together with binding but not attached until showCompleteBooking adds it to the
     * sheet.
     */
    lateinit var completeBinding: FragmentCompletelBookingBottomBinding
    lateinit var mActivity: FragmentActivity
    lateinit var loadingDialog: LoadingDialog
    lateinit var serviceAdapter: MerchantServiceToCompletelAdapter
    /**
     * Ids of the ticked services, shared with the adapter and sent as booking_product_id[].
     */
    var selectServices = ArrayList<Int>()
    /**
     * Holds the open services that the adapter shows. It is refilled each time the completion view
     * is built.
     */
    var serviceList = ArrayList<ServiceProductData>()

    /**
     * The system re-creates a shown sheet through this constructor after a rotation or a process
     * restore. Its data is gone then, so onCreate closes it at once.
     */
    constructor() : this(BookingData(), object : BookingPaymentFragment.OnCancel { override fun onCancelRefresh() {}; override fun reminder(data: ServiceProductData) {} })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MerchantBookingOprionBottomSheetBinding.inflate(inflater)
        // Inflated without a parent, so its root can later be added into bottomSheetCancel.
        completeBinding = FragmentCompletelBookingBottomBinding.inflate(inflater)
        mActivity = requireActivity()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // On tablets the sheet opens fully expanded, and skipCollapsed stops it from settling at
        // the collapsed peek height. If the material sheet view is not found, the sheet keeps its
        // default behavior.
        if (Utils.isTabletDevice(mActivity)) {
            dialog?.let {
                val sheet = it.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
                val behavior = BottomSheetBehavior.from(sheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingDialog = LoadingDialog(mActivity, false)
        binding.btnCancelBooking.text =
            TranslationUtils.getStringByKey("merchant_cancel_bottomsheet_cancel_booking_button", "Cancel Booking")
        binding.btnCompleteBooking.text =
            TranslationUtils.getStringByKey("merchant_complete_bottomsheet_complete_booking_button", "Complete Booking")
        binding.btnCancel.text = TranslationUtils.getStringByKey("merchant_booking_cancel", "Cancel")

        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        binding.btnCancelBooking.setOnClickListener {
            dismiss()
            // The new sheet is shown through the activity's fragment manager, so it does not
            // depend on this sheet, which is being dismissed.
            CancelBookingBottomFragment(bookingDetail, onCancel)
                .show(mActivity.supportFragmentManager, "CancelBookingBottomFragment")
        }
        binding.btnCompleteBooking.setOnClickListener {
            showCompleteBooking()
        }
    }

    /**
     * Replaces the options with the completion view inside the same sheet.
     */
    private fun showCompleteBooking() {
        // Clearing the container removes the option buttons. The completion layout then fills the
        // same sheet at full width and wrapped height.
        binding.bottomSheetCancel.removeAllViews()
        binding.bottomSheetCancel.addView(
            completeBinding.root,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        completeBinding.txtBookingCancelReason.text =
            TranslationUtils.getStringByKey("merchant_complete_bottomsheet_complete_booking", "Complete Booking")
        completeBinding.txtSelectService.text =
            TranslationUtils.getStringByKey("merchant_cancel_bottomsheet_select_service", "Select Service")
        completeBinding.txtYouCancelLable.text =
            TranslationUtils.getStringByKey("merchant_complete_bottomsheet_booking_completed", "Booking completed")
        completeBinding.btnCompleteBooking.text =
            TranslationUtils.getStringByKey("merchant_complete_bottomsheet_complete_booking_button", "Complete Booking")
        Utils.imageViewColorChange(completeBinding.ivClose)
        // The confirmation parts stay hidden until completeBooking succeeds.
        completeBinding.llBookingCancelledConfirm.visibility = View.GONE
        completeBinding.txtYouCancelLable.visibility = View.GONE

        // Only services that are neither "Cancelled" nor "Completed" can still be completed.
        serviceList.clear()
        for (data in bookingDetail.service_products) {
            if (data.status != "Cancelled" && data.status != "Completed") {
                serviceList.add(data)
            }
        }
        // The adapter receives the same selectServices list, so it can show which rows are ticked.
        // onCheckReason is already set, because property initializers run at construction.
        serviceAdapter = MerchantServiceToCompletelAdapter(mActivity, serviceList, selectServices, onCheckReason)
        completeBinding.rvService.layoutManager = LinearLayoutManager(mActivity)
        completeBinding.rvService.adapter = serviceAdapter

        completeBinding.ivClose.setOnClickListener {
            dismiss()
        }
        completeBinding.btnCompleteBooking.setOnClickListener {
            completeBooking()
        }
        // The button starts disabled unless ids are left in selectServices from an earlier pass.
        checkBtn()
    }

    /**
     * Called by the adapter for each row tap. It refreshes both the button state and the whole
     * list after the toggle.
     */
    var onCheckReason: OnCheckReason = object : OnCheckReason {
        override fun onSelectService(serviceId: Int) {
            // Toggles the id: remove(Int) on ArrayList<Int> removes the value, not an index.
            if (selectServices.contains(serviceId)) selectServices.remove(serviceId) else selectServices.add(serviceId)
            checkBtn()
            serviceAdapter.notifyDataSetChanged()
        }
    }

    private fun completeBooking() {
        loadingDialog.showProgressDialog()
        val retrofitHelper = RetrofitHelper(mActivity)
        // The ticked ids are sent as they are in selectServices, in the order they were ticked.
        val call = retrofitHelper.api().bookingProductComplete(
            "Bearer ${ConstantValues.API_TOKEN}", bookingDetail.id.toString(), selectServices
        )
        retrofitHelper.callApi(mActivity, call, object : RetrofitHelper.ConnectionCallBack {
            override fun onSuccess(body: Response<ResponseBody>) {
                loadingDialog.hideProgressDialog()
                val response = body.body()!!.string()
                Log.i("TAG", "responseSuccess:completeBooking --> $response ")
                val completedData = Gson().fromJson(response, CancelBooking::class.java)
                // On success the list and button are hidden and the confirmation with the server's
                // message is shown in their place.
                completeBinding.llBookingCancelled.visibility = View.GONE
                completeBinding.rvService.visibility = View.GONE
                completeBinding.btnCompleteBooking.visibility = View.GONE
                completeBinding.llBookingCancelledConfirm.visibility = View.VISIBLE
                completeBinding.txtYouCancelLable.visibility = View.VISIBLE
                completeBinding.tvCancelMassage.text = completedData.message
                // Tells the caller to reload, so its screen shows the new service statuses.
                onCancel.onCancelRefresh()
            }

            override fun onError(code: Int, error: String) {
                loadingDialog.hideProgressDialog()
                try {
                    // If the error body is JSON, its "message" is shown. Plain text such as
                    // "Server error" fails to parse and is shown unchanged.
                    showAlert(JSONObject(error).getString("message"))
                } catch (ex: Exception) {
                    showAlert(error)
                }
            }
        })
    }

    /**
     * The button is enabled once at least one service is ticked.
     */
    fun checkBtn() {
        if (selectServices.isNotEmpty()) {
            completeBinding.btnCompleteBooking.isEnabled = true
            // The enabled state uses a rectangle with a 10f radius in the dynamic color. The
            // disabled state uses the silver drawable. The text color is the same in both states.
            completeBinding.btnCompleteBooking.background =
                Shapes().createRectangleDrawable(Utils.dynamicStrColor(), 10f, mActivity)
        } else {
            completeBinding.btnCompleteBooking.isEnabled = false
            completeBinding.btnCompleteBooking.setBackgroundResource(R.drawable.bg_silver_10)
        }
        completeBinding.btnCompleteBooking.setTextColor(mActivity.getColor(R.color.white_two))
    }

    fun showAlert(message: String) {
        val builder = LocalizedCustomDialog(mActivity)
        builder.setCancelable(true)
        builder.show()
        builder.setMessage(message)
        builder.setPositiveButton(TranslationUtils.getStringByKey("ok_button", "Ok")!!) {
            builder.dismiss()
        }
    }

    interface OnCheckReason {
        fun onSelectService(serviceId: Int)
    }
}
