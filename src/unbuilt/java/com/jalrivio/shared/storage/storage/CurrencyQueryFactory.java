/*
 * Holds three strings and, when invoked with a SqlCursor, passes them with the cursor to a helper.
 * Kind 0 calls CurrencyQueriesImpl.bindCurrency, kind 1 calls
 * PaymentMethodQueriesImpl.bindInsertArgs, and any other kind calls
 * TagsQueriesImpl.bindTagInsertArgs.
 */
package com.jalrivio.shared.storage.storage;

import kotlin.jvm.functions.Function1;

import sql.SqlCursor;

public final class CurrencyQueryFactory
        implements Function1 {
    public final int kind;
    /**
     * Every branch receives the three strings by position in this same order. Each helper sees
     * them only as its first three parameters, whatever these field names suggest.
     */
    public final String requestId;
    public final String paymentMethodId;
    public final String currencyKey;

    public CurrencyQueryFactory(String requestId, String paymentMethodId, String currencyKey, int kind) {
        this.kind = kind;
        this.requestId = requestId;
        this.paymentMethodId = paymentMethodId;
        this.currencyKey = currencyKey;
    }

    @Override
    public Object invoke(Object cursor) {
        int selector = kind;

        switch (selector) {
            case 0:
                return CurrencyQueriesImpl.bindCurrency(
                        requestId,
                        paymentMethodId,
                        currencyKey,
                        (SqlCursor) cursor);

            case 1:
                return PaymentMethodQueriesImpl.bindInsertArgs(
                        requestId,
                        paymentMethodId,
                        currencyKey,
                        (SqlCursor) cursor);

            default:
                return TagsQueriesImpl.bindTagInsertArgs(
                        requestId,
                        paymentMethodId,
                        currencyKey,
                        (SqlCursor) cursor);
        }
    }
}
