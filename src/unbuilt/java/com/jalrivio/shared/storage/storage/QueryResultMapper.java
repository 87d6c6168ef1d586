/*
 * Binds the arguments of one prepared query into a SqlCursor by casting the captured query to its
 * concrete class and calling that class's static binder. Twelve branches cover crypto, currency,
 * listing page, payment method and trade queries, and each kind expects exactly one query class.
 * The query is fixed at construction while the cursor arrives with each call, so one instance can
 * be invoked with a fresh cursor each time.
 */
package com.jalrivio.shared.storage.storage;

import kotlin.jvm.functions.Function1;

import sql.SqlCursor;

public final class QueryResultMapper
        implements Function1 {
    public final int kind;
    /**
     * Typed only as Query, but its concrete class must match kind. The cast happens in invoke, so
     * a mismatch throws ClassCastException there rather than at construction.
     */
    public final queries.Query query;

    public QueryResultMapper(queries.Query query, int kind) {
        this.kind = kind;
        this.query = query;
    }

    @Override
    public Object invoke(Object cursor) {
        switch (kind) {
            case 0:
                return CryptoQueriesImpl.FindByIdQuery.bindId((CryptoQueriesImpl.FindByIdQuery) query, (SqlCursor) cursor);

            case 1:
                return CryptoQueriesImpl.FindBySymbolQuery.bindSymbol((CryptoQueriesImpl.FindBySymbolQuery) query, (SqlCursor) cursor);

            case 2:
                return CurrencyQueriesImpl.FindByIdQuery.bindId((CurrencyQueriesImpl.FindByIdQuery) query, (SqlCursor) cursor);

            case 3:
                return ListingQueriesImpl.GetPageCryptoSortedQuery.bindArguments((ListingQueriesImpl.GetPageCryptoSortedQuery) query, (SqlCursor) cursor);

            case 4:
                return ListingQueriesImpl.GetPageLimitSortedQuery.bindArguments((ListingQueriesImpl.GetPageLimitSortedQuery) query, (SqlCursor) cursor);

            case 5:
                return ListingQueriesImpl.GetPageMarginSortedBuyQuery.bindArguments((ListingQueriesImpl.GetPageMarginSortedBuyQuery) query, (SqlCursor) cursor);

            case 6:
                return ListingQueriesImpl.GetPageMarginSortedSellQuery.bindArguments((ListingQueriesImpl.GetPageMarginSortedSellQuery) query, (SqlCursor) cursor);

            case 7:
                return ListingQueriesImpl.GetPagePaymentSortedQuery.bindArguments((ListingQueriesImpl.GetPagePaymentSortedQuery) query, (SqlCursor) cursor);

            case 8:
                return ListingQueriesImpl.GetPageRecentSortedQuery.bindArguments((ListingQueriesImpl.GetPageRecentSortedQuery) query, (SqlCursor) cursor);

            case 9:
                return PaymentMethodQueriesImpl.FindByIdQuery.bindQueryId((PaymentMethodQueriesImpl.FindByIdQuery) query, (SqlCursor) cursor);

            case 10:
                return TradeQueriesImpl.FindInsertedQuery.bindInsertedArgs((TradeQueriesImpl.FindInsertedQuery) query, (SqlCursor) cursor);

            default:
                // Reached by kind 11 and by every unlisted value, each of which must carry a
                // TradeQueriesImpl.GetPageQuery.
                return TradeQueriesImpl.GetPageQuery.bindPageArgs((TradeQueriesImpl.GetPageQuery) query, (SqlCursor) cursor);
        }
    }
}
