/*
 * Maps a register-screen State to a new State through one of seven static reducers, chosen by the
 * number given at construction. An instance holds only that number, so it can be passed wherever a
 * State-to-State function is expected.
 */
package com.jalrivio.shared.features.connect.ui.register;

import kotlin.jvm.functions.Function1;

public final class RegisterStateSelector implements Function1 {
    public final int classId;

    public RegisterStateSelector(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        RegisterContract.State it = (RegisterContract.State) obj;
        // Values 0 to 2 reach the register-flow reducers (loading, registered, terms not accepted)
        // and 3 to 5 reach social sign-in loading and progress clearing. Every other value,
        // negatives included, reaches the finalize-login failure reducer.
        switch (i) {
            case 0:
                return RegisterViewModel$handleRegister$1.markRegisterLoading(it);
            case 1:
                return RegisterViewModel$handleRegister$1.markRegistered(it);
            case 2:
                return RegisterViewModel$handleRegister$1.markTermsNotAccepted(it);
            case 3:
                return RegisterViewModel.reduceSocialSignInLoading(it);
            case 4:
                return RegisterViewModel.clearEventProgress(it);
            case 5:
                return RegisterViewModel.clearFinalizeLoginProgress(it);
            default:
                return RegisterViewModel.clearFinalizeLoginProgressOnFailure(it);
        }
    }
}
