/*
 * Captures one Unlock snapshot and routes the incoming PasscodeContract.State through one of eight
 * unlock helpers. Those helpers cover hiding the biometrics prompt, general updates, submitting a
 * code, session expiry, the submitted and invalid states, and two trade handlers. Each helper
 * receives the snapshot and the current state, and its return value is the new state.
 */
package com.jalrivio.shared.features.connect.ui.passcode;

import kotlin.jvm.functions.Function1;

// Runs one of the unlock state reducers, selected by lambdaId.
public final class PasscodeUnlockReducer implements Function1 {
    public final int lambdaId;
    /**
     * Shared by all eight branches and fixed at construction, so every call reuses the state as it
     * was when the function was built.
     */
    public final PasscodeContract.State.Unlock unlock;

    public PasscodeUnlockReducer(PasscodeContract.State.Unlock unlock, int i) {
        this.lambdaId = i;
        this.unlock = unlock;
    }

    @Override
    public final Object invoke(Object obj) {
        // Ids 0–5 map to the named unlock steps and 6 to the first trade handler. Id 7 and any
        // unmatched id, such as 8 or −1, run the second trade handler.
        switch (this.lambdaId) {
            case 0:
                return PasscodeViewModel.hideBiometricsPrompt$lambda$20$lambda$19(this.unlock, (PasscodeContract.State) obj);
            case 1:
                return PasscodeViewModel.updateState$lambda$23$lambda$22(this.unlock, (PasscodeContract.State) obj);
            case 2:
                return PasscodeViewModel.submitUnlockCode$lambda$42$lambda$41(this.unlock, (PasscodeContract.State) obj);
            case 3:
                return PasscodeViewModel.setUnlockSessionExpired$lambda$58$lambda$57(this.unlock, (PasscodeContract.State) obj);
            case 4:
                return PasscodeViewModel.setUnlockSubmitted$lambda$38$lambda$37(this.unlock, (PasscodeContract.State) obj);
            case 5:
                return PasscodeViewModel.setUnlockInvalid$lambda$85$lambda$81$lambda$79(this.unlock, (PasscodeContract.State) obj);
            case 6:
                return PasscodeViewModel.handleTrade$lambda$92(this.unlock, (PasscodeContract.State) obj);
            default:
                return PasscodeViewModel.handleTrade$lambda$95(this.unlock, (PasscodeContract.State) obj);
        }
    }
}
