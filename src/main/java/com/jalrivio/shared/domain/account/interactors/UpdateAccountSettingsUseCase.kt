/*
 * Passes three nullable settings to updateSettings in the same order. The entry point is a named
 * update method rather than invoke, so callers must write update(...).
 */
package com.jalrivio.shared.domain.account.interactors

import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.timezones.TimeZone

class UpdateAccountSettingsUseCase(
        private val repository: AccountRepositoryContract
) {
    suspend fun update(
            country: Country?,
            timezone: TimeZone?,
            hidePositions: Int?
    ) = repository.updateSettings(country, timezone, hidePositions)
}
