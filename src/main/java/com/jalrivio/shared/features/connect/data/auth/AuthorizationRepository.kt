/*
 * Implements the authentication contract by calling AuthApi on workerDispatcher and turning its
 * responses into Result values for the domain layer. Calls that yield credentials (login,
 * finalizeLogin, two-factor, device trust, emailed code, manual login) share one path: convert the
 * raw payload, hand token, file token and user ID to the session repository, then tag crash
 * reporting and analytics with the user ID. Failures are then mapped, mostly by HTTP status, onto
 * the contract's error types so callers can branch on them. Logout and a LoggedOut status reverse
 * the session and user-ID steps, and only logout also wipes both settings stores.
 */
package com.jalrivio.shared.features.connect.data.auth

import com.jalrivio.shared.domain.analytics.TrackerContract
import com.jalrivio.shared.domain.auth.Authorization
import com.jalrivio.shared.domain.auth.AuthorizationPref
import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.domain.auth.LoggedStatusUpdate
import com.jalrivio.shared.domain.auth.RestorePasswordTrustResponse
import com.jalrivio.shared.domain.auth.SocialSignInResponse
import com.jalrivio.shared.domain.auth.interactors.AuthRepositoryContract
import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.countries.interactors.CountriesRepositoryContract
import com.jalrivio.shared.domain.crashlytics.CrashlyticsRepositoryContract
import com.jalrivio.shared.domain.errors.DisplayableException
import com.jalrivio.shared.domain.errors.ServiceException
import com.jalrivio.shared.domain.errors.UnauthorizedException
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.result.asUnitResult
import com.jalrivio.shared.domain.session.SessionRepositoryContract
import com.jalrivio.shared.domain.trades.interactors.TradesRepositoryContract
import com.jalrivio.shared.features.app.PushTokenRetriever
import com.jalrivio.shared.network.jalrivio.SystemProperties
import com.jalrivio.shared.storage.settings.SafeSettingsClient
import com.jalrivio.shared.storage.settings.UserSettingsClient
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * All dependencies are injected vals and the class keeps no mutable state of its own, so session
 * and settings state live entirely in the injected repositories and settings clients.
 */
