// Stand-in for com.google.android.libraries.identity:googleid (GetGoogleIdOption, GoogleIdTokenCredential),
// whose classes are built on the real androidx.credentials that the stand-in in androidx/credentials
// replaces: the option asking for a Google ID token, and the credential read back from the response.
package com.google.android.libraries.identity.googleid

import android.os.Bundle
import androidx.credentials.CredentialOption
import androidx.credentials.CustomCredential

class GetGoogleIdOption private constructor(requestData: Bundle) :
    CredentialOption(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, requestData) {

    class Builder {
        private val data = Bundle()

        fun setServerClientId(serverClientId: String): Builder =
            apply { data.putString(BUNDLE_KEY_SERVER_CLIENT_ID, serverClientId) }

        fun setFilterByAuthorizedAccounts(filterByAuthorizedAccounts: Boolean): Builder =
            apply { data.putBoolean(BUNDLE_KEY_FILTER_BY_AUTHORIZED_ACCOUNTS, filterByAuthorizedAccounts) }

        fun build(): GetGoogleIdOption = GetGoogleIdOption(Bundle(data))
    }

    private companion object {
        const val BUNDLE_KEY_SERVER_CLIENT_ID = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID"
        const val BUNDLE_KEY_FILTER_BY_AUTHORIZED_ACCOUNTS =
            "com.google.android.libraries.identity.googleid.BUNDLE_KEY_FILTER_BY_AUTHORIZED_ACCOUNTS"
    }
}

class GoogleIdTokenCredential private constructor(val idToken: String, data: Bundle) :
    CustomCredential(TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, data) {

    companion object {
        const val TYPE_GOOGLE_ID_TOKEN_CREDENTIAL = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
        private const val BUNDLE_KEY_ID_TOKEN = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN"

        @JvmStatic
        fun createFrom(data: Bundle): GoogleIdTokenCredential {
            // A bundle without an ID token makes requireNotNull throw IllegalArgumentException
            // here, whereas the library's createFrom throws its own GoogleIdTokenParsingException
            // for data it cannot parse, so code that catches only that exception misses this
            // failure.
            val idToken = requireNotNull(data.getString(BUNDLE_KEY_ID_TOKEN)) { "The bundle holds no Google ID token" }
            return GoogleIdTokenCredential(idToken, data)
        }
    }
}
