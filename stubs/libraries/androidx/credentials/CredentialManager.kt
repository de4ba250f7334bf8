// Stand-in for androidx.credentials (CredentialManager and the request, response and credential types
// the app uses). The real library hands requests to a credential provider (Google Play services) that
// is not on this machine, so here the manager is also the device's one Google account: a request with
// a Google ID option (com.google.android.libraries.identity.googleid) gets that account's credential,
// an ID token (a JWT: base64url header, JSON payload with sub, email and name, and a signature part).
package androidx.credentials

import android.content.Context
import android.os.Bundle
import android.util.Base64
import org.json.JSONObject

interface CredentialManager {
    suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse

    suspend fun clearCredentialState(request: ClearCredentialStateRequest)

    companion object {
        @JvmStatic
        fun create(context: Context): CredentialManager = DeviceAccountCredentialManager
    }
}

abstract class Credential(val type: String, val data: Bundle)

open class CustomCredential(type: String, data: Bundle) : Credential(type, data)

abstract class CredentialOption(val type: String, val requestData: Bundle)

class GetCredentialRequest(val credentialOptions: List<CredentialOption>) {
    class Builder {
        private val options = mutableListOf<CredentialOption>()

        fun addCredentialOption(credentialOption: CredentialOption): Builder = apply { options += credentialOption }

        fun build(): GetCredentialRequest = GetCredentialRequest(options.toList())
    }
}

class GetCredentialResponse(val credential: Credential)

class ClearCredentialStateRequest

private object DeviceAccountCredentialManager : CredentialManager {
    // Keys and type of com.google.android.libraries.identity.googleid.
    private const val GOOGLE_ID_TYPE = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
    private const val KEY_SERVER_CLIENT_ID = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID"
    private const val KEY_ID_TOKEN = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN"

    // The device's Google account.
    private const val ACCOUNT_SUB = "110000000000000000001"
    private const val ACCOUNT_EMAIL = "test.user@example.com"
    private const val ACCOUNT_NAME = "Test User"

    override suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse {
        val option = request.credentialOptions.firstOrNull { it.type == GOOGLE_ID_TYPE }
            ?: throw IllegalStateException("No credentials available")
        val data = Bundle()
        data.putString(KEY_ID_TOKEN, idToken(option.requestData.getString(KEY_SERVER_CLIENT_ID).orEmpty()))
        return GetCredentialResponse(CustomCredential(GOOGLE_ID_TYPE, data))
    }

    override suspend fun clearCredentialState(request: ClearCredentialStateRequest) {
        // Nothing is remembered between requests, so there is no state to clear.
    }

    private fun idToken(audience: String): String {
        val now = System.currentTimeMillis() / 1000
        val header = JSONObject().put("alg", "RS256").put("typ", "JWT")
        val payload = JSONObject()
            .put("iss", "https://accounts.google.com")
            .put("aud", audience)
            .put("sub", ACCOUNT_SUB)
            .put("email", ACCOUNT_EMAIL)
            .put("email_verified", true)
            .put("name", ACCOUNT_NAME)
            .put("iat", now)
            .put("exp", now + 3600)
        return listOf(header.toString(), payload.toString(), "stand-in signature").joinToString(".") {
            Base64.encodeToString(it.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        }
    }
}
