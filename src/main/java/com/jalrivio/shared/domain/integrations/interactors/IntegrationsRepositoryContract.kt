package com.jalrivio.shared.domain.integrations.interactors

import com.jalrivio.shared.domain.integrations.TelegramToken

interface IntegrationsRepositoryContract {
	/**
	 * The result is nullable, so callers must handle getting no token back.
	 */
	suspend fun getTelegramIntegration(): TelegramToken?
}
