package com.jalrivio.shared.domain.auth.interactors

import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.domain.errors.DisplayableException
import com.jalrivio.shared.domain.result.Result

/**
 * Login-state errors carry messages built by the repository. The object variants below are single
 * instances, so `is` and `==` checks behave the same.
 */
interface AuthRepositoryContract {
    sealed class LoggedError(message: String) : DisplayableException(message) {
        class LoggedOut(message: String) : LoggedError(message)
    }

    sealed class LoginError(message: String) : DisplayableException(message) {
        class EmailPasswordWrong(message: String) : LoginError(message)
        class UpdateRequired(message: String) : LoginError(message)
        class OTPRequired(message: String) : LoginError(message)
        class UntrustedDevice(message: String) : LoginError(message)
        /**
         * Singleton with no message text. Compare by identity, not by message.
         */
        object NotAcceptedTerms : LoginError("")
    }

    sealed class RegisterError : DisplayableException("") {
        object NotAcceptedTerms : RegisterError()
    }

    sealed class ForgotPasswordError : DisplayableException("") {
        object NotAcceptedTerms : ForgotPasswordError()
    }

    /**
     * `email` has a default but `remember` does not, so a call that omits `email` must name the
     * flag, e.g. `logged(remember = true)`.
     */
    suspend fun logged(
        email: String = "",
        remember: Boolean
    ): Result<LoggedError, Unit>

    /**
     * Null `trust` or `otp` means the value was not supplied, which is distinct from false or an
     * empty code.
     */
    suspend fun login(
        email: String,
        password: String,
        trust: Boolean?,
        otp: String?
    ): Result<LoginError, Unit>

    suspend fun register(
        name: String,
        email: String,
        password: String,
        phone: String?,
        country: String,
        language: String,
        timezone: String
    ): Result<RegisterError, Unit>

    suspend fun restorePassword(
        email: String,
        password: String
    ): Result<RestorePasswordError, Unit>

    suspend fun verifyEmail(
        code: String
    ): Result<VerifyEmailWithCodeError, Unit>

    /**
     * An error type of `Nothing` means the call declares no typed failure for callers to handle.
     */
    suspend fun logout(): Result<Nothing, Unit>

    /**
     * On success this carries a String rather than Unit. `trust` may be null.
     */
    suspend fun forgot(email: String, trust: Boolean?): Result<ForgotPasswordError, String>

    suspend fun startAuthenticationSession(): Result<Nothing, Unit>

    suspend fun stopAuthenticationSession(): Result<Nothing, Unit>

    suspend fun getLoggedCountry(): Result<Nothing, String>

    suspend fun trustDevice(deviceId: String): Result<Nothing, Unit>

    suspend fun verifyEmailWithCode(code: String): Result<VerifyEmailWithCodeError, Unit>

    suspend fun resendVerifyEmailWithCode(): Result<Nothing, Unit>

    suspend fun processTwoFactorCode(code:String): Result<TwoFactorCodeError, Unit>

    suspend fun submitForgotPassword(code: String): Result<ForgotPasswordCodeError, Unit>
    suspend fun invalidateSession()

    suspend fun manuallyLogin(credentials: Credentials): Result<Nothing, LoggedErrorUI>

    suspend fun socialLogin(provider: String, token: String, trust: Boolean): Result<LoginErrorUI, Unit>

    /**
     * Only `login` and `rememberDevice` are non-null. Each remaining step value may be absent.
     */
    suspend fun finalizeLogin(
        rememberDevice: Boolean,
        login: String,
        token: String?,
        otp: String?,
        deviceCode: String?,
        challenge: String?
    ): Result<FinalizeLoginError, Unit>
}
