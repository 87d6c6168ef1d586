/*
 * Maps the account settings response into the domain AccountSettings model. The raw class holds
 * the nested sections of the payload, and toSettings combines them with the user id and
 * notification permission flag that the caller supplies. Nullable values fall back to defaults
 * during mapping.
 */
package com.jalrivio.shared.features.account.data.settings

import com.jalrivio.shared.domain.account.AccountBlockedUser
import com.jalrivio.shared.domain.account.AccountPrivacy
import com.jalrivio.shared.domain.account.AccountSettings
import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import com.jalrivio.shared.network.jalrivio.toBoolean

import kotlinx.serialization.Serializable

/**
 * The info, notifications and extraStepVerification sections are non-null, while affiliate,
 * affiliateNew, privacy and blockedUser may be null.
 */
@Serializable
data class AccountSettingsRaw(
    val info: AccountInfoRaw,
    val affiliate: AccountAffiliateRaw?,
    val notifications: AccountNotificationsRaw,
    val extraStepVerification: ExtraStepVerificationRaw,
    val affiliateNew: NewAccountAffiliateRaw?,
    val privacy: AccountPrivacyRaw?,
    val blockedUser: List<AccountBlockedUsersRaw>?
) : JalriVioResponseRaw() {

    /**
     * A vat of 0 becomes null, so 0 gives null and 20 gives 20. A null eliteBadge or
     * allowedToVerifyPhone becomes false, and a null privacy becomes AccountPrivacy(). A null
     * blocked list becomes an empty list, and a null username becomes an empty string.
     */
    fun toSettings(userId: String, isNotificationPermissionAccepted: Boolean) = AccountSettings(
        id = userId,
        twoFactorEnabled = info.status_2fa.toBoolean(),
        fullName = info.username,
        whitelistedCountryCode = info.whitelisted_country,
        email = info.email,
        timezone = info.timezone,
        vat = if (info.vat == 0) null else info.vat,
        affiliate = affiliate?.toAccountAffiliate(),
        newAffiliate = affiliateNew?.toNewAccountAffiliate(),
        isKYCVerified = info.id_ver.toBoolean(),
        isPhoneVerified = info.phone_ver.toBoolean(),
        notificationSettings = notifications.toAccountNotificationSettings(isNotificationPermissionAccepted),
        extraStepVerification = extraStepVerification.toExtraStepVerification(),
        eliteBadge = info.elite_badge?.toBoolean() ?: false,
        accountPrivacy = privacy?.toAccountPrivacy() ?: AccountPrivacy(),
        allowedToVerifyPhone = info.allowedToVerifyPhone ?: false,
        accountBlockedUsers = blockedUser?.map { AccountBlockedUser(username = it.username.orEmpty()) }
            ?: listOf()
    )
}
