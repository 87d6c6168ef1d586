/*
 * Creates, once and on first access to the class, a CompositionLocal whose factory is
 * ConstantSupplier code 0.
 */
package app.coroutine;

import composeUi.CompositionLocal;

public abstract class EmptyProviderHolder {
    public static final CompositionLocal provider;

    static {
        final ConstantSupplier constantSupplier = new ConstantSupplier(0);
        provider = new CompositionLocal(constantSupplier);
    }
}
