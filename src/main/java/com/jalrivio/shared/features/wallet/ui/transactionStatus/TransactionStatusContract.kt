/*
 * Defines the transaction status screen's state and its user events. The state only carries the
 * bundle the screen was opened with, and there is one event for back and one for retry.
 */
package com.jalrivio.shared.features.wallet.ui.transactionStatus

import com.jalrivio.shared.domain.wallet.TransactionStatusBundle
import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

internal class TransactionStatusContract {

    data class State(
        val transactionStatusBundle: TransactionStatusBundle
    ) : UiState

    sealed class Event : UiEvent {
        data object OnBack : Event()
        data object OnRetryClick : Event()
    }
}
