package app.navigation;

import android.os.Bundle;

public interface DestinationChangedListener {

    /**
     * Receives the controller, the new destination and that destination's arguments.
     */
    void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments);
}
