/*
 * Creates, once and on first access to the class, a CompositionLocal whose factory is
 * ConstantSupplier code 1.
 */
package app.coroutine;

import composeUi.CompositionLocal;

public abstract class OtherProviderHolder {
    public static final CompositionLocal provider;

    static {
        final ConstantSupplier constantSupplier = new ConstantSupplier(1);
        provider = new CompositionLocal(constantSupplier);
    }
}
