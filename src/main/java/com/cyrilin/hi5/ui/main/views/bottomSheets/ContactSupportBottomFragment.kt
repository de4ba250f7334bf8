/*
 * Shows a phone number tied to a booking and lets the user dial it, text it or open a WhatsApp
 * chat with it. The number depends on the stored current user's type: a merchant gets the
 * booking's user number and translated button labels, and any other user gets the merchant number.
 * onCreateView inflates the binding and keeps the host activity, onStart uses that activity to
 * open the sheet fully on tablets, and onViewCreated fills the two number fields before the click
 * listeners read them at tap time.
 */
package com.cyrilin.hi5.ui.main.views.bottomSheets

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.model.BookingDetail
import com.cyrilin.hi5.databinding.FragmentContactSupportBottomBinding
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.translation.TranslationUtils

/**
 * The booking is held only in this instance's constructor field and is not put in the fragment
 * arguments, so nothing restores it when the system re-creates the sheet.
 */
class ContactSupportBottomFragment(var data: BookingDetail) : BottomSheetDialogFragment() {

    lateinit var binding : FragmentContactSupportBottomBinding
    /**
     * Both numbers start empty and are set in onViewCreated; the listeners read them when tapped,
     * not when they are attached.
     */
    var supportNumber = ""
    var whatsappNumber = ""
    /**
     * Assigned in onCreateView and read in onStart, which runs after the view exists.
     */
    lateinit var mActivity: FragmentActivity

    /**
     * The system re-creates a shown sheet through this constructor after a rotation or a process
     * restore. Its data is gone then, so onCreate closes it at once.
     */
    constructor() : this(BookingDetail())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        // setStyle has to run before the dialog is built, which happens after onCreate, so the
        // theme applies to this sheet.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        this.isCancelable = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {


        binding = FragmentContactSupportBottomBinding.inflate(inflater)
        mActivity = requireActivity()
        return binding.root;
    }

    override fun onStart() {
        super.onStart()
        // On tablets the Material sheet container is looked up by its id and forced to
        // STATE_EXPANDED with skipCollapsed, so it opens at full height and a drag down hides it
        // instead of stopping at the peek height; phones keep the default behavior.
        if(Utils.isTabletDevice(mActivity)){
            dialog?.apply {
                val dialog = findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                if (dialog != null) {
                    val behavior = BottomSheetBehavior.from(dialog)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true
                }
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! throws a NullPointerException when no current user is stored. In the merchant
        // branch one number, the booking user's, feeds the label, the dialer, SMS and WhatsApp.
        if(ConstantValues.prefs.getCurrentUser()!!.userType=="merchant"){
            binding.tvNumber.text = data.data.user_mobile_number
            supportNumber = data.data.user_mobile_number
            whatsappNumber = data.data.user_mobile_number
            binding.tvBottomCancel.text =
                TranslationUtils.getStringByKey("merchant_booking_cancel","Cancel")
            // for SMS
            binding.tvSms.text =
                TranslationUtils.getStringByKey("merchant_booking_sms","SMS")
            // for Whatsapp
            binding.tvWhatsApp.text =
                TranslationUtils.getStringByKey("merchant_booking_whatsapp","Whatsapp")
            // for Call
            binding.tvCall.text =
                TranslationUtils.getStringByKey("merchant_booking_call","Call")

        }
        else{
            binding.tvNumber.text = supportNumber
            binding.tvNumber.text = supportNumber
            // The label shows the merchant number only from this point on, since supportNumber is
            // still empty on the lines above.
            supportNumber = data.data.merchant_mobile_number
            whatsappNumber = data.data.merchant_mobile_number
            binding.tvNumber.text = supportNumber
            binding.tvNumber.text = supportNumber
        }




        // Call and SMS do nothing when no installed app handles the intent.
        binding.tvBottomCancel.setOnClickListener { dismiss() }

        // ACTION_DIAL opens the dialer with the number filled in but places no call, so no call
        // permission is needed; an empty number gives "tel:" and an empty dialer.
        binding.tvCall.setOnClickListener {
            val dialNumber = supportNumber
            if (dialNumber != null) {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:$dialNumber")
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No dialer is installed on this device.
                }

            }
        }

        binding.tvWhatsApp.setOnClickListener {
            val phoneNumber = whatsappNumber
            if (phoneNumber != null) {
                // The number goes into the link exactly as stored, with no formatting.
                val uri = "https://api.whatsapp.com/send?phone=$phoneNumber"
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(uri)
                startActivity(intent)

            }
        }

        binding.tvSms.setOnClickListener {
            // ACTION_SENDTO with an smsto: URI is resolved only by messaging apps, which open with
            // the recipient filled in.
            val smsIntent = Intent(Intent.ACTION_SENDTO)
            smsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            smsIntent.data = Uri.parse("smsto:$supportNumber")
            try {
                startActivity(smsIntent)
            } catch (e: ActivityNotFoundException) {
                // No messaging app is installed on this device.
            }
        }


    }


}
