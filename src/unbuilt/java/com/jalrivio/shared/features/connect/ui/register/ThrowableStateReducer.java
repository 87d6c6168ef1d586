/*
 * Carries a caught Throwable into a register State update: invoke passes the stored error and the
 * incoming State to the register, social sign-in or finalize-login error reducer picked by the
 * selector.
 */
package com.jalrivio.shared.features.connect.ui.register;

import kotlin.jvm.functions.Function1;

public final class ThrowableStateReducer implements Function1 {
    public final int classId;
    public final Throwable error;

    public ThrowableStateReducer(Throwable th, int i) {
        this.classId = i;
        this.error = th;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Selector 0 is the register-flow error and 1 is the social sign-in error. Every other
        // value ends in the finalize-login error reducer.
        switch (this.classId) {
            case 0:
                return RegisterViewModel$handleRegister$1.markRegisterError(this.error, (RegisterContract.State) obj);
            case 1:
                return RegisterViewModel.reduceSocialSignInError(this.error, (RegisterContract.State) obj);
            default:
                return RegisterViewModel.reduceFinalizeLoginError(this.error, (RegisterContract.State) obj);
        }
    }
}
