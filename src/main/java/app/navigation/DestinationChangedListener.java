/*
 * Single-method callback that receives the NavController, the destination it moved to and that
 * destination's argument Bundle.
 */
package app.navigation;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import android.os.Bundle;

public interface DestinationChangedListener {

    void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments);
}
