/*
 * Wraps one captured argument and an integer selector into a Kotlin Function1, so this object can
 * be passed wherever a one-argument trades state update is expected. Calling invoke with the
 * current TradesContract.State casts the stored argument to the type the chosen case needs. It
 * then hands both to a static helper on TradesViewModel or one of its nested handler classes and
 * returns that helper's result. Both fields are final and set only in the constructor, so one
 * instance always calls the same helper.
 */
package com.jalrivio.shared.features.trade.ui.trades;

import com.jalrivio.shared.domain.trades.SharedFile;
import com.jalrivio.shared.domain.trades.TradesPageResult;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/** Applies the captured argument to a trades state; {@link #classId} selects the reducer. */
public final class TradesReducerFunction implements Function1 {
    /**
     * Values 0 to 9 each pick their own helper; any other value, negatives included, falls to the
     * default case and applies the trade-state filter.
     */
    public final int classId;
    /**
     * Its runtime type must match the case picked by classId, for example a Pair for 0 or a
     * Throwable for 4. A mismatch surfaces as a ClassCastException when invoke runs, not at
     * construction.
     */
    public final Object argument;

    public TradesReducerFunction(Object argument, int classId) {
        this.classId = classId;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The incoming obj is cast to TradesContract.State in every case, so callers must pass
        // that state type whatever the selector is.
        switch (this.classId) {
            case 0:
                return TradesViewModel$handleStartEvent$2$2.applyTradesUpdate((Pair) this.argument, (TradesContract.State) obj);
            case 1:
                return TradesViewModel$handleStartEvent$3$1.applySharedFile((SharedFile) this.argument, (TradesContract.State) obj);
            case 2:
                return TradesViewModel.applyActiveTrades((List) this.argument, (TradesContract.State) obj);
            case 3:
                return TradesViewModel.applyNextPageResult((TradesPageResult) this.argument, (TradesContract.State) obj);
            case 4:
                return TradesViewModel.applyNextPageError((Throwable) this.argument, (TradesContract.State) obj);
            case 5:
                return TradesViewModel.applyCryptoSelected((TradesContract.Event.OnCryptoSelected) this.argument, (TradesContract.State) obj);
            case 6:
                return TradesViewModel.applyPaymentMethodSelected((TradesContract.Event.OnPaymentMethodSelected) this.argument, (TradesContract.State) obj);
            case 7:
                return TradesViewModel.applySearchTermTyped((TradesContract.Event.OnSearchTermTyped) this.argument, (TradesContract.State) obj);
            case 8:
                return TradesViewModel.applyTradesGroupSelected((TradesContract.Event.OnTradeStateSelected) this.argument, (TradesContract.State) obj);
            case 9:
                return TradesViewModel.applyCurrencyFilter((TradesContract.Event.OnFilterCurrencySelected) this.argument, (TradesContract.State) obj);
            // Reached for classId 10 and for any unexpected value.
            default:
                return TradesViewModel.applyTradeStateFilter((TradesContract.Event.OnFilterTradeStateSelected) this.argument, (TradesContract.State) obj);
        }
    }
}
