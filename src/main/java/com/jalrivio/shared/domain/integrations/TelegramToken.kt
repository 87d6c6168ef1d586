/*
 * Holds a Telegram integration value as a single url string.
 */
package com.jalrivio.shared.domain.integrations

data class TelegramToken(val url: String)
