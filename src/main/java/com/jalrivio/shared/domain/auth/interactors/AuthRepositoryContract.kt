/*
 * Declares the authentication data boundary: suspending operations for login, registration,
 * password reset, email verification, device trust, two-factor codes, social sign-in and session
 * control. Most operations return a Result wrapper instead of throwing. The nested sealed error
 * hierarchies extend DisplayableException, so callers can branch on the failure type and still
 * show its message. Use cases in this package are thin wrappers over it; for example,
 * ConfirmPasswordUseCase calls restorePassword and FinalizeLoginUseCase calls finalizeLogin.
 */
package com.jalrivio.shared.domain.auth.interactors

import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.domain.auth.LoggedStatusUpdate
import com.jalrivio.shared.domain.auth.RestorePasswordTrustResponse
import com.jalrivio.shared.domain.auth.SocialSignInResponse
import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.errors.DisplayableException
import com.jalrivio.shared.domain.result.Result

interface AuthRepositoryContract {
    /**
     * LoggedOut is the only subtype, so a `when` over LoggedError needs just one branch to be
     * exhaustive.
     */
    sealed class LoggedError(message: String) : DisplayableException(message) {
        class LoggedOut(message: String) : LoggedError(message)
    }

    sealed class LoginError(message: String) : DisplayableException(message) {
        class EmailPasswordWrong(message: String) : LoginError(message)
        class UpdateRequired(message: String) : LoginError(message)
        class OTPRequired(message: String) : LoginError(message)
        class UntrustedDevice(message: String) : LoginError(message)
        /**
         * Unlike the other login errors, this one is a singleton with an empty message, so it is
         * matched by identity and carries no text of its own.
         */
        object NotAcceptedTerms : LoginError("")
    }

    /**
     * The message is always empty, and each subtype is an object, so only the type tells callers
     * what went wrong.
     */
    sealed class RegisterError : DisplayableException("") {
        object NotAcceptedTerms : RegisterError()
    }

    /**
     * This has the same shape as RegisterError but is a separate type, so a terms refusal here
     * cannot be confused with the login or register case.
     */
    sealed class ForgotPasswordError : DisplayableException("") {
        object NotAcceptedTerms : ForgotPasswordError()
    }

    /**
     * An empty `crsf` falls back to the stored token; the push token is sent only when asked.
     */
    suspend fun logged(
        crsf: String = "",
        sendPushToken: Boolean = false
    ): Result<LoggedStatusUpdate>

    /**
     * Null `consent` or `twoFactor` means the value was not supplied, which is distinct from false
     * or an empty code.
     */
    suspend fun login(
        email: String,
        password: String,
        consent: Boolean?,
        twoFactor: String?
    ): Result<Unit>

    suspend fun register(
        username: String,
        email: String,
        password: String,
        reffId: String?,
        legalName: String,
        dateOfBirth: String,
        countryCode: String
    ): Result<Unit>

    /**
     * ConfirmPasswordUseCase clears local credentials and disables biometrics only after this
     * returns success.
     */
    suspend fun restorePassword(
        hash: String,
        password: String
    ): Result<Unit>

    suspend fun verifyEmail(email: String): Result<Unit>

    suspend fun logout(): Result<Unit>

    /**
     * `consent` may be null.
     */
    suspend fun forgot(email: String, consent: Boolean?): Result<Unit>

    suspend fun startAuthenticationSession(): Result<Unit>

    suspend fun stopAuthenticationSession(): Result<Unit>

    /**
     * Unlike its neighbours, this has no Result wrapper, so callers see only a Country or null.
     */
    suspend fun getLoggedCountry(): Country?

    suspend fun trustDevice(code: String): Result<Unit>

    suspend fun verifyEmailWithCode(code: String): Result<Unit>

    suspend fun resendVerifyEmailWithCode(): Result<Unit>

    suspend fun processTwoFactorCode(twoFactorCode: String): Result<Unit>

    /**
     * On success it yields a RestorePasswordTrustResponse; ForgotPasswordTrustCodeUseCase returns
     * that result unchanged.
     */
    suspend fun submitForgotPassword(code: String): Result<RestorePasswordTrustResponse>

    suspend fun invalidateSession(): Result<Unit>

    suspend fun manuallyLogin(credentials: Credentials): Result<Unit>

    suspend fun socialLogin(token: String, type: String, isFromWebView: Boolean): Result<SocialSignInResponse>

    /**
     * Only `isLoginFlow` and `email` are required; each remaining value may be absent.
     */
    suspend fun finalizeLogin(
        isLoginFlow: Boolean,
        email: String,
        username: String?,
        legalName: String?,
        dateOfBirth: String?,
        countryCode: String?
    ): Result<Unit>
}
