/*
 * Converts timestamps into display text. Two helpers reformat "yyyy-MM-dd HH:mm:ss" strings. The
 * Instant helpers turn epoch milliseconds into a java.util.Date and format it with the platform's
 * locale-aware formats. Each composable overload only reads the Context from LocalContext and
 * hands off to its Context overload, so code outside composition can share the same logic. The
 * relative formats check for today, yesterday and the under-a-minute case before they fall back to
 * plain dates or DateUtils spans.
 */
package com.jalrivio.android.extensions

import android.content.Context
import android.text.format.DateFormat
import android.text.format.DateUtils
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.jalrivio.android.R
import com.jalrivio.shared.domain.date.isToday
import com.jalrivio.shared.domain.date.isYesterday
import kotlinx.datetime.Instant
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Input that doesn't match the pattern throws inside the try and is returned as an empty string,
 * as is a null parse result; callers never see an exception.
 */
fun String.toFormattedDate(): String = try {
    val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    val outputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    val date = inputFormat.parse(this)
    date?.let { outputFormat.format(it) } ?: ""
} catch (e: Exception) {
    ""
}

/**
 * Parses the same way as toFormattedDate but keeps only the time of day, so an input ending in
 * "14:05:09" gives "14:05:09".
 */
fun String.toFormattedTime(): String = try {
    val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    val outputFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    val date = inputFormat.parse(this)
    date?.let { outputFormat.format(it) } ?: ""
} catch (e: Exception) {
    ""
}

@Composable
fun Instant.toTimeFormat(): String = toTimeFormat(LocalContext.current)

fun Instant.toTimeFormat(context: Context): String {
    val date = Date(toEpochMilliseconds())
    return DateFormat.getTimeFormat(context).format(date)
}

@Composable
fun Instant.toDetailedTime(): String {
    val currentLocale = LocalContext.current.resources.configuration.locales[0]
    // Unlike toTimeFormat, this pattern is fixed to 24-hour time with seconds, so it ignores the
    // device's 12/24-hour setting; only the first configured locale is used.
    val detailedFormat = SimpleDateFormat("HH:mm:ss", currentLocale)
    return detailedFormat.format(Date(toEpochMilliseconds()))
}

@Composable
fun Instant.toDateFormat(): String = toDateFormat(LocalContext.current)

fun Instant.toDateFormat(context: Context): String {
    val date = Date(toEpochMilliseconds())
    return DateFormat.getDateFormat(context).format(date)
}

@Composable
fun Instant.toMediumDateFormat(): String = toMediumDateFormat(LocalContext.current)

fun Instant.toMediumDateFormat(context: Context): String {
    val date = Date(toEpochMilliseconds())
    return DateFormat.getMediumDateFormat(context).format(date)
}

/**
 * The composable default for withYear is false, while the Context overload defaults to true, so
 * leaving out the argument picks different formats inside and outside composition.
 */
@Composable
fun Instant.toRelativeDateFormat(withYear: Boolean = false): String = toRelativeDateFormat(LocalContext.current, withYear)

fun Instant.toRelativeDateFormat(context: Context, withYear: Boolean = true): String {
    // Today and yesterday take priority over withYear; only older instants reach the short or
    // medium date format.
    return when {
        isToday(this) -> context.getString(com.jalrivio.android.R.string.today)
        isYesterday(this) -> context.getString(com.jalrivio.android.R.string.yesterday)
        withYear -> toDateFormat(context)
        else -> toMediumDateFormat(context)
    }
}

@Composable
fun Instant.toDateAndTimeFormat() = toDateAndTimeFormat(LocalContext.current)

fun Instant.toDateAndTimeFormat(context: Context): String = "${toDateFormat(context)}, ${toTimeFormat(
    context
)}"

@Composable
fun Instant.toRelativeTimeSpanFormat(now: Instant = com.jalrivio.shared.domain.date.now()): String =
    toRelativeTimeSpanFormat(LocalContext.current, now)

fun Instant.toRelativeTimeSpanFormat(context: Context, now: Instant): String {
    val elapsedMillis = now.toEpochMilliseconds() - toEpochMilliseconds()

    // Anything up to 60,000 ms old, and any instant later than now (negative elapsed time), is
    // shown as the "now" string.
    if (elapsedMillis <= DateUtils.MINUTE_IN_MILLIS) {
        return context.getString(com.jalrivio.android.R.string.now)
    }

    // This overload measures against the `now` argument.
    return DateUtils.getRelativeTimeSpanString(toEpochMilliseconds(), now.toEpochMilliseconds(), DateUtils.MINUTE_IN_MILLIS)
        .toString()
        .replaceFirstChar {
            // With minute resolution, 300,000 ms elapsed gives a span such as "5 minutes ago".
            // Only its first character is lowercased, and it uses the root locale so the result
            // doesn't depend on the device language.
            it.lowercase(Locale.ROOT)
        }
}
