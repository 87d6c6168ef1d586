/*
 * Runs Google and Facebook sign-in and turns each provider's outcome into a shared result type
 * passed to a callback. For Google, startGoogleSignIn requests a credential and hands the response
 * to handleGoogleLoginResult, which pulls out the ID token. For Facebook, startFacebookSignIn
 * launches the login and registers a callback on a single file-level callback manager. Results
 * arrive only through the callbacks, never as return values.
 */
package com.jalrivio.android.connect.login

import android.content.ContentValues
import android.content.Context
import android.util.Log
import com.jalrivio.android.R
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import com.jalrivio.shared.domain.auth.FacebookSignInResult
import com.jalrivio.shared.domain.auth.GoogleSignInResult
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Created once and shared, so the manager given to logIn is the same one the callback is
 * registered on.
 */
val facebookCallbackManager = CallbackManager.Factory.create()

val facebookLoginManager = LoginManager.getInstance()

/**
 * Reports only when the credential is a CustomCredential. Any other credential class returns
 * without calling onResult.
 */
fun handleGoogleLoginResult(result: GetCredentialResponse, onResult: (GoogleSignInResult) -> Unit) {
    val credential = result.credential

    if (credential is CustomCredential) {
        if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
            try {
                val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)

                // An empty token is reported as an error with a plain Throwable, so no Success
                // ever carries a blank token.
                if (googleIdTokenCredential.idToken.isNotEmpty()) {
                    onResult(GoogleSignInResult.Success(googleIdTokenCredential.id, googleIdTokenCredential.idToken))
                    Log.d("SOCIAL LOGIN", "Google id token received")
                } else onResult(GoogleSignInResult.Error(Throwable()))
            } catch (e: GoogleIdTokenParsingException) {
                Log.e("SOCIAL LOGIN", "Received an invalid google id token response", e)
                onResult(GoogleSignInResult.Error(e))
            }
        } else {
            Log.e("SOCIAL LOGIN", "Unexpected type of credential")
            onResult(GoogleSignInResult.Error(Throwable()))
        }
    }
}

suspend fun startFacebookSignIn(context: Context, onResult: (FacebookSignInResult) -> Unit) {
    // The cast throws ClassCastException if the context is not an ActivityResultRegistryOwner. The
    // requested permissions are email and public profile.
    facebookLoginManager.logIn(
        context as ActivityResultRegistryOwner,
        facebookCallbackManager,
        listOf("email", "public_profile")
    )

    // Registered after logIn has started. The outcome comes back later through the shared callback
    // manager.
    facebookLoginManager.registerCallback(facebookCallbackManager, object : FacebookCallback<LoginResult> {
        // Cancelling only logs, so onResult is not called in this case.
        override fun onCancel() {
            Log.d("SOCIAL LOGIN", "Facebook onCancel")
        }

        override fun onError(error: FacebookException) {
            onResult(FacebookSignInResult.Error(error))
            Log.d("SOCIAL LOGIN", "Facebook onError: ${error.message}")
        }

        override fun onSuccess(result: LoginResult) {
            val accessToken = result.accessToken.token
            Log.d(ContentValues.TAG, "Facebook onSuccess")
            onResult(FacebookSignInResult.Success(accessToken))
        }
    })
}

suspend fun startGoogleSignIn(context: Context, function: (GoogleSignInResult) -> Unit) {
    val credentialManager = CredentialManager.create(context)
    // The server client ID comes from a string resource and scopes the Google ID token to that
    // backend.
    val googleIdOption = GetSignInWithGoogleOption.Builder(context.getString(R.string.default_web_client_id)).build()

    val request: GetCredentialRequest = GetCredentialRequest.Builder().addCredentialOption(googleIdOption).build()

    val result = try {
        // Suspends until the user picks an account or the request fails.
        credentialManager.getCredential(context, request)
    } catch (e: Throwable) {
        // Cancellation is rethrown so coroutine cancellation still spreads. Every other failure
        // becomes an Error result and the function returns early.
        if (e is CancellationException) throw e
        Log.d("SOCIAL LOGIN", e.message.toString())
        function(GoogleSignInResult.Error(e))
        return
    }
    handleGoogleLoginResult(result, function)
}
