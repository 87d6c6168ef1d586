/*
 * Defers a call on the captured ListingQueriesImpl until invoke runs. Kind 0 collects the queries
 * for removal and any other kind those for insertion, which is the reverse of AuthSessionThunk's
 * numbering.
 */
package com.jalrivio.shared.storage.storage;

import kotlin.jvm.functions.Function0;

public final class ListingQueryThunk
        implements Function0 {
    public final int kind;
    public final ListingQueriesImpl instance;

    public ListingQueryThunk(ListingQueriesImpl instance, int kind) {
        this.kind = kind;
        this.instance = instance;
    }

    @Override
    public Object invoke() {
        int selector = kind;

        switch (selector) {
            case 0:
                return ListingQueriesImpl.collectQueriesForRemoval(instance);

            default:
                return ListingQueriesImpl.collectQueriesForInsert(instance);
        }
    }
}
