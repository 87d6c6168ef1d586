/*
 * Drives a registration screen: typed fields are filtered or validated into State, and a submit or
 * social sign-in event runs use cases, then navigates to the next step. handleEvent sends each
 * Event to one handler. Field handlers only update State. handleRegister reads the stored fields
 * from currentState and calls registerUseCase. Social sign-ins go through socialLoginUseCase and
 * then finalizeLogin. registerProgress is the shared status: it is set to Loading before each
 * use-case call and is replaced by Registered, None or an Error once the result arrives.
 */
package com.jalrivio.shared.features.connect.ui.register

import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.domain.auth.SocialSignInResponse
import com.jalrivio.shared.domain.auth.interactors.AuthRepositoryContract
import com.jalrivio.shared.domain.auth.interactors.FinalizeLoginUseCase
import com.jalrivio.shared.domain.auth.interactors.GetCredentialsUseCase
import com.jalrivio.shared.domain.auth.interactors.RegisterUseCase
import com.jalrivio.shared.domain.auth.interactors.SocialLoginUseCase
import com.jalrivio.shared.domain.filterAsUsername
import com.jalrivio.shared.domain.navigation.connect.GoToChooseUsername
import com.jalrivio.shared.domain.navigation.connect.GoToEmailVerifyWithTime
import com.jalrivio.shared.domain.navigation.connect.GoToLogin
import com.jalrivio.shared.domain.navigation.connect.GoToOneTimePassword
import com.jalrivio.shared.domain.navigation.connect.GoToPasscode
import com.jalrivio.shared.domain.navigation.connect.GoToTrustDevice
import com.jalrivio.shared.domain.navigation.connect.PasscodeInput
import com.jalrivio.shared.domain.navigation.general.GoToBack
import com.jalrivio.shared.domain.navigation.webView.GoToAppleSignIn
import com.jalrivio.shared.domain.validators.EmailValidator
import com.jalrivio.shared.domain.validators.PasswordValidator
import com.jalrivio.shared.domain.validators.UsernameValidator
import com.jalrivio.shared.features.connect.ui.register.RegisterContract.Email
import com.jalrivio.shared.features.connect.ui.register.RegisterContract.Event
import com.jalrivio.shared.features.connect.ui.register.RegisterContract.Password
import com.jalrivio.shared.features.connect.ui.register.RegisterContract.RegisterProgress
import com.jalrivio.shared.features.connect.ui.register.RegisterContract.State
import com.jalrivio.shared.features.connect.ui.register.RegisterContract.Username
import com.jalrivio.shared.viewmodel.CoreViewModel

import kotlinx.coroutines.launch

/**
 * Blank fields start with isValid true, so no validation error shows before the user types.
 * legalName, dateOfBirth and selectedCountry are not passed here, so State must supply defaults
 * for them.
 */
