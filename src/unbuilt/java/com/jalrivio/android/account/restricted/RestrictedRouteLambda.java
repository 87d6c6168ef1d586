/*
 * Applies one of three navigation option builders to its argument, cast to i0_2, using the stored
 * navController, and returns the builder's result. Id 0 calls the restricted-user back-stack
 * clearing, while id 1 and every other id call two different home route option builders.
 */
package com.jalrivio.android.account.restricted;

import com.jalrivio.android.home.HomeRoute;

import kotlin.jvm.functions.Function1;

import app.navigation.i0_2;
import app.navigation.q_2;

public final class RestrictedRouteLambda implements Function1 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int id;
    public final q_2 navController;

    public RestrictedRouteLambda(q_2 navController, int id) {
        this.id = id;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object builder) {
        i0_2 navOptions = (i0_2) builder;
        switch (this.id) {
            case 0:
                return RestrictedUserRoute.invokeClearBackStack(this.navController, navOptions);
            case 1:
                return HomeRoute.applyNavOptions(this.navController, navOptions);
            default:
                return HomeRoute.applyPopUpNavOptions(this.navController, navOptions);
        }
    }
}
