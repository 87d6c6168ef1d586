package app.io;

import java.io.Closeable;

public final class NoOpCloseable implements Closeable {
	/**
	 * Shared instance; since close does nothing, it may be closed any number of times.
	 */
	public static final NoOpCloseable INSTANCE;
	@Override
	public final void close() {
		/* closing a no-op closeable doesn't do anything */
	}

	static {
		INSTANCE = new NoOpCloseable();
	}
}
