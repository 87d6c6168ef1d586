/*
 * Marker type for providers that ScopedProvider.of wraps; it adds no methods to Provider.
 */
package app.di;

import inject.Provider;

public interface DelegateProvider extends Provider {
}
