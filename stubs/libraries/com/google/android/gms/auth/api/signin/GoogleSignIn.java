// Stand-in for GoogleSignIn of play-services-auth (its sign-in needs Google Play services, not on this
// machine): the client's sign-in intent stands for the account picker, and any answer to it with data
// means the device's one Google account was picked (the same account the androidx.credentials
// stand-in hands out); no data means the user cancelled. GoogleSignInOptions and GoogleSignInAccount
// are the real ones, from play-services-base; the account is made with the factory the library's own
// sign-in uses (GoogleSignInAccount.zaa: id, ID token, email, display, given and family name, photo,
// expiry in seconds, obfuscated id, granted scopes).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

public final class GoogleSignIn {
    /** GoogleSignInStatusCodes.SIGN_IN_CANCELLED */
    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        return Tasks.forResult(GoogleSignInAccount.zaa("110000000000000000001", null, "test.user@example.com",
                "Test User", "Test", "User", null, System.currentTimeMillis() / 1000 + 3600,
                "110000000000000000001", Collections.<Scope>emptySet()));
    }
}
