/*
 * Shows a bottom sheet where the user rates a booking. Once the view exists, it fetches the
 * booking detail and fills in the merchant name and images. Submit posts the star rating and
 * notes, and after a successful post it calls onCancel so the caller can refresh, then closes.
 * Both requests go through RetrofitHelper.callApi with the activity saved in onCreateView, so they
 * can only start after that method has run. The loading dialog covers only the rating post; the
 * detail fetch runs without it.
 */
package com.cyrilin.hi5.ui.main.views.bottomSheets

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.api.RetrofitHelper
import com.cyrilin.hi5.data.model.BookingDetail
import com.cyrilin.hi5.data.model.ServiceProductData
import com.cyrilin.hi5.databinding.FragmentBookingRatingBottomBinding
import com.cyrilin.hi5.ui.main.views.dialogs.LoadingDialog
import com.cyrilin.hi5.ui.main.views.fragments.BookingPaymentFragment
import com.cyrilin.hi5.utils.Toasty
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.translation.LocalizedCustomDialog
import com.cyrilin.hi5.utils.translation.TranslationUtils

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response

/**
 * late, long and bookingId are sent with the detail request, and bookingId again with the rating;
 * onCancel hears only of a successful rating.
 */
class BookingRatingBottomFragment(
    var late: Double,
    var long: Double,
    var bookingId: String,
    var onCancel: BookingPaymentFragment.OnCancel
) :
    BottomSheetDialogFragment() {
    lateinit var binding: FragmentBookingRatingBottomBinding
    /**
     * Set in onCreateView; any use before that throws because the property is lateinit.
     */
    lateinit var mActivity: FragmentActivity
    /**
     * Set in onViewCreated, so createBookingRating can only run once the view has been created.
     */
    lateinit var loadingDialog: LoadingDialog

    /**
     * The system re-creates a shown sheet through this constructor after a rotation or a process
     * restore. Its data is gone then, so onCreate closes it at once.
     */
    constructor() : this(0.0, 0.0, "", object : BookingPaymentFragment.OnCancel { override fun onCancelRefresh() {}; override fun reminder(data: ServiceProductData) {} })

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
    ): View? {
        binding = FragmentBookingRatingBottomBinding.inflate(inflater)
        mActivity = requireActivity()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // On tablets the sheet opens fully expanded, and skipCollapsed makes a downward drag hide
        // it instead of stopping at the collapsed height.
        if (Utils.isTabletDevice(mActivity)) {
            dialog?.let {
                val bottomSheet =
                    it.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                        ?: return

                bottomSheet.let { sheet ->
                    val behavior = BottomSheetBehavior.from(sheet)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        loadingDialog = LoadingDialog(mActivity,false)
        // Runs before the listeners are set; the detail loads in the background while the sheet is
        // already usable.
        getDetail()
        binding.orderNotes.hint = TranslationUtils.getStringByKey("feedback_additional_comments","Additional comments...")


        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.btnNotNow.setOnClickListener {
            dismiss()
        }

        binding.btnSubmit.setOnClickListener {
            // The rating bar reports 0 when no star is chosen, so only a positive rating is
            // posted; otherwise an alert asks for one.
            if(binding.ratingBar.rating>0f)
                createBookingRating()
            else
                showAlert("Please add rating")
        }

    }

    private fun createBookingRating() {
        loadingDialog.showProgressDialog()
        val retrofitHelper = RetrofitHelper(mActivity)
        // The rating goes out as a Float string, so four stars are sent as "4.0"; the notes go as
        // typed, empty when left blank.
        val callBack = retrofitHelper.api().createBookingRating(
            "Bearer ${ConstantValues.API_TOKEN}",bookingId,
            binding.ratingBar.rating.toString(),binding.orderNotes.text.toString() )
        retrofitHelper.callApi(mActivity, callBack,object : RetrofitHelper.ConnectionCallBack {
            override fun onSuccess(response: Response<ResponseBody>) {
                loadingDialog.hideProgressDialog()
                // The success body is read once and must be a JSON object with a "message" field,
                // which becomes the toast text.
                val responseSuccess = response.body()!!.string()
                Log.i("TAG", "responseSuccess:$responseSuccess ")
                Toasty(mActivity).showSuccessToasty(
                    JSONObject(responseSuccess).getString("message")
                )
                // Notifies the caller before closing, so it can reload its own data.
                onCancel.onCancelRefresh()
                dismiss()
            }

            override fun onError(code: Int, errorBody: String) {
                loadingDialog.hideProgressDialog()
                // Error bodies may be JSON with a "message" field; when parsing fails the raw text
                // is shown instead.
                try {
                    Toasty(mActivity).showErrorToasty(
                        JSONObject(errorBody).getString("message")
                    )
                } catch (e: JSONException) {
                    Toasty(mActivity).showErrorToasty(errorBody)
                }
                Log.i("TAG", "onError: $errorBody")
            }
        })
    }

    private fun getDetail() {
        val retrofitHelper = RetrofitHelper(mActivity)
        val callBack = retrofitHelper.api().getBookingDetail( "Bearer ${ConstantValues.API_TOKEN}",late,long,bookingId)
        retrofitHelper.callApi(mActivity,
            callBack,object : RetrofitHelper.ConnectionCallBack {
                override fun onSuccess(response: Response<ResponseBody>) {
                    val responseSuccess = response.body()!!.string()
                    Log.i("TAG", "responseSuccess:$responseSuccess ")// Log the response body

                    // Gson maps the body into BookingDetail; only the merchant name and its two
                    // image URLs are used.
                    val bookingDetail = Gson().fromJson(responseSuccess, BookingDetail::class.java)
                    binding.tvName.text=bookingDetail.data.merchant
                    Utils.loadCircleImage(binding.ivlogo,bookingDetail.data.merchant_logo)
                    Utils.loadCircleImage(binding.ivMerchant,bookingDetail.data.merchant_image)

                }

                override fun onError(code: Int, errorBody: String) {


                }
            })
    }

    /**
     * The dialog cannot be cancelled, so only the OK button closes it; the message and button are
     * set after show is called.
     */
    fun showAlert(message: String) {
        val builder = LocalizedCustomDialog(mActivity)
        builder.setCancelable(false)
        builder.show()
        builder.setMessage(message)
        builder.setPositiveButton(TranslationUtils.getStringByKey("ok_button","Ok")!!){
            builder.dismiss()
        }

    }
}
