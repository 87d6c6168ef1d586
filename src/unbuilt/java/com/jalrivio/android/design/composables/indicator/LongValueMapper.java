/*
 * Wraps one of two long helpers as a one-argument function over boxed Long values. Selector 0
 * applies keepLongFirst, any other selector applies keepLongSecond, and the result is boxed again.
 */
package com.jalrivio.android.design.composables.indicator;

import kotlin.jvm.functions.Function1;

public final class LongValueMapper implements Function1 {
    // Selects which mapping this instance applies.
    public final int classId;

    public LongValueMapper(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        long value = ((Long) obj).longValue();
        switch (i) {
            case 0:
                return Long.valueOf(ActivityIndicatorKt$ActivityIndicator$1$1.keepLongFirst(value));
            default:
                return Long.valueOf(ActivityIndicatorKt$ActivityIndicator$1$1.keepLongSecond(value));
        }
    }
}
