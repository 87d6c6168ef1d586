/*
 * Calls the phone confirmation dialog again with the text, callbacks and changed value captured at
 * construction, plus the two invoke arguments. Id 0 calls the dialog function, and any other id
 * calls its content function.
 */
package com.jalrivio.android.account.phone;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class VerifyPhoneDialogLambda implements Function2 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int id;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    /**
     * Kept separate from the Integer that invoke receives, and both are passed on: this stored
     * value comes before the composer, and the per-call value comes last.
     */
    public final int changed;
    public final String text;

    public VerifyPhoneDialogLambda(String text, Function0 onConfirm, Function0 onDismiss, int changed, int id) {
        this.id = id;
        this.text = text;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.id) {
            case 0:
                m_2 need = (m_2) composer;
                int intValue = ((Integer) changedFlags).intValue();
                return VerifyPhoneConfirmationDialogKt.verifyPhoneConfirmationDialog(this.text, this.onConfirm, this.onDismiss, this.changed, need, intValue);
            default:
                m_2 need2 = (m_2) composer;
                int intValue2 = ((Integer) changedFlags).intValue();
                return VerifyPhoneConfirmationDialogKt.verifyPhoneConfirmationDialogContent(this.text, this.onConfirm, this.onDismiss, this.changed, need2, intValue2);
        }
    }
}
