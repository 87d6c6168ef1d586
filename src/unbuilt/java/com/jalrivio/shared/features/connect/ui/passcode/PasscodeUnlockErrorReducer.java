/*
 * Captures an Unlock state and a Throwable and turns the incoming state into an error state
 * through one of two helpers. Which helper runs decides whether the error is reported as a general
 * failure or as a verification failure.
 */
package com.jalrivio.shared.features.connect.ui.passcode;

import kotlin.jvm.functions.Function1;

// Runs one of the unlock error reducers, selected by lambdaId.
public final class PasscodeUnlockErrorReducer implements Function1 {
    public final int lambdaId;
    public final PasscodeContract.State.Unlock unlock;
    /**
     * Passed as is, so any Throwable subtype, or null if the caller supplies it, reaches the
     * helper.
     */
    public final Throwable error;

    public PasscodeUnlockErrorReducer(PasscodeContract.State.Unlock unlock, Throwable th, int i) {
        this.lambdaId = i;
        this.unlock = unlock;
        this.error = th;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only id 0 selects the general-error helper; every other id reports a verification error.
        switch (this.lambdaId) {
            case 0:
                return PasscodeViewModel.setUnlockOtherError$lambda$27$lambda$26(this.unlock, this.error, (PasscodeContract.State) obj);
            default:
                return PasscodeViewModel.setUnlockVerificationError$lambda$17$lambda$16(this.unlock, this.error, (PasscodeContract.State) obj);
        }
    }
}
