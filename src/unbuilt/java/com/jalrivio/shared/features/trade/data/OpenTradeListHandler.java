/*
 * Pairs one OpenTradeMessage captured at construction with a message list given to invoke and
 * hands both to one of four OpenTradeRepository list updates: index 0 appendMessage, 1
 * replaceMessageBySentIdInRetry, 2 appendMessageInSend, any other replaceMessageBySentId.
 */
package com.jalrivio.shared.features.trade.data;

import com.jalrivio.shared.domain.trades.OpenTradeMessage;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class OpenTradeListHandler implements Function1 {
    // Selects which list update this instance delegates to.
    public final int caseIndex;
    public final OpenTradeMessage message;

    public OpenTradeListHandler(OpenTradeMessage openTradeMessage, int caseIndex) {
        this.caseIndex = caseIndex;
        this.message = openTradeMessage;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to a raw List, so its element type is not checked here; a non-list
        // argument throws ClassCastException.
        switch (this.caseIndex) {
            case 0:
                return OpenTradeRepository.appendMessage(this.message, (List) obj);
            case 1:
                return OpenTradeRepository.replaceMessageBySentIdInRetry(this.message, (List) obj);
            case 2:
                return OpenTradeRepository.appendMessageInSend(this.message, (List) obj);
            default:
                return OpenTradeRepository.replaceMessageBySentId(this.message, (List) obj);
        }
    }
}
