/*
 * Captures a single State.Create snapshot and applies one of four creation helpers to the incoming
 * state. One helper clears the inputs and the others are submit steps; the snapshot and current
 * state are passed together, and the helper's result is returned.
 */
package com.jalrivio.shared.features.connect.ui.passcode;

import kotlin.jvm.functions.Function1;

// Runs one of the passcode creation state reducers, selected by lambdaId.
public final class PasscodeCreateReducer implements Function1 {
    public final int lambdaId;
    /**
     * The snapshot is taken when the object is built. A state that changed later is still compared
     * or merged against this value.
     */
    public final PasscodeContract.State.Create create;

    public PasscodeCreateReducer(PasscodeContract.State.Create create, int i) {
        this.lambdaId = i;
        this.create = create;
    }

    @Override
    public final Object invoke(Object obj) {
        // The three submit helpers sit at ids 1, 2 and 3. Any id above 3 or below 0 also runs the
        // id 3 helper.
        switch (this.lambdaId) {
            case 0:
                return PasscodeViewModel.clearCreateInputs$lambda$4$lambda$3(this.create, (PasscodeContract.State) obj);
            case 1:
                return PasscodeViewModel.submitCreateInputs$lambda$30$lambda$28$lambda$27(this.create, (PasscodeContract.State) obj);
            case 2:
                return PasscodeViewModel.submitCreateInputs$lambda$47$lambda$46(this.create, (PasscodeContract.State) obj);
            default:
                return PasscodeViewModel.submitCreateInputs$lambda$51$lambda$50(this.create, (PasscodeContract.State) obj);
        }
    }
}
