/*
 * Drives the login screen: each typed email, password or two-factor code is filtered and
 * validated, then stored with focus moved to that field. Clicks and provider callbacks start
 * either a password login or a social sign-in. Each flow sets progress to Loading and calls its
 * use case. It then either clears progress and navigates (passcode creation, one-time password,
 * trust device, choose username) or stores an error progress for the UI to render. All screen data
 * lives in the single LoginContract.State held by CoreViewModel and replaced through setState
 * using the copy helpers in the companion object.
 */
package com.jalrivio.shared.features.connect.ui.login

import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.domain.auth.SocialSignInResponse
import com.jalrivio.shared.domain.auth.interactors.AuthRepositoryContract
import com.jalrivio.shared.domain.auth.interactors.FinalizeLoginUseCase
import com.jalrivio.shared.domain.auth.interactors.GetCredentialsUseCase
import com.jalrivio.shared.domain.auth.interactors.LoginUseCase
import com.jalrivio.shared.domain.auth.interactors.SocialLoginUseCase
import com.jalrivio.shared.domain.filterAsEmail
import com.jalrivio.shared.domain.navigation.connect.GoToChooseUsername
import com.jalrivio.shared.domain.navigation.connect.GoToForgotPassword
import com.jalrivio.shared.domain.navigation.connect.GoToOneTimePassword
import com.jalrivio.shared.domain.navigation.connect.GoToPasscode
import com.jalrivio.shared.domain.navigation.connect.GoToRegister
import com.jalrivio.shared.domain.navigation.connect.GoToTrustDevice
import com.jalrivio.shared.domain.navigation.connect.PasscodeInput
import com.jalrivio.shared.domain.navigation.general.GoToBack
import com.jalrivio.shared.domain.navigation.general.GoToClose
import com.jalrivio.shared.domain.navigation.general.GoToStoreUpdate
import com.jalrivio.shared.domain.navigation.webView.GoToAppleSignIn
import com.jalrivio.shared.domain.validators.EmailValidator
import com.jalrivio.shared.domain.validators.PasswordValidator
import com.jalrivio.shared.domain.validators.TwoFactorAuthCodeValidator
import com.jalrivio.shared.viewmodel.CoreViewModel

/**
 * Initial state has every field empty and marked valid, focus on the email field, no progress and
 * terms not accepted, so nothing shows an error before the user types.
 */
