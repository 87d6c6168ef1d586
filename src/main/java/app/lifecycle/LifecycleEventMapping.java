/*
 * Builds a lookup table from lifecycle event ordinal to a small case number, so a switch can
 * branch on start, stop, resume and pause; every other event maps to 0.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMapping {
	public static final int[] $EnumSwitchMapping$0;

	static {
		int[] mapping = new int[Lifecycle.Event.values().length];
		try {
			mapping[Lifecycle.Event.ON_START.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[Lifecycle.Event.ON_STOP.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		$EnumSwitchMapping$0 = mapping;
	}
}
