/*
 * Helpers that read kotlinx-datetime Instants in the device's current system time zone. They sort
 * the time since a stored moment into a UserStatus and compare calendar dates. Each date check
 * converts both sides to a LocalDate with TimeZone.currentSystemDefault(), so the results follow
 * the device's zone setting.
 */
package com.jalrivio.shared.domain.date

import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.until

fun now(): Instant = Clock.System.now()

/**
 * Calculates the time elapsed since a stored [Instant] compared to a
 * user's current [Instant] and returns their user's current
 * [UserStatus]
 *
 * @param from optional [Instant] representing the user's current time
 *
 * @see [UserStatus]
 */
fun Instant.userStatus(from: Instant = now()): UserStatus {
    val elapsed = this.until(from, DateTimeUnit.SECOND, TimeZone.currentSystemDefault())
    return when {
        // Both bounds are inclusive. Elapsed 3600 seconds is ONLINE, 3601 is ACTIVE, 86400 is
        // ACTIVE and 86401 is INACTIVE. A stored Instant later than from gives a negative elapsed
        // value, which counts as ONLINE.
        elapsed <= HOUR_SECONDS -> UserStatus.ONLINE
        elapsed <= DAY_SECONDS -> UserStatus.ACTIVE
        else -> UserStatus.INACTIVE
    }
}

fun Instant.isTheSameDate(other: Instant): Boolean {
    val date2 = this.toLocalDateTime(TimeZone.currentSystemDefault()).date
    val date = other.toLocalDateTime(TimeZone.currentSystemDefault()).date
    // The date matches only when both the day-of-year and the year are equal.
    return (date2.dayOfYear == date.dayOfYear) && (date2.year == date.year)
}

@Suppress("MemberVisibilityCanBePrivate")
fun isToday(date: Instant): Boolean {
    val today: LocalDate = now().toLocalDateTime(TimeZone.currentSystemDefault()).date
    val issueDate = date.toLocalDateTime(TimeZone.currentSystemDefault()).date
    // This counts whole days from the issue date to today. A result of 0 means the same date, and
    // a future date counts negative.
    return issueDate.until(today, DateTimeUnit.DAY) == 0L
}

@Suppress("MemberVisibilityCanBePrivate")
fun isYesterday(date: Instant): Boolean {
    val today: LocalDate = now().toLocalDateTime(TimeZone.currentSystemDefault()).date
    val issueDate = date.toLocalDateTime(TimeZone.currentSystemDefault()).date
    return issueDate.until(today, DateTimeUnit.DAY) == 1L
}

// Durations in seconds
private const val DAY_SECONDS: Int = 86400
private const val HOUR_SECONDS: Int = 3600
