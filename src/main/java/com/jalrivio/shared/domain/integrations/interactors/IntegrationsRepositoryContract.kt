package com.jalrivio.shared.domain.integrations.interactors

import com.jalrivio.shared.domain.integrations.TelegramToken
import com.jalrivio.shared.domain.result.Result

interface IntegrationsRepositoryContract {
	/**
	 * Failures come back inside the Result.
	 */
	suspend fun getTelegramIntegration(): Result<TelegramToken>
}
