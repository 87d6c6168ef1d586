/*
 * Shared supplier that, on every call, builds a new n2.y from the long that n2.h0_2.c derives from
 * a fixed int.
 */
package ui.compose;

import kotlin.jvm.functions.Function0;

public final class DefaultDurationSupplier implements Function0 {

    public static final DefaultDurationSupplier INSTANCE = new DefaultDurationSupplier();

    public DefaultDurationSupplier() {
    }

    @Override
    public Object invoke() {
        int i = 1308617531;
        long c = n2.h0_2.c(i);
        return new n2.y(c);
    }
}
