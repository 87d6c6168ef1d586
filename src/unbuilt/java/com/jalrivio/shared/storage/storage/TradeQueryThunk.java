/*
 * Defers a call on the captured TradeQueriesImpl until invoke runs. Kind 0 collects trades for a
 * read change, 1 for remove-all, 2 for a state change, 3 for read-all, and any other kind for
 * insert. Kinds from 4 upward and negative kinds all reach the insert branch.
 */
package com.jalrivio.shared.storage.storage;

import kotlin.jvm.functions.Function0;

public final class TradeQueryThunk
        implements Function0 {
    public final int kind;
    public final TradeQueriesImpl instance;

    public TradeQueryThunk(TradeQueriesImpl instance, int kind) {
        this.kind = kind;
        this.instance = instance;
    }

    @Override
    public Object invoke() {
        int selector = kind;

        switch (selector) {
            case 0:
                return TradeQueriesImpl.allTradesForReadChange(instance);

            case 1:
                return TradeQueriesImpl.allTradesForRemoveAll(instance);

            case 2:
                return TradeQueriesImpl.allTradesForStateChange(instance);

            case 3:
                return TradeQueriesImpl.allTradesForReadAll(instance);

            default:
                return TradeQueriesImpl.allTradesForInsert(instance);
        }
    }
}
