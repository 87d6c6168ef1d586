/*
 * Passes the captured string, with the SqlCursor argument, to an UnreadQueriesImpl helper. Kind 0
 * calls bindMarkedTradeId and any other kind calls bindTradeId.
 */
package com.jalrivio.shared.storage.storage;

import kotlin.jvm.functions.Function1;

import sql.SqlCursor;

public final class UnreadQueryFactory
        implements Function1 {
    public final int kind;
    /**
     * The same string goes to either helper, and only kind decides which one receives it.
     */
    public final String value;

    public UnreadQueryFactory(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke(Object sqlCursor) {
        switch (kind) {
            case 0:
                return UnreadQueriesImpl.bindMarkedTradeId(value, (SqlCursor) sqlCursor);

            default:
                return UnreadQueriesImpl.bindTradeId(value, (SqlCursor) sqlCursor);
        }
    }
}
