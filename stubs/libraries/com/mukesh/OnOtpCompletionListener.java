// Stand-in for the OTP view library's completion callback (com.mukesh, not served).
package com.mukesh;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