class LoginViewModel(
    private val loginUseCase: LoginUseCase,
    private val emailValidator: EmailValidator,
    private val passwordValidator: PasswordValidator,
    private val twoFactorAuthValidator: TwoFactorAuthCodeValidator,
    private val socialLoginUseCase: SocialLoginUseCase,
    private val finalizeLoginUseCase: FinalizeLoginUseCase,
    private val getCredentialsUseCase: GetCredentialsUseCase,
) : CoreViewModel<LoginContract.Event, LoginContract.State>(
    LoginContract.State(
        email = LoginContract.Email(
            text = "",
            isValid = true,
            isFocused = true,
        ),
        password = LoginContract.Password(
            text = "",
            isValid = true,
            isFocused = false,
        ),
        twoFactorAuthCode = LoginContract.TwoFactorAuthCode(
            text = "",
            isValid = true,
            isFocused = false,
        ),
        progress = LoginContract.LoginProgress.None,
        isTermsAccepted = false,
    ),
    eventsInterceptor = LoginEventsInterceptor(),
) {

    /**
     * Routes each contract event to a focus and validation update, a plain navigation, or one of
     * the suspending login flows; Facebook, Apple and Google all share handleSocialSignIn and
     * differ only in the email, provider string and web-view flag they pass.
     */
    override suspend fun handleEvent(event: LoginContract.Event) {
        when (event) {
            is LoginContract.Event.OnEmailTyped -> handleUpdatedEmail(email = event.email)
            is LoginContract.Event.OnPasswordTyped -> handleUpdatedPassword(password = event.password)
            is LoginContract.Event.OnTwoFactorAuthCodeTyped -> handleUpdatedTwoFactorAuthCode(
                twoFactorAuthCode = event.twoFactorAuthCode,
            )
            is LoginContract.Event.OnLoginClicked -> handleLogin()
            is LoginContract.Event.OnTermsAccepted -> {
                // Records consent in state before retrying the login; the event's consent value
                // then reaches the use case as acceptedTerms, whereas a plain login click passes
                // null.
                setState { setSubmitting() }
                handleLogin(consent = event.consent)
            }
            is LoginContract.Event.OnTermsDenied -> setState { clearProgressOnEvent() }
            is LoginContract.Event.OnForgotPasswordClicked -> navigate(destination = GoToForgotPassword)
            is LoginContract.Event.OnBackClicked -> navigate(destination = GoToBack)
            is LoginContract.Event.OnRegisterClicked -> navigate(destination = GoToRegister)
            is LoginContract.Event.OnAppleSignIn -> navigate(destination = GoToAppleSignIn)
            is LoginContract.Event.OnFacebookSignIn -> handleSocialSignIn(
                token = event.token,
                email = "",
                provider = "facebook",
                fromWebView = true,
            )
            is LoginContract.Event.FinalizeAppleSignIn -> handleSocialSignIn(
                token = event.token,
                email = "",
                provider = "apple",
                fromWebView = event.isFromWebView,
            )
            is LoginContract.Event.OnGoogleSignIn -> handleSocialSignIn(
                token = event.token,
                email = event.email,
                provider = "google",
            )
            is LoginContract.Event.SocialSignInError -> setState {
                // A failure reported by the sign-in flow itself ends in the same Error.Other
                // progress as a failed backend call, so the UI cannot tell the two apart.
                setSocialSignInError(event = event)
            }
            is LoginContract.Event.OnUpdateAppClicked -> navigate(destination = GoToStoreUpdate)
            is LoginContract.Event.OnUpdateAppDismissed -> navigate(destination = GoToClose)
        }
    }

    /**
     * Reads the credentials from current state rather than from parameters, so it must run after
     * the typing events have stored them; consent is null unless the user answered a terms prompt.
     */
    private suspend fun handleLogin(consent: Boolean? = null) {
        // Returns without touching progress when either field failed validation; because both
        // start valid, an untouched empty field still passes this check.
        if (!currentState.email.isValid || !currentState.password.isValid) return

        setState { setLoginLoadingState() }
        // Sends the stored two-factor text even when it is empty, so a login without a code and
        // one with a code use the same call.
        val result = loginUseCase(
            email = currentState.email.text,
            password = currentState.password.text,
            acceptedTerms = consent,
            twoFactorAuthCode = currentState.twoFactorAuthCode.text,
        )

        // On success progress is cleared before navigating, and the error block below is skipped
        // because exceptionOrNull yields null for a successful result.
        if (result.isSuccess) {
            setState { clearProgressAfterSuccess() }
            // Credentials are built from the same email and password that were just sent, and
            // handed to passcode creation.
            val credentials = getCredentialsUseCase(currentState.email.text, currentState.password.text)
            navigate(destination = GoToPasscode(input = PasscodeInput.Create(credentials = credentials)))
        }
        val throwable = result.exceptionOrNull()
        if (throwable != null) {
            // OTP and untrusted-device errors are treated as steps, not failures: progress is
            // cleared and the user moves on. UpdateRequired and NotAcceptedTerms become dedicated
            // error states the UI can react to, and anything else is kept as Error.Other with the
            // throwable.
            when (throwable) {
                is AuthRepositoryContract.LoginError.OTPRequired -> {
                    setState { clearProgressAfterLogin() }
                    navigate(destination = GoToOneTimePassword(credentials = currentState.credentials))
                }
                is AuthRepositoryContract.LoginError.UntrustedDevice -> {
                    setState { clearProgressAfterLogin() }
                    navigate(destination = GoToTrustDevice(credentials = currentState.credentials))
                }
                is AuthRepositoryContract.LoginError.UpdateRequired -> {
                    setState { setLoginUpdateRequired() }
                }
                is AuthRepositoryContract.LoginError.NotAcceptedTerms -> {
                    setState { setLoginTermsNotAccepted() }
                }
                else -> setState {
                    setLoginOtherError(throwable)
                }
            }
        }
    }

    /**
     * The Facebook and Apple paths pass an empty email, so a later finalize call, username screen
     * or social credentials also get an empty email; fromWebView defaults to false, which is what
     * the Google path uses.
     */
    private suspend fun handleSocialSignIn(
        token: String,
        email: String,
        provider: String,
        fromWebView: Boolean = false,
    ) {
        // Loading stays set through finalizeLogin on the Success branch, because only
        // finalizeLogin's outcomes clear or replace it.
        setState { setSocialLoadingState() }
        val response = socialLoginUseCase(
            token = token,
            socialType = provider,
            isFromWebView = fromWebView,
        )

        if (response.isSuccess) {
            // Success means the account can be logged in, so the second step runs; Redirect sends
            // the user to pick a username with whatever email this path received.
            when (response.value) {
                SocialSignInResponse.Success -> finalizeLogin(email = email)
                SocialSignInResponse.Redirect -> {
                    setState { clearProgressAfterFinalize() }
                    navigate(
                        destination = GoToChooseUsername(email = email)
                    )
                }
            }
        }
        // Only a failure of the social login call itself is handled here; errors from
        // finalizeLogin are handled inside that method.
        val error = response.exceptionOrNull()
        if (error != null) {
            setState {
                setSocialOtherError(error)
            }
        }
    }

    /**
     * Second step of social sign-in, called only after socialLoginUseCase returned Success; it
     * mirrors handleLogin's outcome handling but builds credentials from the email and the fixed
     * "socialSignIn" password instead of typed fields.
     */
    private suspend fun finalizeLogin(email: String) {
        val finalizeLoginResult = finalizeLoginUseCase(
            isLoginFlow = true,
            email = email,
        )

        if (finalizeLoginResult.isSuccess) {
            setState { clearProgressAfterFinalize() }
            // The "socialSignIn" string takes the place of a typed password, so passcode creation
            // gets credentials shaped the same as after a password login.
            val credentials = getCredentialsUseCase(
                email,
                "socialSignIn",
            )
            navigate(
                destination = GoToPasscode(
                    input = PasscodeInput.Create(
                        credentials = credentials,
                    ),
                ),
            )
        }

        val error = finalizeLoginResult.exceptionOrNull()
        if (error != null) {
            // Same branching as handleLogin, but every helper here clears or sets progress after a
            // social sign-in, since this path never went through the password fields.
            when (error) {
                is AuthRepositoryContract.LoginError.OTPRequired -> {
                    setState { clearProgressAfterFinalize() }
                    navigate(destination = GoToOneTimePassword(credentials = Credentials(email = email, password = "socialSignIn")))
                }
                is AuthRepositoryContract.LoginError.UntrustedDevice -> {
                    setState { clearProgressAfterFinalize() }
                    navigate(destination = GoToTrustDevice(credentials = Credentials(email = email, password = "socialSignIn")))
                }
                is AuthRepositoryContract.LoginError.UpdateRequired -> {
                    setState { setFinalizeUpdateRequired() }
                }
                is AuthRepositoryContract.LoginError.NotAcceptedTerms -> {
                    setState { setFinalizeTermsNotAccepted() }
                }
                else -> setState {
                    setFinalizeOtherError(error)
                }
            }
        }
    }

    /**
     * Filters the raw input first and both validates and stores the filtered string, so the field
     * shows the filtered text rather than what was typed.
     */
    private fun handleUpdatedEmail(email: String) = with(emailValidator) {
        val newEmail = email.filterAsEmail()
        val isValid = isEmailValid(email = newEmail)
        // Focus moves to email and away from the other two fields so exactly one field is marked
        // focused after any typing event.
        setState {
            copy(
                email = LoginContract.Email(text = newEmail, isValid = isValid, isFocused = true),
                password = password.copy(isFocused = false),
                twoFactorAuthCode = twoFactorAuthCode.copy(isFocused = false),
            )
        }
    }

    /**
     * The password is stored unfiltered, and its validity flag is what handleLogin checks before
     * calling the use case.
     */
    private fun handleUpdatedPassword(password: String) {
        val isValid = passwordValidator.isPasswordValid(password = password)
        setState {
            copy(
                email = email.copy(isFocused = false),
                password = LoginContract.Password(text = password, isValid = isValid, isFocused = true),
                twoFactorAuthCode = twoFactorAuthCode.copy(isFocused = false),
            )
        }
    }

    /**
     * Validity is computed before the length check; for input longer than six characters both the
     * value and the result are discarded.
     */
    private fun handleUpdatedTwoFactorAuthCode(twoFactorAuthCode: String) = with(twoFactorAuthValidator) {
        val isValid = isTwoFactorAuthCodeValid(twoFactorAuthCode = twoFactorAuthCode)
        // Drops input longer than six characters without updating state, so typing a seventh
        // character after 123456 leaves 123456 stored.
        if (twoFactorAuthCode.length > 6) return@with
        setState {
            copy(
                email = email.copy(isFocused = false),
                password = password.copy(isFocused = false),
                twoFactorAuthCode = LoginContract.TwoFactorAuthCode(
                    text = twoFactorAuthCode,
                    isValid = isValid,
                    isFocused = true,
                ),
            )
        }
    }

    /**
     * Pure copy helpers on State used as setState receivers; several differently named ones
     * produce the same progress value, so each call site names the outcome it handles.
     */
    private companion object {

        /**
         * Only flips isTermsAccepted; progress is left as is until handleLogin sets Loading.
         */
        fun LoginContract.State.setSubmitting() = copy(
            isTermsAccepted = true,
        )

        /**
         * Used when the user declines the terms, so any error progress from the NotAcceptedTerms
         * response is dismissed.
         */
        fun LoginContract.State.clearProgressOnEvent() = copy(
            progress = LoginContract.LoginProgress.None,
        )

        fun LoginContract.State.setLoginLoadingState() = copy(
            progress = LoginContract.LoginProgress.Loading,
        )

        fun LoginContract.State.setSocialLoadingState() = copy(
            progress = LoginContract.LoginProgress.Loading,
        )

        fun LoginContract.State.setSocialOtherError(error: Throwable) = copy(
            progress = LoginContract.LoginProgress.Error.Other(error = error),
        )

        fun LoginContract.State.setFinalizeOtherError(error: Throwable) = copy(
            progress = LoginContract.LoginProgress.Error.Other(error = error),
        )

        fun LoginContract.State.setFinalizeUpdateRequired() = copy(
            progress = LoginContract.LoginProgress.Error.UpdateRequired,
        )

        fun LoginContract.State.setFinalizeTermsNotAccepted() = copy(
            progress = LoginContract.LoginProgress.Error.TermsNotAccepted,
        )

        fun LoginContract.State.setLoginOtherError(error: Throwable) = copy(
            progress = LoginContract.LoginProgress.Error.Other(error = error),
        )

        fun LoginContract.State.clearProgressAfterSuccess() = copy(
            progress = LoginContract.LoginProgress.None,
        )

        /**
         * Wraps the error carried by the sign-in event, so the state holds the provider's
         * throwable rather than one from a use case.
         */
        fun LoginContract.State.setSocialSignInError(
            event: LoginContract.Event.SocialSignInError,
        ) = copy(
            progress = LoginContract.LoginProgress.Error.Other(error = event.error),
        )

        fun LoginContract.State.clearProgressAfterLogin() = copy(
            progress = LoginContract.LoginProgress.None,
        )

        fun LoginContract.State.setLoginUpdateRequired() = copy(
            progress = LoginContract.LoginProgress.Error.UpdateRequired,
        )

        fun LoginContract.State.setLoginTermsNotAccepted() = copy(
            progress = LoginContract.LoginProgress.Error.TermsNotAccepted,
        )

        /**
         * Shared by every finalize outcome that navigates, and by the Redirect branch, so Loading
         * from setSocialLoadingState is cleared before leaving the screen.
         */
        fun LoginContract.State.clearProgressAfterFinalize() = copy(
            progress = LoginContract.LoginProgress.None,
        )
    }
}
