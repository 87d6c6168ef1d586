/*
 * Declares the suspending account operations that the use cases in this package call: reading and
 * updating settings, changing the password and two-factor setup, privacy and notification toggles,
 * listing devices and activity, blocking and reporting users, and deleting the account.
 * Implementations supply the data source. Most use cases here forward one call and return its
 * Result unchanged.
 */
package com.jalrivio.shared.domain.account.interactors

import com.jalrivio.shared.domain.account.AccountActivity
import com.jalrivio.shared.domain.account.AccountDevice
import com.jalrivio.shared.domain.account.AccountNotificationProvider
import com.jalrivio.shared.domain.account.AccountPrivacyCategory
import com.jalrivio.shared.domain.account.AccountSettings
import com.jalrivio.shared.domain.account.ExtraStepVerificationResponse
import com.jalrivio.shared.domain.account.TwoFactorSetup
import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.timezones.TimeZone

/**
 * Account settings, security and affiliate operations; every call returns a Result.
 */
interface AccountRepositoryContract {
    suspend fun getSettings(): Result<AccountSettings>

    /**
     * Every argument is nullable, and this contract does not say what a null value means.
     */
    suspend fun updateSettings(
            country: Country?,
            timezone: TimeZone?,
            vatPercentage: Int?
    ): Result<Unit>

    suspend fun updateNotificationSetting(provider: AccountNotificationProvider): Result<String>

    suspend fun delete(): Result<String>

    suspend fun changePassword(
            oldPassword: String,
            newPassword: String
    ): Result<Unit>

    /**
     * Returns a TwoFactorSetup and enables nothing; enableTwoFactor is the separate call that
     * takes the verification code.
     */
    suspend fun getTwoFactorToken(): Result<TwoFactorSetup>
    suspend fun enableTwoFactor(verificationCode: String): Result<Unit>

    suspend fun setPrivacyOption(
            category: AccountPrivacyCategory,
            checked: Boolean
    ): Result<String>

    suspend fun getConnectedDevices(): Result<List<AccountDevice>>
    suspend fun getActivity(): Result<List<AccountActivity>>

    /**
     * The date of birth and country code are plain strings, and this contract enforces no format.
     */
    suspend fun setExtraAccountInfo(legalName: String, dob: String, countryCode: String): Result<Unit>

    suspend fun logoutDevices(): Result<String>

    suspend fun affiliateClaimRewards(): Result<String>


    suspend fun reportUser(
            username: String,
            textMessage: String
    ): Result<String>

    suspend fun unblockUser(username: String): Result<String>
    suspend fun blockUser(username: String): Result<String>

    /**
     * The security code is nullable, so a call can be made without one; the outcome comes back in
     * the response type.
     */
    suspend fun extraStepVerificationChange(
            type: String,
            value: String,
            securityCode: String?
    ): Result<ExtraStepVerificationResponse>
}
