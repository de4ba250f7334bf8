/*
 * Shows a bottom sheet where the user cancels some or all still-open services of a booking and
 * picks a cancel reason. onViewCreated fills two adapters, one with services and one with reasons
 * loaded from the server, and both report taps through the shared onCheckReason callback. Every
 * tap or note edit runs checkBtn, which enables the cancel button only when a reason and at least
 * one service are chosen. The button calls the merchant or the customer endpoint depending on
 * booking_tag. On success the form is swapped for a confirmation panel; on error an alert is
 * shown.
 */
package com.cyrilin.hi5.ui.main.views.bottomSheets

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.api.RetrofitHelper
import com.cyrilin.hi5.data.model.BookingData
import com.cyrilin.hi5.data.model.CancelBooking
import com.cyrilin.hi5.data.model.CancelReason
import com.cyrilin.hi5.data.model.CancelReasonList
import com.cyrilin.hi5.data.model.ServiceProductData
import com.cyrilin.hi5.databinding.FragmentCancelBookingBottomBinding
import com.cyrilin.hi5.ui.main.adapters.CancelReasonListAdapter
import com.cyrilin.hi5.ui.main.adapters.ServiceToCancelAdapter
import com.cyrilin.hi5.ui.main.views.dialogs.LoadingDialog
import com.cyrilin.hi5.ui.main.views.fragments.BookingPaymentFragment
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.translation.LocalizedCustomDialog
import com.cyrilin.hi5.utils.translation.TranslationUtils

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Response

/**
 * The booking and the refresh callback come in through the constructor; calling dismiss() on this
 * fragment always fires onCancel.onCancelRefresh first.
 */
