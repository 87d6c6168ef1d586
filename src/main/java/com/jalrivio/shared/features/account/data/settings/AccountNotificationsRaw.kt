/*
 * Reads the account's per-channel notification flags as serialized integers and turns them into
 * domain settings with one provider entry per channel.
 */
package com.jalrivio.shared.features.account.data.settings

import com.jalrivio.shared.domain.account.AccountNotificationProvider
import com.jalrivio.shared.domain.account.AccountNotificationSettings
import com.jalrivio.shared.network.jalrivio.toBoolean
import kotlinx.serialization.Serializable

/**
 * Each channel flag arrives as an Int and becomes a Boolean only through toBoolean during
 * conversion.
 */
@Serializable
data class AccountNotificationsRaw(
    val email: Int,
    val push: Int,
    val sms: Int,
    val telegram: Int,
) {
    /**
     * Builds the providers in fixed order Telegram, Push, Email, SMS; a Push flag the server
     * reports as enabled still gives a disabled Push entry when the permission argument is false.
     */
    fun toAccountNotificationSettings(isNotificationPermissionAccepted: Boolean): AccountNotificationSettings =
        AccountNotificationSettings(
            providers = listOf(
                AccountNotificationProvider.Telegram(isEnabled = telegram.toBoolean()),
                AccountNotificationProvider.Push(isEnabled = isNotificationPermissionAccepted && push.toBoolean()),
                AccountNotificationProvider.Email(isEnabled = email.toBoolean()),
                AccountNotificationProvider.SMS(isEnabled = sms.toBoolean())
            )
        )
}
