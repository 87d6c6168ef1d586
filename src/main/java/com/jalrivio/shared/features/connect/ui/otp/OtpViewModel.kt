/*
 * Drives the one-time-code screen: typed input is kept in state up to the code length, and a
 * submit sends the code through the two-factor call or, once the user has answered the terms
 * prompt, through a full login carrying that answer. On success the progress is cleared and the
 * user is routed by the stored verification method. On failure an error progress is set, except
 * for an untrusted device, which navigates to the trust-device flow. The credentials given at
 * construction stay in state and are reused for the login call and later navigation.
 */
package com.jalrivio.shared.features.connect.ui.otp

import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.domain.auth.VerificationMethod
import com.jalrivio.shared.domain.auth.interactors.AuthRepositoryContract
import com.jalrivio.shared.domain.auth.interactors.GetAuthenticationMethodUseCase
import com.jalrivio.shared.domain.auth.interactors.GetCredentialsUseCase
import com.jalrivio.shared.domain.auth.interactors.LoginUseCase
import com.jalrivio.shared.domain.auth.interactors.TwoFactorAuthUseCase
import com.jalrivio.shared.domain.navigation.connect.GoToPasscode
import com.jalrivio.shared.domain.navigation.connect.GoToTrustDevice
import com.jalrivio.shared.domain.navigation.connect.PasscodeInput
import com.jalrivio.shared.domain.navigation.general.GoToBack
import com.jalrivio.shared.domain.navigation.home.GoToLoggedIn
import com.jalrivio.shared.features.connect.ui.otp.OtpContract.Event
import com.jalrivio.shared.features.connect.ui.otp.OtpContract.State
import com.jalrivio.shared.viewmodel.CoreViewModel

class OtpViewModel(
    credentials: Credentials,
    private val loginUseCase: LoginUseCase,
    private val twoFactorAuthUseCase: TwoFactorAuthUseCase,
    private val getAuthenticationMethodUseCase: GetAuthenticationMethodUseCase,
    private val getCredentialsUseCase: GetCredentialsUseCase,
) : CoreViewModel<Event, State>(
    initialState = State(
        credentials = credentials,
        otp = "",
        otpProgress = OtpProgress.None,
        isAcceptedTerms = false,
    )
) {

    override suspend fun handleEvent(event: Event) {
        when (event) {
            is Event.OnOtpTyped -> {
                // Longer input is dropped whole rather than cut, so the stored code never exceeds
                // codeLength; with a length of 6, a seventh character leaves the previous six in
                // place.
                if (event.otp.length <= currentState.codeLength) setState { copy(otp = event.otp) }
            }

            Event.OnBackClicked -> navigate(GoToBack)
            is Event.OnTermsAccepted -> {
                setState { copy(isAcceptedTerms = true) }
                // Resubmits the code already in state, now with the consent answer, which sends it
                // through the login call instead of the two-factor call.
                onOtpSubmitted(currentState.otp, event.consent)
            }
            // Declining clears the code and progress so entry starts over; isAcceptedTerms keeps
            // its value.
            Event.OnTermsDenied -> setState {
                copy(
                    otp = "",
                    otpProgress = OtpProgress.None,
                )
            }

            Event.OnOtpSubmit -> onOtpSubmitted(currentState.otp)
        }
    }

    private suspend fun onOtpSubmitted(otp: String, consent: Boolean? = null) {
        // Loading is set before the suspending call, so progress shows while it runs.
        setState { copy(otp = otp, otpProgress = OtpProgress.Loading) }
        val credentials = currentState.credentials
        // An answer to the terms can only go with a login, so the code is then sent through it.
        val result = if (consent != null) loginUseCase(
            email = credentials.email,
            password = credentials.password,
            acceptedTerms = consent,
            twoFactorAuthCode = otp,
        ) else twoFactorAuthUseCase(
            code = otp,
        )

        result.onSuccess {
            setState { copy(otpProgress = OtpProgress.None) }
            onLoginSuccessful()
        }.onFailure {
            when (it) {
                is AuthRepositoryContract.LoginError.UntrustedDevice -> navigate(
                    GoToTrustDevice(
                        credentials = currentState.credentials,
                    )
                )

                is AuthRepositoryContract.LoginError.NotAcceptedTerms -> setState {
                    // The typed code stays in state here, so a later OnTermsAccepted resubmits
                    // that same code with the consent.
                    copy(
                        otpProgress = OtpProgress.Error.TermsNotAccepted,
                    )
                }

                else -> setState {
                    copy(
                        otpProgress = OtpProgress.Error.Other(
                            error = it,
                        )
                    )
                }
            }
        }
    }

    private suspend fun onLoginSuccessful() {
        val authenticationMethod = getAuthenticationMethodUseCase()
        // With no verification method set, credentials are fetched and the user goes to passcode
        // creation; any other method goes straight to the logged-in screen.
        if (authenticationMethod == VerificationMethod.NONE) {
            val credentials = getCredentialsUseCase(
                email = currentState.credentials.email,
                password = currentState.credentials.password,
            )
            navigate(
                destination = GoToPasscode(
                    input = PasscodeInput.Create(
                        credentials = credentials,
                    )
                )
            )
        } else {
            navigate(
                destination = GoToLoggedIn()
            )
        }
    }
}