class CancelBookingBottomFragment(
    var bookingDetail: BookingData,
    var onCancel: BookingPaymentFragment.OnCancel
) :
    BottomSheetDialogFragment() {

    lateinit var binding: FragmentCancelBookingBottomBinding
    lateinit var mActivity: FragmentActivity
    /**
     * Ids of the services the user has ticked; ServiceToCancelAdapter gets this same list to draw
     * checkmarks, and it is sent unchanged in the cancel request.
     */
    var selectServices = ArrayList<Int>()
    /**
     * Filled once in onViewCreated with only the services that can still be cancelled.
     */
    var serviceList = ArrayList<ServiceProductData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme
        )
        // Back press and outside taps do not close the sheet, so it closes only through the close
        // icon, a collapse drag or a dismiss call.
        isCancelable = false
        mActivity = requireActivity()
        // onCreateView inflates a second binding and replaces this one, so every view used later
        // comes from that second binding.
        binding = FragmentCancelBookingBottomBinding.inflate(layoutInflater)
    }

    override fun onStart() {
        super.onStart()
        // On tablets the sheet opens fully expanded and skips the collapsed state, so it never
        // rests at the partial peek height.
        if (Utils.isTabletDevice(mActivity)) { // *** for tablet ***
            dialog?.let { d ->
                val sheet = d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                sheet?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)

        // The sheet view exists only once the dialog is shown, so it is expanded here rather than
        // when the dialog is built.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            )
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

            // Dragging the sheet down to its collapsed state closes the fragment
            dialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Reaching the collapsed state goes through the overridden dismiss(), so the
                    // parent still gets its refresh.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }
            })
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCancelBookingBottomBinding.inflate(inflater)
        mActivity = requireActivity()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        themeColorChange()
        // Must be set before cancelReasonList(), which shows this progress dialog straight away.
        loadingDialog = LoadingDialog(mActivity, false)

        // listReason is still empty here; the network callback fills it later and notifies this
        // adapter.
        adapter = CancelReasonListAdapter(mActivity, listReason, onCheckReason)
        binding.orderNotes.hint = TranslationUtils.getStringByKey("cancel_booking_write_cancel_reason", "Write cancel reason in your own words...")
        binding.rvReason.adapter = adapter
        cancelReasonList()

        // Example: products with statuses Pending, Cancelled and Completed leave only the Pending
        // one listed for cancellation.
        for (data in bookingDetail.service_products) {
            if (data.status != "Cancelled" && data.status != "Completed") {
                serviceList.add(data)
            }
        }

        // Both adapters share onCheckReason, so service taps and reason taps both reach checkBtn.
        serviceAdapter = ServiceToCancelAdapter(mActivity, serviceList, selectServices, onCheckReason)
        binding.rvService.adapter = serviceAdapter

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // Business bookings use merchant translation keys for every label and overwrite the hint
        // set above.
        if (bookingDetail.booking_tag == "business") {
            binding.txtBookingCancelReason.text = TranslationUtils.getStringByKey("merchant_cancel_bottomsheet_booking_cancellation", "Booking Cancel Reason")
            binding.txtSelectService.text = TranslationUtils.getStringByKey("merchant_cancel_bottomsheet_select_service", "Select Service")
            binding.txtSelectCancelReason.text = TranslationUtils.getStringByKey("merchant_cancel_bottomsheet_select_cancel_reason", "Select Cancel Reason")
            binding.btnCancelBooking.text = TranslationUtils.getStringByKey("merchant_cancel_bottomsheet_cancel_booking_button", "Cancel Booking")
            binding.orderNotes.hint = TranslationUtils.getStringByKey("merchant_cancel_bottomsheet_write_cancel_reason_in_your_own_words", "Write cancel reason in your own words...")
        }
        binding.btnCancelBooking.setOnClickListener {
            // A business booking goes to the merchant cancel endpoint; any other tag, or none,
            // goes to the customer endpoint.
            if (bookingDetail.booking_tag == "business")
                merchantCancelBooking()
            else
                cancelBooking()
        }

        // The watcher only re-runs checkBtn; the note text itself never decides whether the button
        // is enabled.
        val watcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int,) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                checkBtn()
            }
        }

        binding.orderNotes.addTextChangedListener(watcher)
    }

    /**
     * Every close path ends here, including after a merchant success that has already refreshed
     * once, so the parent may refresh twice.
     */
    override fun dismiss() {
        onCancel.onCancelRefresh()
        super.dismiss()
    }

    var onCheckReason: OnCheckReason = object : OnCheckReason {
        override fun onSelectService(serviceId: Int) {
            // Toggles by value: with [3, 7], tapping 3 gives [7], and then tapping 5 gives [7, 5].
            if (selectServices.contains(serviceId)) selectServices.remove(serviceId) else selectServices.add(serviceId)
            checkBtn()
            serviceAdapter.notifyDataSetChanged()
        }

        override fun onCheck(reason: CancelReason) {
            checkBtn()
            // The chosen reason is tracked inside the adapter (selectedPos and selectedId), so
            // this only refreshes the button and the list.
            adapter.notifyDataSetChanged()
        }
    }

    lateinit var loadingDialog: LoadingDialog
    lateinit var adapter: CancelReasonListAdapter
    lateinit var serviceAdapter: ServiceToCancelAdapter
    var listReason = ArrayList<CancelReason>()
    /**
     * Loads the cancel reasons, replacing the whole list on each response rather than adding to
     * it.
     */
    private fun cancelReasonList() {
        loadingDialog.showProgressDialog()
        val retrofitHelper = RetrofitHelper(mActivity)
        val call = retrofitHelper.api().cancelReasonList("Bearer ${ConstantValues.API_TOKEN}")
        retrofitHelper.callApi(mActivity, call, object : RetrofitHelper.ConnectionCallBack {
            override fun onSuccess(body: Response<ResponseBody>) {
                loadingDialog.hideProgressDialog()
                val response =
                    body.body()!!.string()
                Log.i("TAG", "responseSuccess:$response ")
                val bookingHistory = Gson().fromJson(response, CancelReasonList::class.java)
                listReason.clear()
                listReason.addAll(bookingHistory.data)
                adapter.notifyDataSetChanged()
            }

            override fun onError(code: Int, error: String) {
                Log.i("TAG", "onError: $error")
                loadingDialog.hideProgressDialog()
                try {
                    // The error text is read as JSON; optString falls back to the raw text when
                    // there is no message key, and text that is not JSON reaches the catch.
                    val jsonObject = JSONObject(error)
                    showAlert(jsonObject.optString("message", error))
                } catch (ex: Exception) {
                    showAlert(error)
                }
            }
        })
    }

    private fun cancelBooking() {
        loadingDialog.showProgressDialog()
        val retrofitHelper = RetrofitHelper(mActivity)
        // Sends the booking id as a string, the ticked service ids, the reason id from the adapter
        // and the free-text note, which may be empty.
        val call = retrofitHelper.api().cancelBookingProducts("Bearer ${ConstantValues.API_TOKEN}", bookingDetail.id.toString(), selectServices, adapter.selectedId, binding.orderNotes.text.toString())
        retrofitHelper.callApi(mActivity, call, object : RetrofitHelper.ConnectionCallBack {
            override fun onSuccess(body: Response<ResponseBody>) {
                loadingDialog.hideProgressDialog()
                val response =
                    body.body()!!.string()
                Log.i("TAG", "responseSuccess:cancelBooking --> $response ")
                val cancelledData = Gson().fromJson(response, CancelBooking::class.java)
                // The sheet stays open and swaps the form for a confirmation panel that shows the
                // server's message.
                binding.llBookingCancelled.visibility = View.GONE
                binding.llBookingCancelledConfirm.visibility = View.VISIBLE
                binding.tvCancelMassage.text = cancelledData.message
            }

            override fun onError(code: Int, error: String) {
                loadingDialog.hideProgressDialog()
                try {
                    // getString throws when the key is missing, so both non-JSON text and a
                    // missing message fall back to the raw error.
                    showAlert(JSONObject(error).getString("message"))
                } catch (ex: Exception) {
                    showAlert(error)
                }
            }
        })
    }

    private fun merchantCancelBooking() {
        loadingDialog.showProgressDialog()
        val retrofitHelper = RetrofitHelper(mActivity)
        val call = retrofitHelper.api().bookingProductCancel("Bearer ${ConstantValues.API_TOKEN}", bookingDetail.id.toString(), selectServices, adapter.selectedId, binding.orderNotes.text.toString())
        retrofitHelper.callApi(mActivity, call, object : RetrofitHelper.ConnectionCallBack {
            override fun onSuccess(body: Response<ResponseBody>) {
                loadingDialog.hideProgressDialog()
                val response = body.body()!!.string()
                Log.i("TAG", "responseSuccess:cancelBooking --> $response ")
                val cancelledData = Gson().fromJson(response, CancelBooking::class.java)
                binding.llBookingCancelled.visibility = View.GONE
                binding.llBookingCancelledConfirm.visibility = View.VISIBLE
                binding.tvCancelMassage.text = cancelledData.message
                // Unlike the customer path, the merchant path refreshes the parent at once, before
                // the sheet is closed.
                onCancel.onCancelRefresh()
            }

            override fun onError(code: Int, error: String) {
                loadingDialog.hideProgressDialog()
                try {
                    showAlert(JSONObject(error).getString("message"))
                } catch (ex: Exception) {
                    showAlert(error)
                }
            }
        })
    }

    /**
     * Enabled needs both a selected reason (selectedPos not -1) and at least one service; only the
     * enabled flag and the background change, since both branches set the same text colour.
     */
    fun checkBtn() {
        if (adapter.selectedPos != -1 && selectServices.isNotEmpty()
        ) {
            binding.btnCancelBooking.isEnabled = true
            binding.btnCancelBooking.setTextColor(mActivity.getColor(R.color.white_two))
            binding.btnCancelBooking.setBackgroundResource(R.drawable.bg_red_10)
        } else {
            binding.btnCancelBooking.isEnabled = false
            binding.btnCancelBooking.setTextColor(mActivity.getColor(R.color.white_two))
            binding.btnCancelBooking.setBackgroundResource(R.drawable.bg_silver_10)
        }
    }
    fun showAlert(message: String) {
        val builder = LocalizedCustomDialog(mActivity)
        builder.setCancelable(true)
        builder.show()
        // The message and button are set after show(), on the dialog that is already visible.
        builder.setMessage(message)
        val okLabel = TranslationUtils.getStringByKey("ok_button", "Ok")
        builder.setPositiveButton(okLabel!!) {
            builder.dismiss()
        }
    }
    private fun themeColorChange() {
        Utils.imageViewColorChange(binding.ivClose)
    }

    /**
     * Callbacks through which the reason adapter and the service adapter report taps back to this
     * sheet.
     */
    interface OnCheckReason {
        fun onCheck(reason: CancelReason)

        fun onSelectService(serviceId: Int)
    }
}
