package com.jalrivio.shared.network.jalrivio

import com.jalrivio.shared.domain.errors.ServiceException

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

suspend fun HttpResponse.errorMessage() = body<JalriVioResponseRaw>().msg.orEmpty()

/**
 * Only exactly "1" is true.
 */
fun String?.fromIntToBoolean() : Boolean = this?.equals("1") ?: false

fun String.toBasicInstant(): Instant {
    // two different time formats are returned:
    // the old format has a timezone offset without separator, e.g. 12345678Z-1000,
    // while the newer format separates it, e.g. 01234567Z-10:00

    // count the trailing digits to find out whether the offset needs separators
    var lastDigitIndex = length
    // Trailing digits beyond two are an unseparated offset, e.g. "+0130" becomes "+01:30"; a
    // separated offset ends in two digits and parses unchanged.
    while (lastDigitIndex > 0 && this[lastDigitIndex - 1].isDigit()) lastDigitIndex--

    if (length - lastDigitIndex > 2) {
        // insert ':' before every further pair of offset digits
        var fixedInstant = substring(startIndex = 0, endIndex = lastDigitIndex + 2)
        var offset = lastDigitIndex + 2
        // After the first pair, the number of remaining digits must be even, or substring throws.
        while (offset < length) {
            fixedInstant += ":" + substring(startIndex = offset, endIndex = offset + 2)
            offset += 2
        }
        return Instant.parse(fixedInstant)
    }
    // else simply parse the instant in the regular format
    return Instant.parse(this)
}

/**
 * Only null falls back to now; a malformed string still throws.
 */
fun String?.toBasicInstantOrNow(): Instant = this?.toBasicInstant() ?: Clock.System.now()

fun Boolean.toOnOff(): String = if(this) "on" else "off"

internal suspend fun HttpResponse.toServiceException(): ServiceException =
    body<JalriVioResponseRaw>().run {
        return ServiceException(status.value, msg.orEmpty(), reason.orEmpty())
    }

fun Boolean.toStringInt() : String = if(this) "1" else "0"

fun Int.toBoolean(): Boolean = this == 1
