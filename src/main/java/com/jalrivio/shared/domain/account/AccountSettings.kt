/*
 * Holds one account's settings as a value, plus a single flag derived from its phone fields.
 */
package com.jalrivio.shared.domain.account

/**
 * Equality and copy cover every constructor field but not the computed property below.
 */
data class AccountSettings(
    val id: String,
    val twoFactorEnabled: Boolean,
    val fullName: String,
    val whitelistedCountryCode: String,
    val email: String,
    val timezone: String?,
    val vat: Int?,
    val affiliate: AccountAffiliate?,
    val newAffiliate: NewAccountAffiliate?,
    val isKYCVerified: Boolean,
    val isPhoneVerified: Boolean,
    val notificationSettings: AccountNotificationSettings,
    val extraStepVerification: ExtraStepVerification,
    val eliteBadge: Boolean,
    val accountPrivacy: AccountPrivacy,
    val allowedToVerifyPhone: Boolean,
    val accountBlockedUsers: List<AccountBlockedUser>
) {
    /**
     * The flag is recomputed on each read; it is false only when the phone is unverified and
     * verification is not allowed.
     */
    val showPhoneVerificationSection: Boolean
        get() = isPhoneVerified || allowedToVerifyPhone
}
