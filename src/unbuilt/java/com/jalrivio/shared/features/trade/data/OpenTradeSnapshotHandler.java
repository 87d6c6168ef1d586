package com.jalrivio.shared.features.trade.data;

import com.jalrivio.shared.domain.trades.OpenTradeSnapshot;
import com.jalrivio.shared.domain.trades.OpenTradeStatus;

import kotlin.jvm.functions.Function1;

public final class OpenTradeSnapshotHandler implements Function1 {
    // Selects which snapshot update this instance delegates to.
    public final int caseIndex;
    // An OpenTradeStatus for case 0, otherwise a Function1 applied to the messages.
    public final Object value;

    /**
     * The value's type is not checked here; a mismatch with the index throws ClassCastException
     * only on invoke.
     */
    public OpenTradeSnapshotHandler(Object obj, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return OpenTradeRepository$perform$2.applyStatus((OpenTradeStatus) this.value, (OpenTradeSnapshot) obj);
            // Every index except 0 treats the value as a message-list function.
            default:
                return OpenTradeRepository.applyMessagesUpdate((Function1) this.value, (OpenTradeSnapshot) obj);
        }
    }
}
