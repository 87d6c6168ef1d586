/*
 * Gets the Telegram integration link on workingDispatcher. The session's csrf value is sent as
 * ctoken through IntegrationsApi. A successful raw reply is mapped to a TelegramToken holding only
 * its url, and a failed reply is rewrapped with its value kept.
 */
package com.jalrivio.shared.features.integrations.data

import com.jalrivio.shared.domain.integrations.TelegramToken
import com.jalrivio.shared.domain.integrations.interactors.IntegrationsRepositoryContract
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.session.SessionRepositoryContract
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class IntegrationsRepository(
    private val integrationsApi: IntegrationsApi,
    private val sessionRepository: SessionRepositoryContract,
    private val workingDispatcher: CoroutineDispatcher
) : IntegrationsRepositoryContract {

    override suspend fun getTelegramIntegration(): Result<TelegramToken> {
        return withContext(workingDispatcher) {
            // The csrf property is read inside withContext, so the read also happens on
            // workingDispatcher.
            val response = integrationsApi.getTelegramToken(sessionRepository.csrf)
            if (response.isSuccess)
                try {
                    Result.success(
                        TelegramToken(
                            url = (response.value as TelegramTokenRaw).url
                        )
                    )
                } catch (e: Throwable) {
                    Result.failure(e)
                }
            else {
                // Pass the failed result's value through unchanged
                Result(response.value)
            }
        }
    }
}
