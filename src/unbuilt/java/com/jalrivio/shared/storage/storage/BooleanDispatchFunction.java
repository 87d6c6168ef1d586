/*
 * Passes the captured boolean, together with the cursor argument, to an AuthSessionQueriesImpl
 * static. Kind 0 calls update and every other kind calls setHidden.
 */
package com.jalrivio.shared.storage.storage;

import kotlin.jvm.functions.Function1;

import sql.SqlCursor;

public final class BooleanDispatchFunction
        implements Function1 {
    public final int kind;
    public final boolean value;

    public BooleanDispatchFunction(boolean value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke(Object cursor) {
        switch (kind) {
            case 0:
                return AuthSessionQueriesImpl.update(value, (SqlCursor) cursor);

            default:
                return AuthSessionQueriesImpl.setHidden(value, (SqlCursor) cursor);
        }
    }
}
