/*
 * Defines the login screen's contract: an immutable State built from per-field input values and a
 * LoginProgress, plus the Event types the screen sends. State derives its credentials, loading
 * flag, button enablement and terms modal visibility from those fields, so changing progress or
 * field values alters what the screen shows. String constants name the social sign-in providers.
 */
package com.jalrivio.shared.features.connect.ui.login

import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

object LoginContract {

    data class State(
        val email: Email,
        val password: Password,
        val twoFactorAuthCode: TwoFactorAuthCode,
        val progress: LoginProgress,
        val isTermsAccepted: Boolean
    ) : UiState {

        /**
         * Computed once when the State is constructed, not on each read; every copy builds it
         * again from the current email and password. The two-factor code is not part of it.
         */
        val credentials = Credentials(
            email = email.text,
            password = password.text
        )

        val isLoading: Boolean
            get() = progress is LoginProgress.Loading

        /**
         * Needs both fields valid and non-blank, so a whitespace-only email marked valid still
         * disables the button; terms acceptance and the two-factor code play no part.
         */
        val isLoginButtonEnabled: Boolean
            get() = email.isValid && email.text.isNotBlank()
                    && password.isValid && password.text.isNotBlank()

        /**
         * True only while progress is the TermsNotAccepted error; every other progress hides the
         * modal.
         */
        val isTermsModalVisible: Boolean
            get() = progress is LoginProgress.Error.TermsNotAccepted
    }

    data class Email(
        val text: String,
        val isValid: Boolean,
        val isFocused: Boolean
    )

    data class Password(
        val text: String,
        val isValid: Boolean,
        val isFocused: Boolean
    )

    data class TwoFactorAuthCode(
        val text: String,
        val isValid: Boolean,
        val isFocused: Boolean
    )

    sealed class LoginProgress {
        object None : LoginProgress()
        object Loading : LoginProgress()

        /**
         * TermsNotAccepted and UpdateRequired have their own cases; any other failure is wrapped
         * with its Throwable in Other.
         */
        sealed class Error : LoginProgress() {
            object TermsNotAccepted : Error()
            object UpdateRequired : Error()
            data class Other(val error: Throwable) : Error()
        }
    }

    sealed class Event : UiEvent {

        data class OnEmailTyped(val email: String) : Event()
        data class OnPasswordTyped(val password: String) : Event()
        data class OnTwoFactorAuthCodeTyped(val twoFactorAuthCode: String) : Event()

        object OnLoginClicked : Event()
        object OnUpdateAppClicked : Event()
        object OnUpdateAppDismissed : Event()
        object OnForgotPasswordClicked : Event()
        object OnRegisterClicked : Event()
        object OnBackClicked : Event()

        data class OnTermsAccepted(val consent: Boolean) : Event()
        object OnTermsDenied : Event()

        data object OnAppleSignIn : Event()
        data class FinalizeAppleSignIn(
            val token: String,
            val isFromWebView: Boolean
            ) : Event()

        data class OnGoogleSignIn(
            val email: String,
            val token: String
        ) : Event()

        data class OnFacebookSignIn(val token: String) : Event()

        data class SocialSignInError(val error: Throwable) : Event()
    }

    const val GOOGLE_PROVIDER = "google"
    const val FACEBOOK_PROVIDER = "facebook"
    const val APPLE_PROVIDER = "apple"
}