class RegisterViewModel(
    private val registerUseCase: RegisterUseCase,
    private val usernameValidator: UsernameValidator,
    private val emailValidator: EmailValidator,
    private val passwordValidator: PasswordValidator,
    private val socialLoginUseCase: SocialLoginUseCase,
    private val finalizeLoginUseCase: FinalizeLoginUseCase,
    private val getCredentialsUseCase: GetCredentialsUseCase
) : CoreViewModel<Event, State>(
    initialState = State(
        username = Username(text = "", isValid = true),
        email = Email(text = "", isValid = true),
        password = Password(text = "", isValid = true, isMatching = true),
        registerProgress = RegisterProgress.None,
        isTermsAccepted = false,
        referralCode = ""
    ), eventsInterceptor = RegisterEventsInterceptor()
) {

    /**
     * OnTermsAccepted only stores the consent flag and does not resubmit. OnTermsDenied sets
     * progress back to None, which clears an error such as TermsNotAccepted.
     */
    override suspend fun handleEvent(event: Event) {
        when (event) {
            is Event.OnBackClicked -> navigate(destination = GoToBack)
            is Event.OnUsernameTyped -> handleUsernameTyped(event.username)
            is Event.OnReferralTyped -> handleReferralCodeTyped(event.referral)
            is Event.OnEmailTyped -> handleEmailTyped(event.email)
            is Event.OnPasswordTyped -> handlePasswordTyped(event.password)
            is Event.OnRegisterSubmitted -> handleRegister()
            is Event.OnTermsAccepted -> setState { copy(isTermsAccepted = event.consent) }
            is Event.OnTermsDenied ->
                setState { copy(registerProgress = RegisterProgress.None) }
            is Event.OnLoginClicked -> navigate(destination = GoToLogin)
            is Event.OnAppleSignIn -> navigate(destination = GoToAppleSignIn)
            is Event.FinalizeAppleSignIn -> {
                // Apple and Facebook pass an empty email, and that empty string reaches
                // finalizeLogin and the navigation credentials. Facebook is forced to
                // isFromWebView true, while Google uses the default false.
                handleSocialSignIn(email = "", token = event.token, socialType = "apple", isFromWebView = event.isFromWebView)
            }
            is Event.OnGoogleSignIn -> handleSocialSignIn(email = event.email, token = event.token, socialType = "google")
            is Event.OnFacebookSignIn -> handleSocialSignIn(email = "", token = event.token, socialType = "facebook", isFromWebView = true)
            is Event.SocialSignInError -> setState { copy(registerProgress = RegisterProgress.Error.Other(event.error)) }
            is Event.OnLegalNameTyped -> onLegalNameTyped(event.legalName)
            is Event.OnDateOfBirthSelected -> onDateOfBirthSelected(event.dob)
        }
    }

    private fun handleUsernameTyped(username: String) =
        setState {
            // The stored text and the validity check both use the filtered value rather than the
            // raw input.
            val filteredUsername = username.filterAsUsername()
            copy(username = Username(text = filteredUsername, isValid = usernameValidator.isUsernameValid(filteredUsername)))
        }

    private fun handleEmailTyped(email: String) {
        // Validity is worked out before setState, so the stored flag always matches the text
        // stored with it.
        val isEmailValid = emailValidator.isEmailValid(email)
        setState { copy(email = Email(text = email, isValid = isEmailValid)) }
    }

    private fun handlePasswordTyped(password: String) {
        val isPasswordValid = passwordValidator.isPasswordValid(password)
        // Every password edit resets isMatching to true; nothing in this class ever sets it to
        // false.
        setState { copy(password = Password(text = password, isValid = isPasswordValid, isMatching = true)) }
    }

    private fun handleReferralCodeTyped(referralCode: String) =
        setState { copy(referralCode = referralCode) }

    private fun onLegalNameTyped(legalName: String) =
        setState { copy(legalName = legalName) }

    private fun onDateOfBirthSelected(dob: String) =
        setState { copy(dateOfBirth = dob) }

    /**
     * Registration runs in a launched coroutine, so handleEvent returns at once. The social
     * handlers instead suspend inside handleEvent.
     */
    private fun handleRegister(consent: Boolean? = null) = viewModelScope.launch {
        setState { copy(registerProgress = RegisterProgress.Loading) }

        // The email and password are read once, so the same values go to the use case and to the
        // verification screen.
        val credentials = Credentials(
            email = currentState.email.text,
            password = currentState.password.text
        )

        // Only the username is trimmed (" bob " becomes "bob"); email and password are sent
        // exactly as typed. If selectedCountry or its isoCode is null, country is sent as "".
        val result = registerUseCase(
            username = currentState.username.text.trim(),
            email = credentials.email,
            password = credentials.password,
            referralCode = currentState.referralCode,
            legalName = currentState.legalName,
            dob = currentState.dateOfBirth,
            country = currentState.selectedCountry?.isoCode.orEmpty()
        )
        // The success check and the failure check are separate statements; whichever one matches
        // the result updates state.
        if (result.isSuccess) {
            // Registered is set before navigating to email verification, which receives the
            // captured credentials.
            setState { copy(registerProgress = RegisterProgress.Registered) }
            navigate(destination = GoToEmailVerifyWithTime(credentials))
        }
        result.exceptionOrNull()?.let { error ->
            if (error is AuthRepositoryContract.RegisterError.NotAcceptedTerms) {
                // A terms rejection gets its own progress state, so the screen can tell it apart
                // from other failures, which are wrapped in Error.Other.
                setState { copy(registerProgress = RegisterProgress.Error.TermsNotAccepted) }
            } else {
                setState { copy(registerProgress = RegisterProgress.Error.Other(error)) }
            }
        }
    }

    /**
     * Progress stays Loading through a Success response, because finalizeLogin is what clears it.
     */
    private suspend fun handleSocialSignIn(
        email: String,
        token: String,
        socialType: String,
        isFromWebView: Boolean = false
    ) {
        setState { copy(registerProgress = RegisterProgress.Loading) }
        val result = socialLoginUseCase(
            token = token,
            socialType = socialType,
            isFromWebView = isFromWebView
        )
        if (result.isSuccess) {
            // Redirect means the account still needs a username. Progress is reset and the email
            // is forwarded, which is empty for Apple and Facebook.
            when (result.value) {
                SocialSignInResponse.Success -> finalizeLogin(email)
                SocialSignInResponse.Redirect -> {
                    setState { copy(registerProgress = RegisterProgress.None) }
                    navigate(
                        destination = GoToChooseUsername(
                            email = email
                        )
                    )
                }
            }
        }
        // Any social login failure is shown as Error.Other; it is not split into cases the way
        // register errors are.
        result.exceptionOrNull()?.let { error ->
            setState { copy(registerProgress = RegisterProgress.Error.Other(error)) }
        }
    }

    private suspend fun finalizeLogin(email: String) {
        // isLoginFlow is true even though the call starts from the register screen.
        val result = finalizeLoginUseCase(isLoginFlow = true, email = email)
        if (result.isSuccess) {
            // Social sign-ins carry no password, so a fixed marker is passed instead
            val credentials = getCredentialsUseCase(email = email, password = "socialSignIn")
            setState { copy(registerProgress = RegisterProgress.None) }
            // Passcode creation receives credentials built by getCredentialsUseCase, not the
            // Credentials constructor used by the error branches below.
            navigate(destination = GoToPasscode(PasscodeInput.Create(credentials)))
        }
        result.exceptionOrNull()?.let { error ->
            when (error) {
                is AuthRepositoryContract.LoginError.OTPRequired -> {
                    setState { copy(registerProgress = RegisterProgress.None) }
                    // Uses the email passed to finalizeLogin with the social sign-in marker.
                    navigate(destination = GoToOneTimePassword(Credentials(email = email, password = "socialSignIn")))
                }
                is AuthRepositoryContract.LoginError.UntrustedDevice -> {
                    setState { copy(registerProgress = RegisterProgress.None) }
                    // As with OTP, the device-trust screen gets the social sign-in marker in place
                    // of a password.
                    navigate(destination = GoToTrustDevice(Credentials(email = email, password = "socialSignIn")))
                }
                else -> setState { copy(registerProgress = RegisterProgress.Error.Other(error)) }
            }
        }
    }
}
