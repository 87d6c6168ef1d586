/*
 * Defers a list call on the captured TagsQueriesImpl until invoke runs. Kind 0 calls removeAllList
 * and every other kind calls getAllList, and nothing is produced before that.
 */
package com.jalrivio.shared.storage.storage;

import kotlin.jvm.functions.Function0;

public final class TagsQueryThunk
        implements Function0 {
    public final int kind;
    public final TagsQueriesImpl instance;

    public TagsQueryThunk(TagsQueriesImpl instance, int kind) {
        this.kind = kind;
        this.instance = instance;
    }

    @Override
    public Object invoke() {
        int selector = kind;

        switch (selector) {
            case 0:
                return TagsQueriesImpl.removeAllList(instance);

            default:
                return TagsQueriesImpl.getAllList(instance);
        }
    }
}
