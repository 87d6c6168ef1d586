/*
 * Captures a PasscodeContract.State and a BiometricsState and applies one of two biometrics
 * helpers to the state passed in. The helper receives the captured state, the biometrics value and
 * the incoming state, and its return value is the result.
 */
package com.jalrivio.shared.features.connect.ui.passcode;

import kotlin.jvm.functions.Function1;

// Runs one of the biometrics state reducers, selected by lambdaId.
public final class PasscodeBiometricsReducer implements Function1 {
    public final int lambdaId;
    public final PasscodeContract.BiometricsState biometricsState;
    /**
     * Its declared type is the general State, but id 0 requires it to actually be a State.Unlock.
     */
    public final PasscodeContract.State state;

    public PasscodeBiometricsReducer(PasscodeContract.State state, PasscodeContract.BiometricsState biometricsState, int i) {
        this.lambdaId = i;
        this.state = state;
        this.biometricsState = biometricsState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                // Casting the captured state to Unlock happens on each call, so a Create state
                // paired with id 0 fails only at invoke time.
                return PasscodeViewModel$createBlockedForVerificationTimer$3.setUnlockUnblocked$lambda$6$lambda$5((PasscodeContract.State.Unlock) this.state, this.biometricsState, (PasscodeContract.State) obj);
            default:
                // Here the captured state is passed without a cast, so any State subtype is
                // accepted.
                return PasscodeViewModel.setUnlockBiometrics$lambda$88$lambda$87$lambda$86$lambda$85(this.state, this.biometricsState, (PasscodeContract.State) obj);
        }
    }
}
