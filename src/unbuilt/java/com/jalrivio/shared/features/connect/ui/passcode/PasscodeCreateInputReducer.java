/*
 * Captures a State.Create snapshot and a code string, then applies one of four passcode-creation
 * helpers to the incoming state. Each helper gets the snapshot, the code and the current state,
 * and the helper's return value is the result.
 */
package com.jalrivio.shared.features.connect.ui.passcode;

import kotlin.jvm.functions.Function1;

// Runs one of the passcode creation input reducers, selected by lambdaId.
public final class PasscodeCreateInputReducer implements Function1 {
    public final int lambdaId;
    public final PasscodeContract.State.Create create;
    /**
     * The same string goes to every branch, whether the helper treats it as the first code, the
     * retyped code or a digit-built code.
     */
    public final String code;

    public PasscodeCreateInputReducer(PasscodeContract.State.Create create, String str, int i) {
        this.lambdaId = i;
        this.create = create;
        this.code = str;
    }

    @Override
    public final Object invoke(Object obj) {
        // Id 0 updates the retyped flag, 1 the code, 2 the retyped code, and any other id,
        // including 3, builds the code from a digit.
        switch (this.lambdaId) {
            case 0:
                return PasscodeViewModel.setCreateRetyped$lambda$37$lambda$36(this.create, this.code, (PasscodeContract.State) obj);
            case 1:
                return PasscodeViewModel.setCreateCode$lambda$34$lambda$33(this.create, this.code, (PasscodeContract.State) obj);
            case 2:
                return PasscodeViewModel.setCreateRetypedCode$lambda$41$lambda$40(this.create, this.code, (PasscodeContract.State) obj);
            default:
                return PasscodeViewModel.setCreateCodeFromDigit$lambda$22$lambda$21(this.create, this.code, (PasscodeContract.State) obj);
        }
    }
}
