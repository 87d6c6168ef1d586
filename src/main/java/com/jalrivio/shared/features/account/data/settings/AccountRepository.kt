/*
 * Implements the account-settings contract by forwarding each call to AccountSettingsApi, always
 * passing the CSRF token read from the session repository at call time. Every method except delete
 * first switches to workerDispatcher and then turns the API result into domain values: a server
 * message string, a Unit result, or lists whose country fields are looked up in the countries
 * repository. changePassword also updates the password held by the cryptography repository once
 * the server accepts it. getSettings combines the response with the session's user id and the
 * system's notification-permission state. The class keeps no state of its own beyond the injected
 * collaborators.
 */
package com.jalrivio.shared.features.account.data.settings

import com.jalrivio.shared.domain.account.AccountActivity
import com.jalrivio.shared.domain.account.AccountDevice
import com.jalrivio.shared.domain.account.AccountDeviceOsType
import com.jalrivio.shared.domain.account.AccountNotificationProvider
import com.jalrivio.shared.domain.account.AccountPrivacyCategory
import com.jalrivio.shared.domain.account.AccountSettings
import com.jalrivio.shared.domain.account.ExtraStepVerificationResponse
import com.jalrivio.shared.domain.account.TwoFactorSetup
import com.jalrivio.shared.domain.account.interactors.AccountRepositoryContract
import com.jalrivio.shared.domain.auth.interactors.CryptographyRepositoryContract
import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.countries.interactors.CountriesRepositoryContract
import com.jalrivio.shared.domain.errors.ServiceException
import com.jalrivio.shared.domain.errors.UnauthorizedException
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.result.asUnitResult
import com.jalrivio.shared.domain.session.SessionRepositoryContract
import com.jalrivio.shared.domain.system.SystemRepositoryContract
import com.jalrivio.shared.domain.timezones.TimeZone
import com.jalrivio.shared.network.jalrivio.toBasicInstant
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * workerDispatcher is the context that every method except delete moves to with withContext before
 * reaching the API, so the request and its mapping run there rather than on the caller's
 * dispatcher.
 */
