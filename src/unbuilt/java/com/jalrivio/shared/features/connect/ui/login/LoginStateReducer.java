/*
 * Binds a text value, a boolean and an id into a function over a login or register screen state.
 * Each call hands text, flag and the incoming state, in that order, to one static input-change
 * helper and returns the state it builds.
 */
package com.jalrivio.shared.features.connect.ui.login;

import com.jalrivio.shared.features.connect.ui.register.RegisterContract;
import com.jalrivio.shared.features.connect.ui.register.RegisterViewModel;

import kotlin.jvm.functions.Function1;

// Runs one of the login or register input reducers, selected by lambdaId.
public final class LoginStateReducer implements Function1 {
    public final int lambdaId;
    /**
     * Passed through unchanged to every helper. Its meaning is decided by the helpers, not here.
     */
    public final boolean flag;
    public final String text;

    /**
     * The parameter order is id, text, flag, which differs from the order the fields are declared
     * in, so callers must follow this signature.
     */
    public LoginStateReducer(int i, String str, boolean z) {
        this.lambdaId = i;
        this.text = str;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            // Ids 0–2 expect a LoginContract.State and ids 3 onward a RegisterContract.State.
            // Passing the other screen's state throws ClassCastException.
            case 0:
                return LoginViewModel.onEmailChanged$lambda$3(this.text, this.flag, (LoginContract.State) obj);
            case 1:
                return LoginViewModel.onPasswordChanged$lambda$7(this.text, this.flag, (LoginContract.State) obj);
            case 2:
                return LoginViewModel.onTwoFactorAuthCodeChanged$lambda$11(this.text, this.flag, (LoginContract.State) obj);
            case 3:
                return RegisterViewModel.onEmailChanged$lambda$3(this.text, this.flag, (RegisterContract.State) obj);
            // Ids 4, 5, −1 and any other unmatched value all run the register password helper.
            default:
                return RegisterViewModel.onPasswordChanged$lambda$7(this.text, this.flag, (RegisterContract.State) obj);
        }
    }
}
