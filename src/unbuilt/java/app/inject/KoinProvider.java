/*
 * Deferred Koin lookup: invoke passes the stored class, qualifier and default function to a
 * KoinJavaComponent method chosen by kind.
 */
package app.inject;

import kotlin.jvm.functions.Function0;

import org.koin.core.qualifier.Qualifier;
import org.koin.java.KoinJavaComponent;

public final class KoinProvider implements Function0 {

    public final int kind;

    public final Class clazz;

    /**
     * Qualifier and default are passed through unchanged, null included.
     */
    public final Qualifier qualifier;

    public final Function0 defaultValue;

    public KoinProvider(Class clazz, Qualifier qualifier,
            Function0 defaultValue, int kind) {
        this.kind = kind;
        this.clazz = clazz;
        this.qualifier = qualifier;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls KoinJavaComponent.b and every other kind calls KoinJavaComponent.a, both
        // with the same three arguments. Each call to invoke performs a new call, and nothing is
        // cached here.
        switch (kind) {
            case 0: {
                final Qualifier qualifier = this.qualifier;
                final Function0 defaultValue = this.defaultValue;
                return KoinJavaComponent.b(clazz, qualifier, defaultValue);
            }
            default: {
                final Qualifier qualifier = this.qualifier;
                final Function0 defaultValue = this.defaultValue;
                return KoinJavaComponent.a(clazz, qualifier, defaultValue);
            }
        }
    }
}
