/*
 * Serializable raw chat message that toOpenTradeChatMessage turns into a domain OpenTradeMessage.
 * When type_metadata is present, msg is treated as a file URL. The access token is appended to
 * that URL, and the same value becomes both the message text and the attachment's uri.
 */
package com.jalrivio.shared.features.trade.data

import com.jalrivio.shared.domain.trades.FileMimeType
import com.jalrivio.shared.domain.trades.OpenTradeMessage
import com.jalrivio.shared.domain.trades.SharedFile
import com.jalrivio.shared.network.jalrivio.toBasicInstant

import kotlinx.serialization.Serializable

@Serializable
data class OpenTradeChatMessageRaw(
    val msg: String,
    val sent_at: String,
    val msg_id: String,
    val user: OpenTradeChatMessageUserRaw,
    val type_metadata: AttachmentMetadataRaw?,
) {
    fun toOpenTradeChatMessage(fileToken: String): OpenTradeMessage {
        // Plain text messages keep msg unchanged, and only attachment messages get the token.
        val actualMessage = if (type_metadata == null) {
            msg
        } else {
            // If appendToUrl yields null, the unmodified msg is used instead.
            msg.appendToUrl(
                key = "accessFileToken",
                value = fileToken,
            )
                ?: msg
        }

        // Unrecognized user types fall back to the System chatter, the same as "system". Every
        // mapped message is marked DELIVERED.
        return OpenTradeMessage(
            id = msg_id,
            message = actualMessage,
            sentAt = sent_at.toBasicInstant(),
            chatter = when (user.type) {
                "moderator" -> OpenTradeMessage.Chatter.Moderator(user.name)
                "system" -> OpenTradeMessage.Chatter.System(user.name)
                "user" -> OpenTradeMessage.Chatter.User(user.name)
                "other" -> OpenTradeMessage.Chatter.Other(user.name)
                else -> OpenTradeMessage.Chatter.System(user.name)
            },
            status = OpenTradeMessage.Status.DELIVERED,
            type = type_metadata?.let {
                // An unknown mime type code defaults to JPEG, and the download status starts at
                // None.
                OpenTradeMessage.Type.Attachment(
                    file = SharedFile(
                        uri = actualMessage,
                        size = it.size,
                        name = it.name,
                        mimeType = FileMimeType.fromCode(it.type) ?: FileMimeType.JPEG,
                    ),
                    status = OpenTradeMessage.Type.Attachment.DownloadStatus.None,
                )
            } ?: OpenTradeMessage.Type.Text,
        )
    }
}
