/*
 * Applies one stored register-screen event to a State given later: the constructor fixes the event
 * and a selector, and invoke passes both to a static RegisterViewModel reducer.
 */
package com.jalrivio.shared.features.connect.ui.register;

import kotlin.jvm.functions.Function1;

public final class EventStateReducer implements Function1 {
    public final int classId;
    public final RegisterContract.Event event;

    public EventStateReducer(RegisterContract.Event event, int i) {
        this.classId = i;
        this.event = event;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Selector 0 means terms accepted, and any other value goes to the social sign-in error
        // reducer. The stored event must match the chosen case, or the cast throws
        // ClassCastException.
        switch (this.classId) {
            case 0:
                return RegisterViewModel.reduceTermsAccepted((RegisterContract.Event.OnTermsAccepted) this.event, (RegisterContract.State) obj);
            default:
                return RegisterViewModel.reduceSocialSignInEventError((RegisterContract.Event.SocialSignInError) this.event, (RegisterContract.State) obj);
        }
    }
}
