/*
 * Maps one result row by casting it to SqlContext and passing it to a reader. Kinds 0 and 1 use
 * AuthSessionQueriesImpl's authentication mappers, kind 2 uses TradeQueriesImpl.readInsertedId,
 * and any other kind uses UnreadQueriesImpl.readUnreadCount.
 */
package com.jalrivio.shared.storage.storage;

import kotlin.jvm.functions.Function1;

public final class TransactionRowMapper
        implements Function1 {
    public final int kind;

    public TransactionRowMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object row) {
        int selector = kind;
        // The cast runs before the switch, so an argument that is not a SqlContext fails for every
        // kind.
        sql.SqlContext input = (sql.SqlContext) row;

        switch (selector) {
            case 0:
                return AuthSessionQueriesImpl.mapUnderAuthentication(input);

            case 1:
                return AuthSessionQueriesImpl.mapAuthenticationRequested(input);

            case 2:
                return TradeQueriesImpl.readInsertedId(input);

            default:
                return UnreadQueriesImpl.readUnreadCount(input);
        }
    }
}
