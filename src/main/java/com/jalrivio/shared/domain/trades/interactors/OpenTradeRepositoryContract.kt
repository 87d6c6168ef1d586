/*
 * Defines the operations on one open trade, each keyed by its trade id: observing the trade as a
 * Flow of snapshots, and suspending calls that return a Result for messaging, actions and
 * attachment downloads.
 */
package com.jalrivio.shared.domain.trades.interactors

import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.trades.OpenTradeActionRequest
import com.jalrivio.shared.domain.trades.OpenTradeMessage
import com.jalrivio.shared.domain.trades.OpenTradeSnapshot
import com.jalrivio.shared.domain.trades.OpenTradeStatus
import com.jalrivio.shared.domain.trades.SavedFile
import com.jalrivio.shared.domain.trades.SharedFile

import kotlinx.coroutines.flow.Flow

interface OpenTradeRepositoryContract {
    fun show(tradeId: String): Flow<OpenTradeSnapshot>
    suspend fun send(tradeId: String, text: String): Result<OpenTradeMessage>
    suspend fun send(tradeId: String, file: SharedFile): Result<OpenTradeMessage>
    suspend fun retry(tradeId: String, message: OpenTradeMessage): Result<OpenTradeMessage>
    suspend fun perform(tradeId: String, action: OpenTradeActionRequest): Result<OpenTradeStatus>
    /**
     * providedFileName may be null; OpenTradeUseCase passes its cachedUri argument here.
     */
    suspend fun download(
        tradeId: String,
        message: OpenTradeMessage,
        providedFileName: String?
    ): Result<SavedFile>
}
