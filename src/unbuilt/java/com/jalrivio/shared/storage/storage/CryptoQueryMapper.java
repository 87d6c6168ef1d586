/*
 * Maps one result row to an entity by passing the row and a captured five-argument function, such
 * as a CryptoQueryFunction5, to a CryptoQueriesImpl row mapper. Kind 0 maps id-lookup rows, kind 1
 * symbol-lookup rows, and any other kind full-list rows.
 */
package com.jalrivio.shared.storage.storage;

import kotlin.jvm.functions.Function1;

public final class CryptoQueryMapper
        implements Function1 {
    public final int kind;
    public final functions.InvokeFive function;

    public CryptoQueryMapper(functions.InvokeFive function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public Object invoke(Object row) {
        switch (kind) {
            case 0:
                return CryptoQueriesImpl.mapByIdRow(function, (sql.SqlContext) row);

            case 1:
                return CryptoQueriesImpl.mapBySymbolRow(function, (sql.SqlContext) row);

            default:
                return CryptoQueriesImpl.mapAllRow(function, (sql.SqlContext) row);
        }
    }
}
