/*
 * Captures an Unlock state and a code string and applies one of two unlock helpers to the incoming
 * state. Each call passes snapshot, code and current state together, and the helper's result is
 * returned.
 */
package com.jalrivio.shared.features.connect.ui.passcode;

import kotlin.jvm.functions.Function1;

// Runs one of the unlock input reducers, selected by lambdaId.
public final class PasscodeUnlockInputReducer implements Function1 {
    public final int lambdaId;
    public final PasscodeContract.State.Unlock unlock;
    /**
     * The entered or rejected code, depending on the branch; the same value is used on every call.
     */
    public final String code;

    public PasscodeUnlockInputReducer(PasscodeContract.State.Unlock unlock, String str, int i) {
        this.lambdaId = i;
        this.unlock = unlock;
        this.code = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                return PasscodeViewModel.setUnlockCode$lambda$30$lambda$29(this.unlock, this.code, (PasscodeContract.State) obj);
            // Any id other than 0 runs the wrong-passcode helper, which receives the same captured
            // code that id 0 would store as input.
            default:
                return PasscodeViewModel.setUnlockPasscodeWrong$lambda$78$lambda$67$lambda$65(this.unlock, this.code, (PasscodeContract.State) obj);
        }
    }
}
