/*
 * Maps one result row through a captured twelve-argument TradeEntity builder. Kind 0 uses
 * TradeQueriesImpl.mapPageRow and any other kind uses mapChangedRow, the same page and changed
 * split as in TradeEntityFunction12.
 */
package com.jalrivio.shared.storage.storage;

import kotlin.jvm.functions.Function1;

public final class TradeQueryMapper
        implements Function1 {
    public final int kind;
    public final functions.TwelveArgFunction function;

    public TradeQueryMapper(functions.TwelveArgFunction function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public Object invoke(Object row) {
        switch (kind) {
            case 0:
                return TradeQueriesImpl.mapPageRow(function, (sql.SqlContext) row);

            default:
                return TradeQueriesImpl.mapChangedRow(function, (sql.SqlContext) row);
        }
    }
}
