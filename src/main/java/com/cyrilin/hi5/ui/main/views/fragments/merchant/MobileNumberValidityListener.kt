/*
 * Marks the fragment's mobile number as valid when the field holds at least three characters, so
 * "12" is invalid and "123" is valid; the picker's isValidNumber argument is not read.
 */
package com.cyrilin.hi5.ui.main.views.fragments.merchant

import com.hbb20.CountryCodePicker

class MobileNumberValidityListener(private val fragment: YourDetailFragment) : CountryCodePicker.PhoneNumberValidityChangeListener {
    override fun onValidityChanged(isValidNumber: Boolean) {
        if ( fragment.binding.mobileEditTxt.text.toString().length >= 3) {
            fragment.isMobileNumberValid  = true
        } else {
            fragment.isMobileNumberValid  = false
        }
    }
}
