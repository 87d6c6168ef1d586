/*
 * Caches the first value a delegate provider produces and returns that value from every later get.
 * of wraps a DelegateProvider unless it is already a ScopedProvider, and seeds instance with the
 * UNINITIALIZED sentinel. get fills instance while holding this object's monitor and then drops
 * the delegate. Both fields are volatile, so a thread that reads them outside the lock sees a
 * fully published value.
 */
package app.di;

import inject.Provider;

public final class ScopedProvider implements Provider {
    /**
     * Sentinel that no delegate result can equal, so a null result is still cached like any other
     * value.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Object instance;
    public volatile DelegateProvider delegate;

    /**
     * Wraps the given provider in a {@code ScopedProvider}, if the given provider is not an instance
     * of {@code ScopedProvider}.
     */
    public static Provider of(DelegateProvider delegate) {
        // The Object cast lets this instanceof compile, since the final ScopedProvider does not
        // implement DelegateProvider; a provider that is already scoped is returned unchanged.
        if ((Object) delegate instanceof ScopedProvider) {
            return delegate;
        }
        ScopedProvider provider = new ScopedProvider();
        provider.instance = UNINITIALIZED;
        provider.delegate = delegate;
        return provider;
    }

    // Double-checked locking: the delegate is queried once, then released
    @Override
    public Object get() {
        Object currentInstance = instance;
        if (currentInstance == UNINITIALIZED) {
            synchronized (this) {
                currentInstance = instance;
                if (currentInstance == UNINITIALIZED) {
                    currentInstance = delegate.get();
                    // delegate.get may call back into this provider on the same thread, because
                    // the monitor is reentrant, so instance can already be set; if it holds a
                    // different value, a cycle produced two results.
                    Object currentInstance2 = instance;
                    if (currentInstance2 != UNINITIALIZED && currentInstance2 != currentInstance) {
                        throw new IllegalStateException("Scoped provider was invoked " +
                                "recursively returning different results: "
                                + currentInstance2 + " & " + currentInstance + ". This is likely " +
                                "due to a circular dependency.");
                    }
                    instance = currentInstance;
                    delegate = null;
                }
            }
        }
        return currentInstance;
    }
}
