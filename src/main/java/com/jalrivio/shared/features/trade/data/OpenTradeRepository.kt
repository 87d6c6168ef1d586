package com.jalrivio.shared.features.trade.data

import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.result.unwrap
import com.jalrivio.shared.domain.trades.MessagingUpdates
import com.jalrivio.shared.domain.trades.OpenTrade
import com.jalrivio.shared.domain.trades.OpenTradeActionRequest
import com.jalrivio.shared.domain.trades.OpenTradeSnapshot
import com.jalrivio.shared.domain.trades.OpenTradeStatus

internal class OpenTradeRepository(
    private val tradeApi: TradeApi,
    private val sessionRepository: SessionRepository,
    private val openTradeCache: VisibleOpenTradeCache,
    private val tradesRepository: TradesRepository,
) {
    suspend fun getDetails(tradeId: String): Result<OpenTrade> =
        tradesRepository.requestTradeUpdate(tradeId = tradeId)

    suspend fun perform(
        action: OpenTradeActionRequest,
        tradeId: String,
    ): Result<OpenTradeStatus> {
        // Only feedback and release carry parameters; every other action is sent with an empty
        // map.
        val parameters: Map<String, String> = when (action) {
            is OpenTradeActionRequest.PerformFeedback -> buildMap {
                put("stars", action.rating.toString())
                put("description", action.description)
            }

            is OpenTradeActionRequest.PerformRelease -> {
                val verificationCode = action.extraStepVerificationCode
                // An empty code means no extra step, so the key is left out rather than sent
                // blank.
                if (verificationCode.isEmpty()) {
                    emptyMap()
                } else {
                    mapOf("extraStepVerificationCode" to verificationCode)
                }
            }

            else -> emptyMap()
        }
        val actionResult = tradeApi.perform(
            action = action.name,
            token = sessionRepository.csrf,
            requestPass = tradeId,
            parameters = parameters
        )
        val updatedStatus: Result<OpenTradeStatus> = if (actionResult.isSuccess) {
            // Mapping the returned status can throw; the error becomes a failed result instead of
            // escaping.
            try {
                Result.success(actionResult.value.status.toOpenTradeStatus())
            } catch (e: Throwable) {
                Result.failure(e)
            }
        } else {
            Result(rawValue = actionResult.value)
        }
        // On failure the cache is left untouched and the error is returned as is.
        if (!updatedStatus.isSuccess) {
            return updatedStatus
        }
        val status = updatedStatus.value
        // Only the trade status inside the cached snapshot is replaced; the chat is kept.
        val updatedSnapshot = openTradeCache.update(
            tradeId = tradeId,
            handler = { snapshot -> snapshot.withTradeStatus(status) }
        )
        // A null result or an unchanged state skips the notification.
        if (updatedSnapshot?.differInState == true) {
            tradesRepository.onTradeStateChanged(
                id = tradeId,
                state = status.state,
                isExpired = true
            )
        }
        return updatedStatus
    }

    private fun OpenTradeSnapshot.withTradeStatus(status: OpenTradeStatus): OpenTradeSnapshot {
        return copy(trade = trade.copy(status = status))
    }

    private suspend fun loadSnapshot(tradeId: String): OpenTradeSnapshot {
        val trade = getDetails(tradeId).unwrap()
        return OpenTradeSnapshot(
            trade = trade,
            chat = MessagingUpdates(hasMore = true)
        )
    }
}
