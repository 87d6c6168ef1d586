/*
 * Forwards a three-argument call to one of two phone verification label builders, given the stored
 * state plus the cast scope, the second argument and the unboxed Integer. Id 0 picks the submit
 * button label, and any other id picks the resend label.
 */
package com.jalrivio.android.account.phone;

import com.jalrivio.shared.features.account.ui.phone.PhoneVerificationContract;

import q0.c2_2;

import q1.m_2;

import wh.n;

public final class PhoneVerificationScopeLambda implements n {
    // Selects which of the merged lambda bodies this instance runs.
    public final int id;
    public final PhoneVerificationContract.State state;

    public PhoneVerificationScopeLambda(PhoneVerificationContract.State state, int id) {
        this.id = id;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // A null third argument throws here for either id.
        int intValue = ((Integer) changed).intValue();
        c2_2 DropdownButton = (c2_2) scope;
        m_2 need = (m_2) composer;
        switch (this.id) {
            case 0:
                return PhoneVerificationScreenKt.submitButtonLabel(this.state, DropdownButton, need, intValue);
            default:
                return PhoneVerificationScreenKt.resendSmsLabel(this.state, DropdownButton, need, intValue);
        }
    }
}
