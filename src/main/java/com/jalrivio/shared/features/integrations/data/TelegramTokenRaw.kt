/*
 * Serializable reply body for the Telegram request; the repository keeps only url.
 */
package com.jalrivio.shared.features.integrations.data

import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import kotlinx.serialization.Serializable

@Serializable
internal data class TelegramTokenRaw(
    val url: String
) : JalriVioResponseRaw()
