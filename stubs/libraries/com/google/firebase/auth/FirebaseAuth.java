// Stand-in for FirebaseAuth of Firebase Auth (com.google.firebase:firebase-auth, not served): a plain
// phone sign-in on this machine. PhoneAuthProvider "sends" a code per verification id (it prints it);
// signing in with a credential succeeds when its code is the one sent for that id, fails otherwise.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** Codes sent and not yet used: verification id -> {phone number, code}. */
    final Map<String, String[]> sentCodes = new ConcurrentHashMap<>();
    /** The phone number signed in, or null. */
    private volatile String signedInPhone;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String[] sent = sentCodes.get(credential.verificationId);
        if (sent == null || !sent[1].equals(credential.getSmsCode())) {
            return Tasks.forException(new FirebaseException(
                    "The sms verification code used to create the phone auth credential is invalid."));
        }
        sentCodes.remove(credential.verificationId);
        signedInPhone = sent[0];
        return Tasks.forResult(new AuthResult() { });
    }

    public void signOut() {
        signedInPhone = null;
    }
}
