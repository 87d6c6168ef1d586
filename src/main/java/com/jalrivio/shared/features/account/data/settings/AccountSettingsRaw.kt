package com.jalrivio.shared.features.account.data.settings

import com.jalrivio.shared.domain.account.AccountBlockedUser
import com.jalrivio.shared.domain.account.AccountPrivacy
import com.jalrivio.shared.domain.account.AccountSettings
import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import com.jalrivio.shared.network.jalrivio.toBoolean

import kotlinx.serialization.Serializable

/**
 * Raw settings response. Affiliate, new affiliate, privacy and blocked-user fields are nullable,
 * and toSettings gives each one a fallback or keeps it null.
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
     * A VAT of 0 becomes null. A null elite badge or phone flag reads as false. A null privacy
     * becomes a default AccountPrivacy(). A null blocked list becomes empty, and null usernames
     * become "".
     */
    fun toSettings(userId: String, isNotificationPermissionAccepted: Boolean) = AccountSettings(
        userId = userId,
        is2FAEnabled = info.status_2fa.toBoolean(),
        username = info.username,
        whitelistedCountry = info.whitelisted_country,
        email = info.email,
        timeZone = info.timezone,
        vat = if (info.vat == 0) null else info.vat,
        affiliate = affiliate?.toAccountAffiliate(),
        affiliateNew = affiliateNew?.toNewAccountAffiliate(),
        isVerifiedUser = info.id_ver.toBoolean(),
        isPhoneVerified = info.phone_ver.toBoolean(),
        notificationSettings = notifications.toAccountNotificationSettings(isNotificationPermissionAccepted),
        accountInfoSettings = extraStepVerification.toExtraStepVerification(),
        isElite = info.elite_badge?.toBoolean() ?: false,
        privacy = privacy?.toAccountPrivacy() ?: AccountPrivacy(),
        isAllowedToVerifyPhone = info.allowedToVerifyPhone ?: false,
        blockedUsers = blockedUser?.map { AccountBlockedUser(username = it.username.orEmpty()) }
            ?: listOf()
    )
}
