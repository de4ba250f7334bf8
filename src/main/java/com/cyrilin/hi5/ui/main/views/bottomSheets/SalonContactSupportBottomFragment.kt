/*
 * Shows a bottom sheet that lets the user reach the given Merchant by phone call, SMS or WhatsApp.
 * onCreate sets the sheet theme. onCreateView inflates the binding and stores the host activity
 * that onStart later reads for the tablet check. onViewCreated fills in the labels and number and
 * wires up the click handlers. The handlers read supportNumber and whatsappNumber at click time,
 * and both are set from the merchant in onViewCreated before any click can arrive.
 */
package com.cyrilin.hi5.ui.main.views.bottomSheets

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyrilin.hi5.R
import com.cyrilin.hi5.data.model.Merchant
import com.cyrilin.hi5.databinding.FragmentContactSupportBottomBinding
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.translation.TranslationUtils

class SalonContactSupportBottomFragment(
    var data:Merchant
) : BottomSheetDialogFragment() {
    lateinit var binding: FragmentContactSupportBottomBinding
    /**
     * Set in onCreateView, so onStart relies on onCreateView having run first.
     */
    lateinit var mActivity: FragmentActivity
    /**
     * Both numbers start empty and are filled from the merchant in onViewCreated.
     */
    var supportNumber = ""
    var whatsappNumber = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than in a later callback.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        this.isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mActivity = requireActivity()
        binding = FragmentContactSupportBottomBinding.inflate(inflater)

        return binding.root
    }

    /**
     * On tablets, shows the sheet fully expanded so it works like a dialog.
     */
    override fun onStart() {
        super.onStart()

        if (Utils.isTabletDevice(mActivity)) {
            dialog?.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)
                ?.let { bottomSheet ->
                    BottomSheetBehavior.from(bottomSheet).apply {
                        state = BottomSheetBehavior.STATE_EXPANDED
                        skipCollapsed = true
                    }
                }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each label is looked up in TranslationUtils by key, with the English text passed
        // alongside the key.
        binding.tvBottomCancel.text = TranslationUtils.getStringByKey("merchant_booking_cancel", "Cancel")
        binding.tvWhatsApp.text = TranslationUtils.getStringByKey("merchant_booking_whatsapp", "WhatsApp");
        binding.tvSms.text = TranslationUtils.getStringByKey("merchant_booking_sms", "SMS");
        binding.tvCall.text = TranslationUtils.getStringByKey("merchant_booking_call", "Call");

        binding.tvNumber.text = data.merchant_mobile_number

        supportNumber = data.merchant_mobile_number.toString()
        whatsappNumber = data.whatsapp_no.toString()

        binding.tvNumber.text = supportNumber

        // The WhatsApp option is hidden when the merchant's WhatsApp number is null or empty, so
        // its click handler only fires for a non-empty number.
        binding.tvWhatsApp.visibility =
            if (data.whatsapp_no.isNullOrEmpty()) View.GONE else View.VISIBLE

        binding.tvBottomCancel.setOnClickListener { dialog!!.dismiss() }
        binding.tvCall.setOnClickListener {
            if (supportNumber != null) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                val intent1 = Intent(Intent.ACTION_DIAL)
                intent1.data = Uri.parse("tel:$supportNumber")
                // The catch keeps a device with no dialer from crashing the sheet; the tap then
                // does nothing.
                try {
                    startActivity(intent1)
                } catch (e: ActivityNotFoundException) {
                    // No dialer is installed on this device.
                }
            }
        }
        binding.tvWhatsApp.setOnClickListener {
            if (whatsappNumber != null) {
                // Builds a WhatsApp click-to-chat link with the number as the phone query
                // parameter, and opens it with ACTION_VIEW so any app that handles the link can
                // open it.
                val url = "https://api.whatsapp.com/send?phone=$whatsappNumber"
                    val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                    startActivity(i)
                }
            }
        binding.tvSms.setOnClickListener {
                // ACTION_SENDTO with an smsto: URI limits the choice to messaging apps and fills
                // in the support number as the recipient.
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
