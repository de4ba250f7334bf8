/*
 * Shows a booking confirmation with an optional QR image and a button that leads to the booking
 * details. The QR code comes from the "qrcode" argument. The button is tinted with the dynamic
 * colour, and its click handler replaces this screen with BookingFragment.
 */
package com.cyrilin.hi5.ui.main.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyrilin.hi5.databinding.FragmentBookingConfirmBinding
import com.cyrilin.hi5.utils.Utils
import com.cyrilin.hi5.utils.constants.ConstantValues
import com.cyrilin.hi5.utils.shapes.Shapes

class BookingConfirmFragment : BaseFragment() {

    lateinit var binding: FragmentBookingConfirmBinding

    override fun onChildCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBookingConfirmBinding.inflate(layoutInflater,container,false)
        mActivity = requireActivity()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The image is shown only when the argument is present and non-empty; otherwise ivQrCode
        // keeps the visibility set in its layout.
        if(arguments?.getString("qrcode")?.isNotEmpty() == true){
            binding.ivQrCode.visibility = View.VISIBLE
            Utils.loadCircleImage(binding.ivQrCode,arguments?.getString("qrcode"))
        }

        themeColorChange()
        binding.checkDetail.setOnClickListener {
            // Pops this confirmation off the back stack, then opens BookingFragment through
            // gotoFragmentWithNoArgument.
            mActivity.supportFragmentManager.popBackStack()
            ConstantValues.gotoFragmentWithNoArgument(mActivity.supportFragmentManager, BookingFragment(),true)
        }

    }

    private fun themeColorChange() {
        binding.checkDetail.background = Shapes().createRectangleDrawable(Utils.dynamicStrColor(),5f,mActivity)
    }

}
