/*
 * Defers a query-collection call on the captured AuthSessionQueriesImpl until invoke runs. Kind 0
 * collects the queries for insertion, and any other kind collects those for removal.
 */
package com.jalrivio.shared.storage.storage;

import kotlin.jvm.functions.Function0;

public final class AuthSessionThunk
        implements Function0 {
    public final int kind;
    public final AuthSessionQueriesImpl instance;

    public AuthSessionThunk(AuthSessionQueriesImpl instance, int kind) {
        this.kind = kind;
        this.instance = instance;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return AuthSessionQueriesImpl.collectQueriesForInsert(instance);

            default:
                return AuthSessionQueriesImpl.collectQueriesForRemoval(instance);
        }
    }
}
