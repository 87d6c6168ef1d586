/*
 * Models the register screen as one immutable State plus the Events that can change it. State
 * keeps each text field together with its validity flag. It derives the loading flag, the
 * register-button enablement, the terms-modal visibility and the login credentials from those
 * fields. A single RegisterProgress value drives both the loading and terms-modal flags, so at
 * most one of them is true at a time.
 */
package com.jalrivio.shared.features.connect.ui.register

import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

object RegisterContract {
    /**
     * Progress moves through these cases one at a time. Error.TermsNotAccepted opens the terms
     * modal and also clears isLoading.
     */
    sealed class RegisterProgress {
        object None : RegisterProgress()
        object Loading : RegisterProgress()
        object Registered : RegisterProgress()

        sealed class Error : RegisterProgress() {
            object TermsNotAccepted : Error()
            data class Other(val error: Throwable) : Error()
        }
    }

    data class State(
        val username: Username,
        val email: Email,
        val password: Password,
        val registerProgress: RegisterProgress,
        val isTermsAccepted: Boolean,
        val referralCode: String,
        val legalName: String = "",
        val dateOfBirth: String = "",
        val selectedCountry: Country? = null,
    ) : UiState {
        val isLoading: Boolean
            get() = registerProgress is RegisterProgress.Loading

        /**
         * This is set once when the State is built, not on each read; copy() makes a new State, so
         * it is worked out again. For example, a username of "  " marked valid still gives false,
         * because blank text fails first.
         */
        val isRegistrationEnabled =
            username.text.isNotBlank() && username.isValid && email.isValid && password.isValid && isTermsAccepted

        val isTermsModalVisible: Boolean
            get() = registerProgress is RegisterProgress.Error.TermsNotAccepted

        /**
         * This is also built once per State. It takes only the email and password text and ignores
         * the username and referral code.
         */
        val credentials = Credentials(
            email.text,
            password.text
        )
    }

    data class Username(
        val text: String,
        val isValid: Boolean
    )

    data class Email(
        val text: String,
        val isValid: Boolean
    )

    data class Password(
        val text: String,
        val isValid: Boolean,
        val isMatching: Boolean
    )

    data class PasswordReenter(
        val text: String,
        val isMatching: Boolean
    )

    sealed class Event : UiEvent {
        data class OnUsernameTyped(val username: String) : Event()
        data class OnLegalNameTyped(val legalName: String) : Event()
        data class OnDateOfBirthSelected(val dob: String) : Event()
        data class OnEmailTyped(val email: String) : Event()
        data class OnPasswordTyped(val password: String) : Event()
        data class OnReferralTyped(val referral: String) : Event()

        data object OnAppleSignIn : Event() {
            override fun toString(): String {
                return "OnAppleSignIn"
            }
        }

        data class OnGoogleSignIn(val email: String, val token: String) : Event()

        data class OnFacebookSignIn(val token: String) : Event()

        object OnRegisterSubmitted : Event()
        object OnBackClicked : Event()
        object OnLoginClicked : Event()
        data class OnTermsAccepted(val consent: Boolean) : Event()
        object OnTermsDenied : Event()

        data class FinalizeAppleSignIn(
            val token: String,
            val isFromWebView: Boolean
        ) : Event()

        data class SocialSignInError(val error: Throwable) : Event()
    }
}
