/*
 * Callback interface that is handed a MenuHost state through onStateChanged.
 */
package listeners;

import androidx.core.view.MenuHost;

public interface StateListener {

    void onStateChanged(MenuHost state);
}
