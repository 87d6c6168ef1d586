/*
 * One-argument handler for register-screen actions whose stored target has a different type for
 * each kind: kinds 0 and 1 expect an m2_2 and forward it with the m0_2 argument to the referral or
 * password keyboard-done routine, while any other kind expects a RegisterViewModel and forwards an
 * AppleSignInArgument.
 */
package com.jalrivio.android.connect.register;

import com.jalrivio.shared.domain.navigation.webView.AppleSignInArgument;
import com.jalrivio.shared.features.connect.ui.register.RegisterViewModel;

import h3.m2_2;

import kotlin.jvm.functions.Function1;

import ui.compose.m0_2;

public final class RegisterCallbackAdapter implements Function1 {
    public final Object target;
    // Selects which of the merged lambda bodies this instance runs.
    public final int kind;

    /**
     * The target is stored as Object without a check, so pairing a target with the wrong kind
     * fails with ClassCastException only when invoke runs.
     */
    public RegisterCallbackAdapter(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0:
                return RegisterScreenKt.referralKeyboardDone((m2_2) this.target, (m0_2) o);

            case 1:
                return RegisterScreenKt.passwordKeyboardDone((m2_2) this.target, (m0_2) o);

            default:
                return RegisterScreenKt.onAppleSignInResult((RegisterViewModel) this.target, (AppleSignInArgument) o);

        }
    }
}
