/*
 * Forwards each onDestinationChanged call unchanged to
 * RoutingExtensionsKt.handleDestinationChanged, with the same controller, destination and
 * arguments, and keeps no state.
 */
package com.jalrivio.android.navigation;

import android.os.Bundle;

import app.navigation.a0_2;
import app.navigation.p_2;
import app.navigation.q_2;

public final class RoutingDestinationListener implements p_2 {
   @Override
   public final void onDestinationChanged(q_2 controller, a0_2 destination, Bundle arguments) {
      RoutingExtensionsKt.handleDestinationChanged(controller, destination, arguments);
   }
}
