/*
 * Serializable send-message response carrying the new message id, plus an optional file URL and
 * attachment metadata.
 */
package com.jalrivio.shared.features.trade.data

import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import kotlinx.serialization.Serializable

@Serializable
data class SendMessageRaw(
    val id: String,
    val fileURL: String?,
    val type_metadata: AttachmentMetadataRaw?
) : JalriVioResponseRaw()
