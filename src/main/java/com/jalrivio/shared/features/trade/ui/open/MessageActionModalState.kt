/*
 * Either no message action modal is open, or one is open for a single OpenTradeMessage.
 */
package com.jalrivio.shared.features.trade.ui.open

import com.jalrivio.shared.domain.trades.OpenTradeMessage

sealed class MessageActionModalState {

    object None : MessageActionModalState()

    data class Open(val message: OpenTradeMessage) : MessageActionModalState()

}
