/*
 * Declares a suspending lookup that yields a TelegramToken wrapped in Result;
 * GetTelegramTokenUseCase returns it unchanged.
 */
package com.jalrivio.shared.domain.integrations.interactors

import com.jalrivio.shared.domain.result.Result

import com.jalrivio.shared.domain.integrations.TelegramToken

interface IntegrationsRepositoryContract {
	suspend fun getTelegramIntegration(): Result<TelegramToken>
}
