package com.jalrivio.shared.domain.trades.interactors

import com.jalrivio.shared.domain.trades.OpenTradeActionRequest
import com.jalrivio.shared.domain.trades.OpenTradeMessage
import com.jalrivio.shared.domain.trades.OpenTradeSnapshot
import com.jalrivio.shared.domain.trades.SharedFile

import kotlinx.coroutines.flow.Flow

interface OpenTradeRepositoryContract {
    fun show(tradeId: String): Flow<OpenTradeSnapshot>
    suspend fun send(tradeId: String, text: String): Any?
    suspend fun send(tradeId: String, file: SharedFile): Any?
    suspend fun retry(tradeId: String, message: OpenTradeMessage): Any?
    suspend fun perform(tradeId: String, action: OpenTradeActionRequest): Any?
    suspend fun download(
        tradeId: String,
        message: OpenTradeMessage,
        providedFileName: String?
    ): Any?
}
