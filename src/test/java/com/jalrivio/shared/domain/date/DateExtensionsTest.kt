/*
 * Pins the boundaries of userStatus, which compares a last-seen instant with a given current
 * instant.
 */
package com.jalrivio.shared.domain.date

import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Test

class DateExtensionsTest {

    @Test
    fun aTraderIsOnlineForAnHourAfterBeingSeenThenActiveForADay() {
        val seen = Instant.fromEpochSeconds(1_700_000_000)
        fun statusAfter(seconds: Long) = seen.userStatus(Instant.fromEpochSeconds(seen.epochSeconds + seconds))

        // A negative gap, meaning seen after "now", still counts as online.
        assertEquals(UserStatus.ONLINE, statusAfter(-60))
        // The limits are inclusive: exactly 3600 s is still online and exactly 86400 s is still
        // active.
        assertEquals(UserStatus.ONLINE, statusAfter(3600))
        assertEquals(UserStatus.ACTIVE, statusAfter(3601))
        assertEquals(UserStatus.ACTIVE, statusAfter(86400))
        assertEquals(UserStatus.INACTIVE, statusAfter(86401))
    }
}