internal class AuthorizationRepository(
    private val authApi: AuthApi,
    private val settings: UserSettingsClient,
    private val safeSettings: SafeSettingsClient,
    private val clientKeyComposer: ClientKeyComposer,
    private val pushTokenRetriever: PushTokenRetriever,
    private val tradesRepository: TradesRepositoryContract,
    private val countriesRepository: CountriesRepositoryContract,
    private val analyticsRepository: TrackerContract,
    private val crashlyticsRepository: CrashlyticsRepositoryContract,
    private val sessionRepository: SessionRepositoryContract,
    private val systemProperties: SystemProperties,
    private val workerDispatcher: CoroutineDispatcher
) : AuthRepositoryContract {

    /**
     * Completes a login or signup that carries extra profile fields; the four optional profile
     * arguments go to the API as given. The Authorization is consumed here rather than returned,
     * and failures are not remapped to LoginError types as they are in login.
     */
    override suspend fun finalizeLogin(
        isLoginFlow: Boolean,
        email: String,
        username: String?,
        legalName: String?,
        dateOfBirth: String?,
        countryCode: String?
    ): Result<Unit> = withContext(workerDispatcher) {
        val pushToken = pushTokenRetriever.retrieveToken()
        // The client key is composed from the email; systemProperties supplies the OS, version,
        // device and platform values sent with every credential-issuing request.
        val clientKey = clientKeyComposer.compose(email)
        val response = authApi.finalizeLogin(
            isLoginFlow,
            clientKey,
            systemProperties.os,
            systemProperties.versionName,
            systemProperties.versionNumber,
            systemProperties.deviceName,
            systemProperties.deviceId,
            systemProperties.platformVersion,
            pushToken,
            username,
            legalName,
            dateOfBirth,
            countryCode
        )
        // Conversion runs inside try/catch so a malformed payload becomes a failed Result instead
        // of throwing out of the coroutine; a failed response is carried over as a
        // Result<Authorization> so the checks below work on one type.
        val result: Result<Authorization> = if (response.isSuccess) {
            try {
                Result.success((response.value as AuthorizationRaw).toAuthorization())
            } catch (e: Throwable) {
                Result.failure(e)
            }
        } else {
            Result(response.value)
        }

        // Only on success, and in this order: the session is opened, the user ID is attached to
        // crash and analytics reporting, then the unread trade count is pushed to the trades
        // repository.
        if (result.isSuccess) {
            val authorization = result.value as Authorization
            sessionRepository.onUserLoggedIn(authorization.token, authorization.fileToken, authorization.userID)
            crashlyticsRepository.setUserId(authorization.userID)
            analyticsRepository.setUserId(authorization.userID)
            tradesRepository.onUnreadTradesReceived(authorization.unreadTrades)
        }

        result.asUnitResult()
    }

    /**
     * Requests a password reset. A ServiceException with status 406 becomes
     * ForgotPasswordError.NotAcceptedTerms, any other ServiceException is passed on as a
     * DisplayableException, and non-service errors pass through unchanged.
     */
    override suspend fun forgot(
        email: String,
        consent: Boolean?
    ): Result<Unit> = withContext(workerDispatcher) {
        val clientKey = clientKeyComposer.compose(email)
        val result = authApi.forgot(email, consent, clientKey)

        val exception = result.exceptionOrNull()
        val finalResult = if (exception != null) {
            Result.failure(
                if (exception is ServiceException) {
                    when (exception.status) {
                        HttpStatusCode.NotAcceptable.value -> AuthRepositoryContract.ForgotPasswordError.NotAcceptedTerms
                        else -> exception as DisplayableException
                    }
                } else {
                    exception
                }
            )
        } else {
            result
        }

        finalResult.asUnitResult()
    }

    /**
     * Looks up the country whose ISO code logged() stored. The comparison ignores case, so a
     * stored "de" matches an isoCode of "DE"; null is returned when no country in the list
     * matches.
     */
    override suspend fun getLoggedCountry(): Country? = withContext(workerDispatcher) {
        val countries = countriesRepository.getCountries()
        val countryCode: String = settings.get(AuthorizationPref.LoggedCountry, "")

        countries.firstOrNull { it.isoCode.equals(countryCode, ignoreCase = true) }
    }

    /**
     * Only invalidates the session; unlike logout it leaves user IDs and settings in place and
     * makes no network call.
     */
    override suspend fun invalidateSession(): Result<Unit> = withContext(workerDispatcher) {
        sessionRepository.invalidate()

        Result.success(Unit)
    }

    /**
     * Checks login status with the server. The push token is fetched only when sendPushToken is
     * true, otherwise null is sent.
     */
    override suspend fun logged(
        crsf: String,
        sendPushToken: Boolean
    ): Result<LoggedStatusUpdate> = withContext(workerDispatcher) {
        // An empty crsf argument falls back to the CSRF value held by the session repository, so
        // callers may pass "" to reuse the stored one.
        val token = crsf.ifEmpty { sessionRepository.csrf }
        val pushToken = if (sendPushToken) pushTokenRetriever.retrieveToken() else null

        val response = authApi.logged(token, pushToken)
        var finalResult: Result<LoggedStatusUpdate> = if (response.isSuccess) {
            try {
                Result.success((response.value as LoggedRaw).toLoggedStatus())
            } catch (e: Throwable) {
                Result.failure(e)
            }
        } else {
            Result(response.value)
        }

        // An UnauthorizedException is rewrapped as LoggedError.LoggedOut with its message, or an
        // empty message when it had none; other failures pass through unchanged.
        val exception = finalResult.exceptionOrNull()
        if (exception != null) {
            finalResult = Result.failure(
                if (exception is UnauthorizedException) {
                    AuthRepositoryContract.LoggedError.LoggedOut(exception.message ?: "")
                } else {
                    exception
                }
            )
        }

        // On success a reported country is saved under LoggedCountry for getLoggedCountry, and the
        // unread trade count is forwarded; a null country leaves any stored value untouched.
        if (finalResult.isSuccess) {
            val logged = finalResult.value as LoggedStatusUpdate
            logged.country?.let { country ->
                settings.put(AuthorizationPref.LoggedCountry to country.isoCode)
            }

            tradesRepository.onUnreadTradesReceived(logged.unreadTrades)
        }

        // Only the LoggedOut case tears down local state: the session is logged out and the user
        // ID is removed from analytics and crash reporting. Settings are not cleared here, unlike
        // logout.
        when (finalResult.exceptionOrNull()) {
            is AuthRepositoryContract.LoggedError.LoggedOut -> {
                sessionRepository.onUserLoggedOut()
                analyticsRepository.removeUserId()
                crashlyticsRepository.removeUserId()
            }
            else -> {  }
        }

        finalResult
    }

    /**
     * Email/password login, optionally with a two-factor code and terms consent. The success side
     * effects run before error mapping and only when the result is a success, so a failed attempt
     * never touches the session.
     */
    override suspend fun login(
        email: String,
        password: String,
        consent: Boolean?,
        twoFactor: String?
    ): Result<Unit> = withContext(workerDispatcher) {
        val pushToken = pushTokenRetriever.retrieveToken()
        val clientKey = clientKeyComposer.compose(email)
        val response = authApi.authV2login(
            email,
            password,
            twoFactor,
            consent,
            clientKey,
            systemProperties.os,
            systemProperties.versionName,
            systemProperties.versionNumber,
            systemProperties.deviceName,
            systemProperties.deviceId,
            systemProperties.platformVersion,
            pushToken
        )
        val result: Result<Authorization> = if (response.isSuccess) {
            try {
                Result.success((response.value as AuthorizationRaw).toAuthorization())
            } catch (e: Throwable) {
                Result.failure(e)
            }
        } else {
            Result(response.value)
        }

        if (result.isSuccess) {
            val authorization = result.value as Authorization
            sessionRepository.onUserLoggedIn(authorization.token, authorization.fileToken, authorization.userID)
            crashlyticsRepository.setUserId(authorization.userID)
            analyticsRepository.setUserId(authorization.userID)

            tradesRepository.onUnreadTradesReceived(authorization.unreadTrades)
        }

        // Error mapping: UnauthorizedException becomes EmailPasswordWrong; for a ServiceException,
        // 403 becomes OTPRequired, 406 NotAcceptedTerms, 426 UpdateRequired, and 412 depends on
        // the reason field. Other service statuses are passed on as DisplayableException, and any
        // other throwable unchanged.
        val exception = result.exceptionOrNull()
        val finalResult = if (exception != null) {
            Result.failure(
                if (exception is UnauthorizedException) {
                    AuthRepositoryContract.LoginError.EmailPasswordWrong(exception.message ?: "")
                } else if (exception is ServiceException) {
                    when (exception.status) {
                        HttpStatusCode.Forbidden.value -> AuthRepositoryContract.LoginError.OTPRequired(exception.message ?: "")
                        HttpStatusCode.NotAcceptable.value -> AuthRepositoryContract.LoginError.NotAcceptedTerms
                        HttpStatusCode.PreconditionFailed.value ->
                            if (exception.reason ?: "" == TWO_FA_LABEL) {
                                AuthRepositoryContract.LoginError.OTPRequired(exception.message ?: "")
                            } else {
                                AuthRepositoryContract.LoginError.UntrustedDevice(exception.message ?: "")
                            }
                        HttpStatusCode.UpgradeRequired.value -> AuthRepositoryContract.LoginError.UpdateRequired(exception.message ?: "")
                        else -> exception as DisplayableException
                    }
                } else {
                    exception
                }
            )
        } else {
            result
        }

        finalResult.asUnitResult()
    }
    /**
     * Local teardown runs before the network call, so the session, user IDs and both settings
     * stores are cleared even if the server logout then fails; the returned Result reflects only
     * that server call.
     */
    override suspend fun logout(): Result<Unit> = withContext(workerDispatcher) {
        sessionRepository.onUserLoggedOut()
        analyticsRepository.removeUserId()
        crashlyticsRepository.removeUserId()
        settings.clear()
        safeSettings.clear()

        val result = authApi.logout(systemProperties.deviceId)

        result.asUnitResult()
    }

    /**
     * Installs credentials obtained elsewhere with no network request; unlike the API-driven
     * logins it does not update unread trades.
     */
    override suspend fun manuallyLogin(credentials: Credentials): Result<Unit> =
        withContext(workerDispatcher) {
            sessionRepository.onUserLoggedIn(credentials.token, credentials.fileToken, credentials.userId)
            crashlyticsRepository.setUserId(credentials.userId)
            analyticsRepository.setUserId(credentials.userId)

            Result.success(Unit)
        }

    /**
     * Submits a two-factor code with the push token and device details; no email or client key is
     * sent. Success handling and error mapping match login, so a rejected code can again yield
     * OTPRequired, UntrustedDevice or another LoginError.
     */
    override suspend fun processTwoFactorCode(
        twoFactorCode: String
    ): Result<Unit> = withContext(workerDispatcher) {
        val pushToken = pushTokenRetriever.retrieveToken()
        val response = authApi.processTwoFactorCode(
            twoFactorCode,
            pushToken,
            systemProperties.os,
            systemProperties.versionName,
            systemProperties.versionNumber,
            systemProperties.deviceName,
            systemProperties.deviceId,
            systemProperties.platformVersion
        )
        val result: Result<Authorization> = if (response.isSuccess) {
            try {
                Result.success((response.value as AuthorizationRaw).toAuthorization())
            } catch (e: Throwable) {
                Result.failure(e)
            }
        } else {
            Result(response.value)
        }

        if (result.isSuccess) {
            val authorization = result.value as Authorization
            sessionRepository.onUserLoggedIn(authorization.token, authorization.fileToken, authorization.userID)
            crashlyticsRepository.setUserId(authorization.userID)
            analyticsRepository.setUserId(authorization.userID)

            tradesRepository.onUnreadTradesReceived(authorization.unreadTrades)
        }

        val exception = result.exceptionOrNull()
        val finalResult = if (exception != null) {
            Result.failure(
                if (exception is UnauthorizedException) {
                    AuthRepositoryContract.LoginError.EmailPasswordWrong(exception.message ?: "")
                } else if (exception is ServiceException) {
                    when (exception.status) {
                        HttpStatusCode.Forbidden.value -> AuthRepositoryContract.LoginError.OTPRequired(exception.message ?: "")
                        HttpStatusCode.NotAcceptable.value -> AuthRepositoryContract.LoginError.NotAcceptedTerms
                        HttpStatusCode.PreconditionFailed.value ->
                            if (exception.reason ?: "" == TWO_FA_LABEL) {
                                AuthRepositoryContract.LoginError.OTPRequired(exception.message ?: "")
                            } else {
                                AuthRepositoryContract.LoginError.UntrustedDevice(exception.message ?: "")
                            }
                        HttpStatusCode.UpgradeRequired.value -> AuthRepositoryContract.LoginError.UpdateRequired(exception.message ?: "")
                        else -> exception as DisplayableException
                    }
                } else {
                    exception
                }
            )
        } else {
            result
        }

        finalResult.asUnitResult()
    }

    /**
     * Registration does not open a session here: the result is only mapped, with 406 becoming
     * RegisterError.NotAcceptedTerms, other ServiceExceptions passed on as DisplayableException,
     * and other errors unchanged.
     */
    override suspend fun register(
        username: String,
        email: String,
        password: String,
        reffId: String?,
        legalName: String,
        dateOfBirth: String,
        countryCode: String
    ): Result<Unit> = withContext(workerDispatcher) {
        val pushToken = pushTokenRetriever.retrieveToken()
        val clientKey = clientKeyComposer.compose(email)
        val result = authApi.authV2Register(
            username,
            email,
            password,
            reffId,
            clientKey,
            pushToken,
            systemProperties.os,
            systemProperties.versionName,
            systemProperties.versionNumber,
            systemProperties.deviceName,
            systemProperties.deviceId,
            systemProperties.platformVersion,
            legalName,
            dateOfBirth,
            countryCode
        )

        val exception = result.exceptionOrNull()
        val finalResult = if (exception != null) {
            Result.failure(
                if (exception is ServiceException) {
                    when (exception.status) {
                        HttpStatusCode.NotAcceptable.value -> AuthRepositoryContract.RegisterError.NotAcceptedTerms
                        else -> exception as DisplayableException
                    }
                } else {
                    exception
                }
            )
        } else {
            result
        }

        finalResult.asUnitResult()
    }

    /**
     * Pass-through: the API result is reduced to Result<Unit> with no error mapping.
     */
    override suspend fun resendVerifyEmailWithCode(): Result<Unit> = withContext(workerDispatcher) {
        val result = authApi.resendVerifyEmailWithCode()

        result.asUnitResult()
    }

    /**
     * The API takes the password before the hash, the reverse of this method's parameter order.
     */
    override suspend fun restorePassword(hash: String, password: String): Result<Unit> = withContext(workerDispatcher) {
        val result = authApi.resetPassword(password, hash)

        result.asUnitResult()
    }

    /**
     * The outcome is chosen from the HTTP status rather than the body: 200 gives Success, 202
     * gives Redirect, and any other status fails with the response's exception, or a plain
     * Exception when it has none.
     */
    override suspend fun socialLogin(token: String, type: String, isFromWebView: Boolean): Result<SocialSignInResponse> = withContext(workerDispatcher) {
        val response = authApi.socialLogin(token, type, isFromWebView)

        when(response.status) {
            HttpStatusCode.OK -> Result.success(SocialSignInResponse.Success)
            HttpStatusCode.Accepted -> Result.success(SocialSignInResponse.Redirect)
            else -> Result.failure(response.exception ?: Exception())
        }
    }

    /**
     * Raises the session repository's under-authentication flag; stopAuthenticationSession clears
     * it again.
     */
    override suspend fun startAuthenticationSession(): Result<Unit> = withContext(workerDispatcher) {
        sessionRepository.underAuthentication(true)

        Result.success(Unit)
    }

    override suspend fun stopAuthenticationSession(): Result<Unit> = withContext(workerDispatcher) {
        sessionRepository.underAuthentication(false)

        Result.success(Unit)
    }

    /**
     * Converts the trust payload inside try/catch like the login paths; failures come back
     * carrying the same exception, with no status mapping.
     */
    override suspend fun submitForgotPassword(code: String): Result<RestorePasswordTrustResponse> = withContext(workerDispatcher) {
        val response = authApi.submitForgotPassword(code)
        val result: Result<RestorePasswordTrustResponse> = if (response.isSuccess) {
            try {
                Result.success((response.value as RestorePasswordTrustRaw).toRestorePasswordTrustResponse())
            } catch (e: Throwable) {
                Result.failure(e)
            }
        } else {
            Result(response.value)
        }

        val exception = result.exceptionOrNull()
        if (exception != null) Result.failure(exception) else result
    }

    /**
     * Sends the code with device details and, on success, opens the session and tags reporting
     * like login, but it does not forward unread trades and does not remap errors.
     */
    override suspend fun trustDevice(
        code: String
    ): Result<Unit> = withContext(workerDispatcher) {
        val response = authApi.trustDevice(
            code,
            systemProperties.os,
            systemProperties.versionName,
            systemProperties.versionNumber,
            systemProperties.deviceName,
            systemProperties.deviceId,
            systemProperties.platformVersion
        )
        val result: Result<Authorization> = if (response.isSuccess) {
            try {
                Result.success((response.value as AuthorizationRaw).toAuthorization())
            } catch (e: Throwable) {
                Result.failure(e)
            }
        } else {
            Result(response.value)
        }

        if (result.isSuccess) {
            val authorization = result.value as Authorization
            sessionRepository.onUserLoggedIn(authorization.token, authorization.fileToken, authorization.userID)
            crashlyticsRepository.setUserId(authorization.userID)
            analyticsRepository.setUserId(authorization.userID)
        }

        result.exceptionOrNull()?.message

        result.asUnitResult()
    }

    /**
     * Unlike the other methods, this does not switch to workerDispatcher, so the API call runs on
     * the caller's context.
     */
    override suspend fun verifyEmail(email: String): Result<Unit> {
        return authApi.verifyEmail(email).asUnitResult()
    }

    /**
     * The raw payload is used directly instead of being converted to Authorization, so the file
     * token comes from accessFileToken; there is no unread-trades update or error mapping.
     */
    override suspend fun verifyEmailWithCode(code: String): Result<Unit> = withContext(workerDispatcher) {
        val pushToken = pushTokenRetriever.retrieveToken()
        val result = authApi.verifyEmailWithCode(
            code,
            systemProperties.os,
            systemProperties.versionName,
            systemProperties.versionNumber,
            pushToken,
            systemProperties.deviceName,
            systemProperties.deviceId,
            systemProperties.platformVersion
        )

        if (result.isSuccess) {
            val authorization = result.value as AuthorizationRaw
            sessionRepository.onUserLoggedIn(authorization.token, authorization.accessFileToken, authorization.userID)
            crashlyticsRepository.setUserId(authorization.userID)
            analyticsRepository.setUserId(authorization.userID)
        }

        result.exceptionOrNull()?.message

        result.asUnitResult()
    }

    /**
     * TWO_FA_LABEL is the ServiceException reason that turns a 412 into an OTP prompt instead of
     * an untrusted-device error in login and processTwoFactorCode.
     */
    companion object {
        const val TWO_FA_LABEL = "2fa"
    }
}
