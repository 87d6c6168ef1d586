package listeners;

import app.activity.MenuHost;

/**
 * Callback type held in ListenerRegistry.listeners.
 */
public interface StateListener {

    void onStateChanged(MenuHost state);
}
