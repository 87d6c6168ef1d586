/*
 * Turns a home screen action into a no-argument function. It stores the current state and the
 * event callback, and when invoked it calls one of six HomeScreenKt handlers with both; the
 * selector, fixed at construction, picks the handler.
 */
package com.jalrivio.android.home;

import com.jalrivio.shared.features.home.ui.HomeContract;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HomeActionLambda implements Function0 {
    public final Function1 onEvent;
    public final HomeContract.State state;
    // Chooses which home screen action runs
    public final int selector;

    public HomeActionLambda(HomeContract.State state, Function1 onEvent, int selector) {
        this.selector = selector;
        this.state = state;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        // Each handler receives the same two stored values, so the selector is the only thing that
        // makes two instances behave differently.
        switch (this.selector) {
            case 4: {
                return HomeScreenKt.onRowClick(this.state, this.onEvent);
            }
            case 3: {
                return HomeScreenKt.onCardClick(this.state, this.onEvent);
            }
            case 2: {
                return HomeScreenKt.onButtonClick(this.state, this.onEvent);
            }
            case 1: {
                return HomeScreenKt.onItemClick(this.state, this.onEvent);
            }
            case 0: {
                return HomeScreenKt.onActionClick(this.state, this.onEvent);
            }
            // Any selector other than 0 to 4, such as 5 or -1, runs onIconClick.
            default: {
                return HomeScreenKt.onIconClick(this.state, this.onEvent);
            }
        }
    }
}
