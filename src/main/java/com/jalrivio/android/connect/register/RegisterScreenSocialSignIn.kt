/*
 * Starts Google sign-in from the register screen and turns its outcome into register events. A
 * Success becomes OnGoogleSignIn carrying the email and token, and an Error becomes
 * SocialSignInError carrying the error, both passed to onEvent.
 */
package com.jalrivio.android.connect.register

import android.content.Context
import com.jalrivio.android.connect.login.startGoogleSignIn
import com.jalrivio.shared.domain.auth.GoogleSignInResult
import com.jalrivio.shared.features.connect.ui.register.RegisterContract

internal suspend fun Context.registerGoogleSignIn(
    onEvent: (RegisterContract.Event) -> Unit
) {
    startGoogleSignIn(this@registerGoogleSignIn) { result ->
        handleGoogleSignInResult(onEvent, result)
    }
}

private fun handleGoogleSignInResult(
    onEvent: (RegisterContract.Event) -> Unit,
    result: GoogleSignInResult
) {
    when (result) {
        is GoogleSignInResult.Success -> onEvent(RegisterContract.Event.OnGoogleSignIn(result.email, result.token))
        is GoogleSignInResult.Error -> onEvent(RegisterContract.Event.SocialSignInError(result.error))
    }
}
