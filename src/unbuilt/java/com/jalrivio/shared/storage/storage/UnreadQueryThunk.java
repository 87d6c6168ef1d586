/*
 * Defers an unread-count lookup on the captured UnreadQueriesImpl until invoke runs. Kind 0 calls
 * getUnreadCountsForDelete, kind 1 calls getUnreadCountsForMark, and any other kind calls
 * getUnreadCountsForInsert. Nothing is cached, so every invoke calls the helper again.
 */
package com.jalrivio.shared.storage.storage;

import kotlin.jvm.functions.Function0;

public final class UnreadQueryThunk
        implements Function0 {
    public final int kind;
    public final UnreadQueriesImpl instance;

    public UnreadQueryThunk(UnreadQueriesImpl instance, int kind) {
        this.kind = kind;
        this.instance = instance;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return UnreadQueriesImpl.getUnreadCountsForDelete(instance);

            case 1:
                return UnreadQueriesImpl.getUnreadCountsForMark(instance);

            default:
                return UnreadQueriesImpl.getUnreadCountsForInsert(instance);
        }
    }
}
