/*
 * Keeps a single g.m_2 value and, on each zero-argument call, hands it to one of three launch
 * functions chosen by the constructor's int. Kind 0 uses the attachment request and kind 1 the
 * attachment picker request. Any other value uses the inform content launch.
 */
package com.jalrivio.android.trade.open.sheets;

import com.jalrivio.android.account.verification.session.inform.InformContentKt;

import g.m_2;

import kotlin.jvm.functions.Function0;

public final class InformSheetLambda implements Function0 {
    // selects the lambda body run by invoke
    public final int kind;

    public InformSheetLambda(m_2 launcher, int i) {
        this.kind = i;
        this.state = launcher;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AttachmentSheetKt.launchAttachmentRequest(this.state);
            case 1:
                return AttachmentSheetKt.launchAttachmentPickerRequest(this.state);
            default:
                return InformContentKt.informContentLaunch(this.state);
        }
    }

    /**
     * All three kinds receive this same value, and invoke returns whatever the chosen function
     * returns.
     */
    public final m_2 state;
}
