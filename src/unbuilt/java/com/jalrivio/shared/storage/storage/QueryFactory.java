/*
 * Defers collecting a query set from a captured owner. Kind 0 casts the owner to
 * CryptoQueriesImpl, kind 1 to CurrencyQueriesImpl, and any other kind to
 * PaymentMethodQueriesImpl. The cast happens only on invoke, so an owner of the wrong class fails
 * then with ClassCastException.
 */
package com.jalrivio.shared.storage.storage;

import kotlin.jvm.functions.Function0;

public final class QueryFactory
        implements Function0 {
    public final int kind;
    public final queries.QueryOwner sourceQueries;

    public QueryFactory(queries.QueryOwner sourceQueries, int kind) {
        this.kind = kind;
        this.sourceQueries = sourceQueries;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return CryptoQueriesImpl.allQueries((CryptoQueriesImpl) sourceQueries);

            case 1:
                return CurrencyQueriesImpl.allQueries((CurrencyQueriesImpl) sourceQueries);

            default:
                return PaymentMethodQueriesImpl.combineQueries((PaymentMethodQueriesImpl) sourceQueries);
        }
    }
}
