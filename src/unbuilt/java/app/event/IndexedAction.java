package app.event;

import app.event.data.EventData;

/**
 * Abstract event action holding a fixed priority and flags; subclasses implement dispatch for each
 * event's data.
 */
public abstract class IndexedAction {
	public final int priority;
	public final int flags;

	public IndexedAction(int priority, int flags) {
		this.priority = priority;
		this.flags = flags;
	}

	public abstract void dispatch(EventData data);
}
