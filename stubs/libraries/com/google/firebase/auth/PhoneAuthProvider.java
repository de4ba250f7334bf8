// Stand-in for PhoneAuthProvider of Firebase Auth (com.google.firebase:firebase-auth, not served):
// verifyPhoneNumber makes a random 6-digit code, prints it as the SMS that would arrive
// ("SMS code for <number>: 123456") and reports onCodeSent with a new verification id; a number with
// too few digits fails with TOO_SHORT, as the service answers.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.UUID;

public class PhoneAuthProvider {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        Handler main = new Handler(Looper.getMainLooper());
        String number = options.phoneNumber == null ? "" : options.phoneNumber;
        if (number.replaceAll("\\D", "").length() < 8) {
            main.post(() -> options.callbacks.onVerificationFailed(new FirebaseException(
                    "The format of the phone number provided is incorrect. [ TOO_SHORT ]")));
            return;
        }
        String code = String.format(Locale.US, "%06d", RANDOM.nextInt(1_000_000));
        String verificationId = UUID.randomUUID().toString();
        options.auth.sentCodes.put(verificationId, new String[]{number, code});
        System.out.println("SMS code for " + number + ": " + code);
        main.post(() -> options.callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }
}
