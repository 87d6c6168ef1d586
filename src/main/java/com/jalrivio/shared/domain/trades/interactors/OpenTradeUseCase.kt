/*
 * Gives callers the operations on one open trade by delegating each call to
 * OpenTradeRepositoryContract, and adds one behaviour: observing a trade also marks it read in
 * TradesRepositoryContract. Because the read mark runs in onStart, it runs on every collection of
 * the flow, before the first snapshot is emitted.
 */
package com.jalrivio.shared.domain.trades.interactors

import com.jalrivio.shared.domain.trades.OpenTradeActionRequest
import com.jalrivio.shared.domain.trades.OpenTradeMessage
import com.jalrivio.shared.domain.trades.OpenTradeSnapshot
import com.jalrivio.shared.domain.trades.SharedFile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

class OpenTradeUseCase(
    private val repository: OpenTradeRepositoryContract,
    private val tradesRepository: TradesRepositoryContract
) {
    suspend fun send(openTradeId: String, message: String) = repository.send(openTradeId, message)
    suspend fun send(openTradeId: String, file: SharedFile) = repository.send(openTradeId, file)

    // Marks the trade as read as soon as it starts being observed.
    fun show(tradeId: String): Flow<OpenTradeSnapshot> = repository.show(tradeId).onStart {
        tradesRepository.onTradeReadChange(tradeId, true)
    }

    suspend fun retry(tradeId: String, message: OpenTradeMessage) = repository.retry(tradeId, message)
    suspend fun perform(openTradeId: String, action: OpenTradeActionRequest) =
        repository.perform(openTradeId, action)

    /**
     * cachedUri is passed on as the repository's providedFileName argument.
     */
    suspend fun downloadAttachment(
        openTradeId: String,
        message: OpenTradeMessage,
        cachedUri: String?
    ) = repository.download(openTradeId, message, cachedUri)
}
