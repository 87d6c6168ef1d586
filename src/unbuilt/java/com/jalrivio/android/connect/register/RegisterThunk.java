/*
 * No-argument action that gives the one stored holder to the register screen's referral-section
 * toggle routine for kind 0, or to its date picker dismiss routine for any other kind.
 */
package com.jalrivio.android.connect.register;

import kotlin.jvm.functions.Function0;

import q1.b1_2;

public final class RegisterThunk implements Function0 {
    public final b1_2 holder;
    // Selects which of the merged lambda bodies this instance runs.
    public final int kind;

    /**
     * The holder is kept for the life of the instance, so every invoke works on the same one.
     */
    public RegisterThunk(b1_2 holder, int i) {
        this.kind = i;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return RegisterScreenKt.toggleReferralSection(this.holder);
            default:
                return RegisterScreenKt.dismissDatePicker(this.holder);
        }
    }
}
