/*
 * Forwards a two-argument call to one of three phone verification builders: the title bar, the
 * country-code section or the resend button. Each gets the stored state and callback, plus the
 * cast first argument and the unboxed Integer. Ids 0 and 1 pick the first two, and any other id
 * picks the resend button.
 */
package com.jalrivio.android.account.phone;

import com.jalrivio.shared.features.account.ui.phone.PhoneVerificationContract;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class PhoneVerificationContentLambda implements Function2 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int id;
    public final PhoneVerificationContract.State state;
    /**
     * Passed through untouched to whichever builder runs, and invoke never calls it.
     */
    public final Function1 callback;

    public PhoneVerificationContentLambda(PhoneVerificationContract.State state, Function1 callback, int id) {
        this.id = id;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int intValue = ((Integer) changed).intValue();
        m_2 need = (m_2) composer;
        switch (this.id) {
            case 0:
                return PhoneVerificationScreenKt.titleBarContent(this.state, this.callback, need, intValue);
            case 1:
                return PhoneVerificationScreenKt.countryCodeSection(this.state, this.callback, need, intValue);
            default:
                return PhoneVerificationScreenKt.resendSmsButton(this.state, this.callback, need, intValue);
        }
    }
}
