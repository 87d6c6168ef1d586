/*
 * Captures an Unlock snapshot and a long time value and applies one of two blocking helpers to the
 * incoming state. The snapshot, the time and the current state go together to the chosen helper,
 * whose result is returned.
 */
package com.jalrivio.shared.features.connect.ui.passcode;

import kotlin.jvm.functions.Function1;

// Runs one of the unlock blocking timer reducers, selected by lambdaId.
public final class PasscodeUnlockTimerReducer implements Function1 {
    public final int lambdaId;
    public final PasscodeContract.State.Unlock unlock;
    /**
     * Passed on without checks or conversion, so zero or negative values reach the helper
     * unchanged.
     */
    public final long time;

    public PasscodeUnlockTimerReducer(PasscodeContract.State.Unlock unlock, long j, int i) {
        this.lambdaId = i;
        this.unlock = unlock;
        this.time = j;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                return PasscodeViewModel$createBlockedForVerificationTimer$2.blockUnlock$lambda$3$lambda$2(this.unlock, this.time, (PasscodeContract.State) obj);
            // Every id except 0 goes to setUnlockBlocked; only id 0 uses the verification timer's
            // blockUnlock helper.
            default:
                return PasscodeViewModel.setUnlockBlocked$lambda$46$lambda$45(this.unlock, this.time, (PasscodeContract.State) obj);
        }
    }
}
