/*
 * Declares the suspending source of time zones that GetTimezonesUseCase reads from.
 */
package com.jalrivio.shared.domain.timezones.interactors

import com.jalrivio.shared.domain.timezones.TimeZone

interface TimezonesRepositoryContract {
    suspend fun getTimezones(): List<TimeZone>
}
