/*
 * Lets one Function1 type stand for three EmailVerifyContract.State reducers. The value captured
 * at construction and the incoming state are passed together to a static EmailVerifyViewModel
 * helper, and its return value is the new state.
 */
package com.jalrivio.shared.features.connect.ui.emailVerify;

import kotlin.jvm.functions.Function1;

// Runs one of the email verification state reducers, selected by lambdaId.
public final class EmailVerifyStateReducer implements Function1 {
    public final int lambdaId;
    /**
     * Its runtime type must match lambdaId: an EmailVerifyViewModel for 0, a String for 1, a
     * Throwable for anything else. A mismatch throws ClassCastException only when invoke runs, not
     * at construction.
     */
    public final Object captured;

    public EmailVerifyStateReducer(Object obj, int i) {
        this.lambdaId = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                return EmailVerifyViewModel$startCountDown$2.invoke$lambda$1((EmailVerifyViewModel) this.captured, (EmailVerifyContract.State) obj);
            case 1:
                return EmailVerifyViewModel.onCodeChanged$lambda$13$lambda$0((String) this.captured, (EmailVerifyContract.State) obj);
            default:
                return EmailVerifyViewModel.verifyCode$lambda$18$lambda$0((Throwable) this.captured, (EmailVerifyContract.State) obj);
        }
    }
}
