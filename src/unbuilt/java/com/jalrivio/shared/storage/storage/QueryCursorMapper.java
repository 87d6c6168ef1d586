/*
 * Maps one result row by handing the row and a captured three-argument function to a row mapper.
 * Kinds 0 and 1 go to CurrencyQueriesImpl, kinds 2 and 3 to PaymentMethodQueriesImpl, and any
 * other kind to TagsQueriesImpl. The numbering lines up with CurrencyQueryFunction3, so the same
 * kind there picks the matching entity factory.
 */
package com.jalrivio.shared.storage.storage;

import kotlin.jvm.functions.Function1;

public final class QueryCursorMapper
        implements Function1 {
    public final int kind;
    public final functions.Function3 function;

    /**
     * Takes kind first, the reverse of the other mappers' constructor order.
     */
    public QueryCursorMapper(int kind, functions.Function3 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public Object invoke(Object row) {
        int selector = kind;

        switch (selector) {
            case 0:
                return CurrencyQueriesImpl.mapAllRow(function, (sql.SqlContext) row);

            case 1:
                return CurrencyQueriesImpl.mapByIdRow(function, (sql.SqlContext) row);

            case 2:
                return PaymentMethodQueriesImpl.mapFindByIdRow(function, (sql.SqlContext) row);

            case 3:
                return PaymentMethodQueriesImpl.mapSelectAllRow(function, (sql.SqlContext) row);

            default:
                return TagsQueriesImpl.mapTagRow(function, (sql.SqlContext) row);
        }
    }
}
