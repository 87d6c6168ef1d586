/*
 * Maps one result row to a listing entity by passing the row, a captured eighteen-argument builder
 * and the owning ListingQueriesImpl to a row mapper on that class. Kind 0 maps crypto rows, 1
 * recent, 2 limit, 3 margin-buy, 4 payment, and any other kind margin-sell rows. These numbers do
 * not match those of ListingQueryFunction18.
 */
package com.jalrivio.shared.storage.storage;

import kotlin.jvm.functions.Function1;

public final class ListingQueryMapper
        implements Function1 {
    public final int kind;
    public final functions.EighteenArgFunction function;
    /**
     * This class never reads the container itself; it is passed through, beside the row, to
     * whichever row mapper runs.
     */
    public final ListingQueriesImpl container;

    public ListingQueryMapper(functions.EighteenArgFunction function, ListingQueriesImpl container, int kind) {
        this.kind = kind;
        this.function = function;
        this.container = container;
    }

    @Override
    public Object invoke(Object row) {
        int selector = kind;

        switch (selector) {
            case 0:
                return ListingQueriesImpl.mapCryptoRow(function, container, (sql.SqlContext) row);

            case 1:
                return ListingQueriesImpl.mapRecentRow(function, container, (sql.SqlContext) row);

            case 2:
                return ListingQueriesImpl.mapLimitRow(function, container, (sql.SqlContext) row);

            case 3:
                return ListingQueriesImpl.mapMarginBuyRow(function, container, (sql.SqlContext) row);

            case 4:
                return ListingQueriesImpl.mapPaymentRow(function, container, (sql.SqlContext) row);

            default:
                return ListingQueriesImpl.mapMarginSellRow(function, container, (sql.SqlContext) row);
        }
    }
}
