package com.jalrivio.shared.domain.trades.interactors

import com.jalrivio.shared.domain.trades.SavedFile
import com.jalrivio.shared.domain.trades.OpenTradeStatus
import com.jalrivio.shared.domain.result.Result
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
    suspend fun send(tradeId: String, text: String): Result<OpenTradeMessage> = repository.send(tradeId, text)
    suspend fun send(tradeId: String, file: SharedFile): Result<OpenTradeMessage> = repository.send(tradeId, file)

    // Marks the trade as read as soon as it starts being observed.
    fun show(tradeId: String): Flow<OpenTradeSnapshot> = repository.show(tradeId).onStart {
        tradesRepository.onTradeReadChange(tradeId, true)
    }

    suspend fun retry(tradeId: String, message: OpenTradeMessage): Result<OpenTradeMessage> = repository.retry(tradeId, message)
    suspend fun perform(tradeId: String, action: OpenTradeActionRequest): Result<OpenTradeStatus> =
        repository.perform(tradeId, action)

    suspend fun downloadAttachment(
        tradeId: String,
        message: OpenTradeMessage,
        providedFileName: String?
    ): Result<SavedFile> = repository.download(tradeId, message, providedFileName)
}
