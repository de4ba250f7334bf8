/*
 * Opens a contact-support bottom sheet offering call, SMS and WhatsApp for a support number taken
 * from app settings. onCreateView inflates the layout. onViewCreated normalises the number, fills
 * the translated labels and wires each button to an Android intent. onStart, which runs after the
 * view exists, forces the sheet fully open on tablets.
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
import com.cyrilin.hi5.databinding.FragmentContactSupportBottomBinding
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.translation.TranslationUtils

class AppContactSupportBottomFragment : BottomSheetDialogFragment() {

    lateinit var binding: FragmentContactSupportBottomBinding
    /**
     * Set in onCreateView and read in onStart for the tablet check, which the lifecycle runs
     * afterwards.
     */
    lateinit var mActivity: FragmentActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be called before the dialog is created, which is why it sits in onCreate.
        setStyle(
            STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme
        )
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentContactSupportBottomBinding.inflate(inflater)
        mActivity = requireActivity()
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        // On tablets the sheet opens fully expanded. With skipCollapsed, dragging it down hides it
        // rather than stopping at a peek height. The let skips this if the Material sheet view is
        // not found.
        if (Utils.isTabletDevice(mActivity)) {
            dialog?.apply {
                findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
                    BottomSheetBehavior.from(it)
                        .apply {
                            state = BottomSheetBehavior.STATE_EXPANDED
                            skipCollapsed = true
                        }
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Spaces and plus signs are removed, so "+1 234 567" becomes "1234567". That digit string
        // is used for the tel, WhatsApp and smsto links.
        val supportNumber = Utils.getValueByKey("customer_support_number").replace(" ", "")
            .replace("+", "")

        binding.tvNumber.text = supportNumber
        // Each label is looked up by key, with English text given as the second argument.
        binding.tvBottomCancel.text =
            TranslationUtils.getStringByKey("home_contact_support_cancel", "Cancel")
        binding.tvSms.text = TranslationUtils.getStringByKey("home_contact_support_sms", "SMS")
        binding.tvWhatsApp.text =
            TranslationUtils.getStringByKey("home_contact_support_whatsApp", "Whatsapp")
        binding.tvCall.text = TranslationUtils.getStringByKey("home_contact_support_call", "Call")


        binding.tvBottomCancel.setOnClickListener {
            dialog!!.dismiss()
        }

        binding.tvCall.setOnClickListener {
            // ACTION_DIAL only fills in the dialer, so no call permission is needed.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$supportNumber")
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No dialer is installed on this device.
            }
        }

        binding.tvWhatsApp.setOnClickListener {
            // The phone query parameter carries the stripped digits. The link opens in whatever
            // app handles this URL.
            val url = "http://api.whatsapp.com/send?phone=$supportNumber"
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            startActivity(i)
        }
        binding.tvSms.setOnClickListener {
            val smsIntent = Intent(Intent.ACTION_SENDTO)
            smsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // With ACTION_SENDTO, the smsto scheme limits the choice to messaging apps.
            smsIntent.data = Uri.parse("smsto:$supportNumber")
            try {
                startActivity(smsIntent)
            } catch (e: ActivityNotFoundException) {
                // No messaging app is installed on this device.
            }
        }
    }
}
