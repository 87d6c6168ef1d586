/*
 * Applies a Throwable captured at construction to an open trade state: index 0 sends both to
 * setErrorState and any other index to OpenTradeViewModel.setActionError, returning that method's
 * result.
 */
package com.jalrivio.shared.features.trade.ui.open;

import kotlin.jvm.functions.Function1;

public final class OpenTradeErrorHandler implements Function1 {
    // Selects which error reducer this instance delegates to.
    public final int caseIndex;
    public final Throwable throwable;

    public OpenTradeErrorHandler(Throwable th, int i) {
        this.caseIndex = i;
        this.throwable = th;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The throwable is passed on as stored, so a null given to the constructor reaches the
        // target as null.
        switch (this.caseIndex) {
            case 0:
                return OpenTradeViewModel$startObservingUpdates$2$1$1.setErrorState(this.throwable, (OpenTradeContract.State) obj);
            default:
                return OpenTradeViewModel.setActionError(this.throwable, (OpenTradeContract.State) obj);
        }
    }
}
