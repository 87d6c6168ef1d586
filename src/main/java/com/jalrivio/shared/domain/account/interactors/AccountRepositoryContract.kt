package com.jalrivio.shared.domain.account.interactors

import com.jalrivio.shared.domain.account.AccountNotificationProvider
import com.jalrivio.shared.domain.account.AccountPrivacyCategory
import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.timezones.TimeZone

/**
 * Most methods return Any?, so each caller must know and cast the real type. DeleteAccountUseCase
 * casts the result of delete() to Result.
 */
interface AccountRepositoryContract {
    suspend fun getSettings(): Any?

    suspend fun updateSettings(
            userCountry: Country?,
            timezone: TimeZone?,
            hidePositions: Int?
    )

    suspend fun updateNotificationSetting(provider: AccountNotificationProvider)

    /**
     * Must return a Result, or DeleteAccountUseCase throws ClassCastException on its cast.
     */
    suspend fun delete(): Any?

    suspend fun changePassword(
            oldPassword: String,
            newPassword: String
    ): Any?

    suspend fun getTwoFactorToken(): Any?
    suspend fun enableTwoFactor(code: String): Any?

    suspend fun setPrivacyOption(
            category: AccountPrivacyCategory,
            privacy: Boolean
    )

    suspend fun getConnectedDevices(): Any?
    suspend fun getActivity(): Any?

    suspend fun setExtraAccountInfo(firstname: String, lastname: String, email: String)

    suspend fun logoutDevices(): Any?

    suspend fun affiliateClaimRewards(): Any?


    suspend fun reportUser(
            userId: String,
            message: String
    )

    suspend fun unblockUser(userId: String): Any?
    suspend fun blockUser(userId: String): Any?

    suspend fun extraStepVerificationChange(
            action: String,
            value: String,
            summary: String?
    ): Any?
}
