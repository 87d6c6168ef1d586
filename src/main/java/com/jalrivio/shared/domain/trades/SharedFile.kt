/*
 * Holds a trade's shared file with its URI, byte size, name and MIME type. Each access recomputes
 * display values from them: a side code from keywords in the name, a suffixed name, a readable
 * size, and image and remote flags.
 */
package com.jalrivio.shared.domain.trades

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.ionspin.kotlin.bignum.decimal.DecimalMode
import kotlinx.serialization.Serializable

@Serializable
data class SharedFile(
    val uri: String,
    val size: Long,
    val name: String,
    val mimeType: FileMimeType
) {

    // Side code picked from the file name
    val faceRecognitionFileSide: Int
        get() = when {
            // The checks run in order and are case-sensitive, so a name holding both "left" and
            // "smile" yields 4.
            name.contains("left") -> 4
            name.contains("right") -> 3
            name.contains("smile") -> 5
            name.contains("selfie") -> 6
            else -> 0
        }

    val nameWithSuffix: String get() = "$name.${mimeType.asSuffix()}"

    val sizeFormatted: String
        get() = when {
            size == Long.MIN_VALUE -> "N/A"
            size < 0 -> "N/A"
            size < 1024 -> "$size Bytes"
            // Each unit step divides by a further 1024, so 1536 bytes becomes 1.5 and then "1.5
            // KB" through format.
            size <= 1048524L -> format(size.toDouble() / (1.shl(10)), "KB")
            size <= 1073689395L -> format(size.toDouble() / (1.shl(20)), "MB")
            size <= 1099457940684L -> format(size.toDouble() / (1.shl(30)), "GB")
            size <= 1125844931261235L -> format(size.toDouble() / (1L.shl(40)), "TB")
            // Shifting right by 10 first makes the overall divisor 2^50 while the divisor itself
            // stays a Long power of two.
            size <= 1152865209611504844L -> format((size shr 10).toDouble() / (1L.shl(40)), "PB")
            else -> format((size shr 20).toDouble() / (1L.shl(40)), "EB")
        }

    private fun format(bytes: Double, suffix: String) = BigDecimal.fromDouble(bytes, DecimalMode.US_CURRENCY)
        .toStringExpanded().plus(" $suffix")

    val isImage
        get() = mimeType != FileMimeType.PDF

    /**
     * A URI starting with "https" also matches.
     */
    val isRemote get() = uri.startsWith("http")
}
