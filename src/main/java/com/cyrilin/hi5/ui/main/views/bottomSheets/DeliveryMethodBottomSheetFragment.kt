/*
 * Shows a cancelable sheet with two delivery choices and reports the picked one as an integer code
 * to the listener given in the constructor. The binding and host activity are set in onCreateView,
 * and onStart reads the activity; this works because onCreateView runs before onStart. Each choice
 * calls the listener and then closes the sheet, while cancel closes it without calling the
 * listener.
 */
package com.cyrilin.hi5.ui.main.views.bottomSheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyrilin.hi5.R
import com.cyrilin.hi5.databinding.FragmentDeliveryMethodBottomSheetBinding
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.interfaces.OnClickListenerDynamic

/**
 * The listener receives 1 for delivery to an address and 2 for pick-up, and callers tell the
 * choices apart only by these numbers.
 */
class DeliveryMethodBottomSheetFragment(var onClickListenerDynamic: OnClickListenerDynamic<Int>) :
    BottomSheetDialogFragment() {
    lateinit var binding: FragmentDeliveryMethodBottomSheetBinding
    lateinit var mActivity: FragmentActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        isCancelable = true

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDeliveryMethodBottomSheetBinding.inflate(inflater)
        mActivity = requireActivity()


        return binding.root
    }


    /**
     * On tablets the sheet opens fully expanded, and skipCollapsed makes a downward drag close it
     * instead of stopping at the collapsed height. On other devices the default behavior is kept.
     */
    override fun onStart() {
        super.onStart()

        if (Utils.isTabletDevice(mActivity)) {
            dialog?.run {
                val bottomSheet =
                    findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true
                }

            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvBottomCancel.setOnClickListener {
            dismiss()
        }
        binding.tvDeliveryAddress.setOnClickListener {
            onClickListenerDynamic.onItemClickListener(1)
            dismiss()
        }
        binding.tvPickUpAddress.setOnClickListener {
            onClickListenerDynamic.onItemClickListener(2)
            dismiss()
        }
    }


}
