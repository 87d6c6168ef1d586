/*
 * Turns the result of sending a trade message into the updated pending message. On success the
 * message takes the server id and is marked delivered; attachments are rebuilt from the returned
 * URL, with the file token added as a query parameter, and from the returned metadata. On failure
 * the message is marked failed.
 */
package com.jalrivio.shared.features.trade.data

import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.trades.FileMimeType
import com.jalrivio.shared.domain.trades.OpenTradeMessage
import com.jalrivio.shared.domain.trades.SharedFile

/**
 * Uses "?" when the URL has no query yet and "&" otherwise: "a" gives "a?k=v", "a?x=1" gives
 * "a?x=1&k=v", and "a?x=1&" gives "a?x=1&k=v".
 */
fun String.appendToUrl(key: String, value: String): String {
    val finalUrl = when {
        contains("?") -> {
            if (!endsWith("&"))
                plus("&")
            else
                this
        }
        else -> plus("?")
    }
    return finalUrl.plus("$key=$value")
}

fun Result<SendMessageRaw>.foldFrom(
    pending: OpenTradeMessage,
    fileToken: String
): OpenTradeMessage {
    // Success is judged by exceptionOrNull() being null before the value is read.
    return if (exceptionOrNull() == null) {
        val sent = getOrThrow()
        when (pending.type) {
            is OpenTradeMessage.Type.Attachment -> {
                // A missing fileURL becomes empty, so the result is just "?accessFileToken="
                // followed by the token.
                val url = sent.fileURL.orEmpty().appendToUrl(FILE_TOKEN_KEY, fileToken)
                // The same tokened URL serves as both the message text and the file uri. Missing
                // metadata falls back to size 0, an empty name, and JPEG when fromCode gives null.
                pending.copy(
                    id = sent.id,
                    message = url,
                    status = OpenTradeMessage.Status.DELIVERED,
                    type = OpenTradeMessage.Type.Attachment(
                        file = SharedFile(
                            uri = url,
                            size = sent.type_metadata?.size ?: 0L,
                            name = sent.type_metadata?.name ?: "",
                            mimeType = FileMimeType.fromCode(sent.type_metadata?.type.orEmpty())
                                ?: FileMimeType.JPEG
                        ),
                        status = OpenTradeMessage.Type.Attachment.DownloadStatus.None
                    )
                )
            }
            is OpenTradeMessage.Type.Text -> {
                pending.copy(
                    id = sent.id,
                    status = OpenTradeMessage.Status.DELIVERED
                )
            }
        }
    } else {
        // Only the status changes; the pending id and content are kept.
        pending.copy(status = OpenTradeMessage.Status.FAILED)
    }
}

private const val FILE_TOKEN_KEY = "accessFileToken"
