/*
 * Adapts an existing Lifecycle into a LifecycleOwner: getLifecycle returns the instance passed to
 * the constructor.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleOwnerImpl implements LifecycleOwner {
	public final Lifecycle lifecycleRegistry;

	public LifecycleOwnerImpl(Lifecycle lifecycleRegistry) {
		this.lifecycleRegistry = lifecycleRegistry;
	}

	@Override
	public final Lifecycle getLifecycle() {
		return lifecycleRegistry;
	}
}
