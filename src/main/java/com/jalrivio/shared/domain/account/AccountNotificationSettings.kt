/*
 * Wraps a list of notification channels and gives typed access to each one by its code. Each
 * accessor takes the first entry with the matching code. If that entry is missing or not of the
 * expected subclass, the accessor returns a disabled default, so an absent channel reads as off.
 */
package com.jalrivio.shared.domain.account

import com.jalrivio.shared.domain.account.AccountNotificationProvider.Companion.PROVIDER_CODE_EMAIL
import com.jalrivio.shared.domain.account.AccountNotificationProvider.Companion.PROVIDER_CODE_PUSH
import com.jalrivio.shared.domain.account.AccountNotificationProvider.Companion.PROVIDER_CODE_SMS
import com.jalrivio.shared.domain.account.AccountNotificationProvider.Companion.PROVIDER_CODE_TELEGRAM

data class AccountNotificationSettings(
    val providers: List<AccountNotificationProvider>
) {
    val push: AccountNotificationProvider.Push
        get() =
            providers.firstOrNull { it.code == PROVIDER_CODE_PUSH }
                    as? AccountNotificationProvider.Push
                ?: AccountNotificationProvider.Push()

    val telegram: AccountNotificationProvider.Telegram
        get() =
            providers.firstOrNull { it.code == PROVIDER_CODE_TELEGRAM }
                    as? AccountNotificationProvider.Telegram
                ?: AccountNotificationProvider.Telegram()

    val email: AccountNotificationProvider.Email
        get() =
            providers.firstOrNull { it.code == PROVIDER_CODE_EMAIL }
                    as? AccountNotificationProvider.Email
                ?: AccountNotificationProvider.Email()

    val sms: AccountNotificationProvider.SMS
        get() =
            providers.firstOrNull { it.code == PROVIDER_CODE_SMS }
                    as? AccountNotificationProvider.SMS
                ?: AccountNotificationProvider.SMS()

    /**
     * Replaces every entry whose code equals the given provider's code and keeps the order. If no
     * entry matches, the list comes back unchanged and the provider is not added. For example,
     * with [Push, Email], update(SMS(true)) still yields [Push, Email].
     */
    fun update(provider: AccountNotificationProvider): AccountNotificationSettings =
        AccountNotificationSettings(
            providers.toMutableList().map {
                when (it.code) {
                    provider.code -> provider
                    else -> it
                }
            })
}
