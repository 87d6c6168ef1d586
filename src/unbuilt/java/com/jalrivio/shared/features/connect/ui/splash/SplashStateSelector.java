/*
 * Turns a splash State into its next State by calling one of ten static reducers, covering proceed
 * and boot progress, loading and retry, and the outcomes of the permission request. An instance
 * holds only the selector passed to the constructor, so it always applies the same step.
 */
package com.jalrivio.shared.features.connect.ui.splash;

import kotlin.jvm.functions.Function1;

public final class SplashStateSelector implements Function1 {
    public final int classId;

    public SplashStateSelector(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        SplashContract.State state = (SplashContract.State) obj;
        // Cases 5 to 8 cover the permission outcomes (denied, accepted, granted, resolved). Values
        // outside 0 to 8 default to the requesting-permission reducer.
        switch (i) {
            case 0:
                return SplashViewModel$proceed$4.markProceedLoading(state);
            case 1:
                return SplashViewModel.reduceBootSucceeded(state);
            case 2:
                return SplashViewModel.reduceSucceeded(state);
            case 3:
                return SplashViewModel.reduceLoading(state);
            case 4:
                return SplashViewModel.reduceRetryLoading(state);
            case 5:
                return SplashViewModel.reducePermissionDenied(state);
            case 6:
                return SplashViewModel.reducePermissionAccepted(state);
            case 7:
                return SplashViewModel.reducePermissionGranted(state);
            case 8:
                return SplashViewModel.reducePermissionResolved(state);
            default:
                return SplashViewModel.reduceRequestingPermission(state);
        }
    }
}
