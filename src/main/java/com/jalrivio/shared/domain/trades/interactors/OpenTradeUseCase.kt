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
    suspend fun send(tradeId: String, text: String): Any? = repository.send(tradeId, text)
    suspend fun send(tradeId: String, file: SharedFile): Any? = repository.send(tradeId, file)

    // Marks the trade as read as soon as it starts being observed.
    fun show(tradeId: String): Flow<OpenTradeSnapshot> = repository.show(tradeId).onStart {
        tradesRepository.onTradeReadChange(tradeId, true)
    }

    suspend fun retry(tradeId: String, message: OpenTradeMessage): Any? = repository.retry(tradeId, message)
    suspend fun perform(tradeId: String, action: OpenTradeActionRequest): Any? =
        repository.perform(tradeId, action)

    suspend fun downloadAttachment(
        tradeId: String,
        message: OpenTradeMessage,
        providedFileName: String?
    ): Any? = repository.download(tradeId, message, providedFileName)
}
