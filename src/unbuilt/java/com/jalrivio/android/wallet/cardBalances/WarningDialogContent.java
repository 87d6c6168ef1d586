/*
 * Holds two Function0 callbacks and a boolean. On invoke, it passes them with the cast call
 * arguments to the freeze dialog content for case 0, or to the terminate dialog content for any
 * other case.
 */
package com.jalrivio.android.wallet.cardBalances;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WarningDialogContent implements Function2 {
    public final int caseIndex;
    public final Function0 onDismiss;
    public final boolean enabled;
    public final Function0 onConfirm;

    /**
     * Both cases share one argument order, onDismiss, enabled, onConfirm, so only the trailing
     * case number changes which dialog content is built.
     */
    public WarningDialogContent(Function0 function0, boolean z, Function0 function02, int i) {
        this.caseIndex = i;
        this.onDismiss = function0;
        this.enabled = z;
        this.onConfirm = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        q1.m_2 composer = (q1.m_2) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return VirtualCardFreezeWarningDialogKt.freezeDialogContent(this.onDismiss, this.enabled, this.onConfirm, composer, intValue);
            default:
                return VirtualCardTerminateWarningDialogKt.terminateDialogContent(this.onDismiss, this.enabled, this.onConfirm, composer, intValue);
        }
    }
}
