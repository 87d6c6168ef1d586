/*
 * Models each notification channel an account can use as an immutable variant with an enabled flag
 * and a fixed string code. Changes go through update, which returns a modified copy instead of
 * mutating the instance. Telegram also carries a loading flag and an optional token that update
 * leaves untouched.
 */
package com.jalrivio.shared.domain.account

import com.jalrivio.shared.domain.integrations.TelegramToken

sealed class AccountNotificationProvider {
    abstract val code: String
    abstract val isEnabled: Boolean

    /**
     * The default argument takes the current flag's opposite, so update() with no argument toggles
     * the channel. Overrides inherit this default.
     */
    abstract fun update(
        enabled: Boolean = !this.isEnabled,
    ): AccountNotificationProvider

    data class Push(override val isEnabled: Boolean = false) : AccountNotificationProvider() {
        override val code = PROVIDER_CODE_PUSH
        override fun update(enabled: Boolean) = copy(isEnabled = enabled)
    }

    data class Telegram(
        override val isEnabled: Boolean = false,
        val isLoading: Boolean = false,
        val token: TelegramToken? = null,
    ) : AccountNotificationProvider() {
        override val code = PROVIDER_CODE_TELEGRAM

        /**
         * copy keeps isLoading and token as they were, so only the enabled flag changes.
         */
        override fun update(enabled: Boolean) =
            copy(
                isEnabled = enabled,
            )
    }

    data class Email(override val isEnabled: Boolean = false) : AccountNotificationProvider() {
        override val code = PROVIDER_CODE_EMAIL
        override fun update(enabled: Boolean) = copy(isEnabled = enabled)
    }

    data class SMS(override val isEnabled: Boolean = false) : AccountNotificationProvider() {
        override val code = PROVIDER_CODE_SMS
        override fun update(enabled: Boolean) = copy(isEnabled = enabled)
    }

    /**
     * These codes identify channels. AccountNotificationSettings matches entries by them, so each
     * subclass must keep a distinct code.
     */
    companion object {
        const val PROVIDER_CODE_PUSH = "push"
        const val PROVIDER_CODE_EMAIL = "email"
        const val PROVIDER_CODE_SMS = "sms"
        const val PROVIDER_CODE_TELEGRAM = "telegram"
    }
}