class AccountRepository(
    private val accountSettingsApi: AccountSettingsApi,
    private val sessionRepository: SessionRepositoryContract,
    private val cryptographyRepository: CryptographyRepositoryContract,
    private val countriesRepository: CountriesRepositoryContract,
    private val systemRepository: SystemRepositoryContract,
    private val workerDispatcher: CoroutineDispatcher
    ) : AccountRepositoryContract {

    /**
     * Returns the server's message, or an empty string when msg is null; mapCatching turns any
     * exception thrown while mapping into a failed Result. The other message-returning methods
     * below follow the same pattern.
     */
    override suspend fun blockUser(username: String): Result<String> = withContext(workerDispatcher) {
        accountSettingsApi.blockUser(
            ctoken = sessionRepository.csrf,
            username = username
        ).mapCatching {
            it.msg ?: ""
        }
    }

    /**
     * asUnitResult drops the response body, so only success or failure is kept before the
     * unauthorized rewrite below.
     */
    override suspend fun changePassword(oldPassword: String, newPassword: String): Result<Unit> = withContext(workerDispatcher) {
        val result = accountSettingsApi.changePassword(
            ctoken = sessionRepository.csrf,
            oldPassword = oldPassword,
            newPassword = newPassword
        ).asUnitResult()
        // Unauthorized errors are reported as a 401 service error
        (result.exceptionOrNull()?.let { error ->
            Result.failure<Unit>(
                if (error is UnauthorizedException) ServiceException(401, error.message) else error
            )
        } ?: result)
            .onSuccess {
                // onSuccess runs only when the server accepted the change, so the locally held
                // password is never updated after a failure, including the rewritten 401 case. The
                // Result is returned unchanged.
                cryptographyRepository.updatePassword(newPassword)
            }
    }

    /**
     * Unlike the other methods this one has no withContext, so the request and its mapping run on
     * whatever dispatcher the caller is using.
     */
    override suspend fun delete(): Result<String> =
        accountSettingsApi.delete(
            ctoken = sessionRepository.csrf
        ).mapCatching {
            it.msg ?: ""
        }

    /**
     * Shares the twoFactor endpoint with getTwoFactorToken; here a verification code is sent, and
     * only success or failure is kept.
     */
    override suspend fun enableTwoFactor(verificationCode: String): Result<Unit> = withContext(workerDispatcher) {
        accountSettingsApi.twoFactor(
            ctoken = sessionRepository.csrf,
            code = verificationCode
        ).asUnitResult()
    }

    override suspend fun extraStepVerificationChange(
        type: String,
        value: String,
        securityCode: String?
    ): Result<ExtraStepVerificationResponse> = withContext(workerDispatcher) {
        accountSettingsApi.extraStepVerificationChange(
            ctoken = sessionRepository.csrf,
            type = type,
            value = value,
            securityCode = securityCode
        ).run {
            // The status decides the variant: 200 gives the OK response and 201 gives the 201
            // response, both carrying msg or an empty string. For example, status 201 with null
            // data yields ExtraStepVerificationResponse201(""). Any other status fails with the
            // response's exception, or a plain Exception when none is set.
            when (status) {
                HttpStatusCode.OK -> Result.success(ExtraStepVerificationResponse.ExtraStepVerificationResponseOK(data?.msg ?: ""))
                HttpStatusCode.Created -> Result.success(ExtraStepVerificationResponse.ExtraStepVerificationResponse201(data?.msg ?: ""))
                else -> Result.failure(exception ?: Exception())
            }
        }
    }

    override suspend fun getActivity(): Result<List<AccountActivity>> = withContext(workerDispatcher) {
        accountSettingsApi.activity(ctoken = sessionRepository.csrf)
            .mapCatching { activityRaw ->
                val countries = countriesRepository.getCountries()
                activityRaw.activity.map { activityItem ->
                    AccountActivity(
                        time = activityItem.login_at.toBasicInstant(),
                        action = activityItem.action,
                        ip = activityItem.resolveIp(),
                        country = countries.firstOrNull { country ->
                            country.isoCode == activityItem.country
                        },
                        browser = activityItem.browser
                    )
                }
            }
    }

    override suspend fun getConnectedDevices(): Result<List<AccountDevice>> = withContext(workerDispatcher) {
        accountSettingsApi.connectedDevices(ctoken = sessionRepository.csrf)
            .mapCatching { connectedDevicesRaw ->
                val countries = countriesRepository.getCountries()
                // Null fields get defaults: type becomes empty, os is parsed from an empty string,
                // and isActive or isMobile are false unless they are explicitly true.
                connectedDevicesRaw.devicesList.map { deviceRaw ->
                    AccountDevice(
                        type = deviceRaw.type.orEmpty(),
                        os = AccountDeviceOsType.fromString(deviceRaw.os.orEmpty()),
                        country = countries.firstOrNull { country ->
                            country.name == deviceRaw.country
                        },
                         lastSeen = deviceRaw.lastSeen.toBasicInstant(),
                        isActive = deviceRaw.isActive == true,
                        isMobile = deviceRaw.isMobile == true
                    )
                }
            }
    }

    override suspend fun getSettings(): Result<AccountSettings> = withContext(workerDispatcher) {
        // The permission is read before the request is sent, so the settings reflect the
        // permission state at the moment the call starts.
        val notificationsReceived = systemRepository.isNotificationsPermissionAccepted()
        accountSettingsApi.settings(ctoken = sessionRepository.csrf)
            .mapCatching {
                it.toSettings(
                    userId = sessionRepository.userId,
                    isNotificationPermissionAccepted = notificationsReceived
                )
            }
    }

    /**
     * Calling twoFactor with a null code asks for setup data, which toTwoFactorSetup converts;
     * enableTwoFactor uses the same endpoint with a code.
     */
    override suspend fun getTwoFactorToken(): Result<TwoFactorSetup> = withContext(workerDispatcher) {
        accountSettingsApi.twoFactor(
            ctoken = sessionRepository.csrf,
            code = null
        ).mapCatching {
            it.toTwoFactorSetup()
        }
    }

    override suspend fun logoutDevices(): Result<String> = withContext(workerDispatcher) {
        accountSettingsApi.logoutDevices(
            ctoken = sessionRepository.csrf
        ).mapCatching {
            it.msg ?: ""
        }
    }

    override suspend fun reportUser(
        username: String,
        textMessage: String
    ): Result<String> = withContext(workerDispatcher) {
        accountSettingsApi.reportUser(
            ctoken = sessionRepository.csrf,
            username = username,
            textMessage = textMessage
        ).mapCatching {
            it.msg ?: ""
        }
    }

    override suspend fun setExtraAccountInfo(
        legalName: String,
        dob: String,
        countryCode: String
    ): Result<Unit> = withContext(workerDispatcher) {
        accountSettingsApi.setExtraAccountInfo(
            ctoken = sessionRepository.csrf,
            fullName = legalName,
            dateOfBirth = dob,
            countryOfBirth = countryCode
        ).asUnitResult()
    }

    override suspend fun setPrivacyOption(
        category: AccountPrivacyCategory,
        checked: Boolean
    ): Result<String> = withContext(workerDispatcher) {
        accountSettingsApi.setAccountPrivacyOption(
            ctoken = sessionRepository.csrf,
            category = category,
            enabled = checked
        ).mapCatching {
            it.msg ?: ""
        }
    }

    override suspend fun unblockUser(username: String): Result<String> = withContext(workerDispatcher) {
        accountSettingsApi.unblockUser(
            ctoken = sessionRepository.csrf,
            username = username
        ).mapCatching {
            it.msg ?: ""
        }
    }

    override suspend fun updateNotificationSetting(provider: AccountNotificationProvider): Result<String> = withContext(workerDispatcher) {
        // The provider's isEnabled flag and code are sent as the new state of that notification
        // type.
        accountSettingsApi.updateNotificationSetting(
            ctoken = sessionRepository.csrf,
            enabled = provider.isEnabled,
            type = provider.code
        ).mapCatching {
            it.msg ?: ""
        }
    }

    override suspend fun affiliateClaimRewards(): Result<String> = withContext(workerDispatcher) {
        accountSettingsApi.affiliateClaimRewards(
            ctoken = sessionRepository.csrf
        ).mapCatching {
            it.msg ?: ""
        }
    }

    override suspend fun updateSettings(
        country: Country?,
        timezone: TimeZone?,
        vatPercentage: Int?
    ): Result<Unit> = withContext(workerDispatcher) {
        // Each argument is optional and its null value is sent through as is. A non-null VAT goes
        // as a string, for example 20 becomes "20". The timezone is sent as its offset and the
        // country as its ISO code.
        accountSettingsApi.updateSettings(
            ctoken = sessionRepository.csrf,
            vat = vatPercentage?.toString(),
            timezone = timezone?.offset,
            whitelistCountry = country?.isoCode
        ).asUnitResult()
    }
}
