/*
 * Keeps StateListener subscribers in a copy-on-write set and the latest state in a volatile field.
 */
package listeners;

import androidx.core.view.MenuHost;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerRegistry {
    public final CopyOnWriteArraySet<StateListener> listeners = new CopyOnWriteArraySet();
    public volatile MenuHost currentState;
}
