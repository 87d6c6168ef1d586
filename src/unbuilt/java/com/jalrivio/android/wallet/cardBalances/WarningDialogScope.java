/*
 * Keeps the arguments of a warning dialog. When invoked with a q1.m_2 and an Integer, it forwards
 * them to restartFreezeWarningDialog for case 0, or to restartTerminateWarningDialog for any other
 * case.
 */
package com.jalrivio.android.wallet.cardBalances;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WarningDialogScope implements Function2 {
    public final int caseIndex;
    public final boolean enabled;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final int $changedFlags;

    /**
     * The fourth argument is the flags value and is handed on untouched, while the fifth selects
     * the dialog. For example, (true, a, b, 0, 1) reaches the terminate dialog with flags 0.
     */
    public WarningDialogScope(boolean z, Function0 function0, Function0 function02, int i, int i2) {
        this.caseIndex = i2;
        this.enabled = z;
        this.onDismiss = function0;
        this.onConfirm = function02;
        this.$changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (caseIndex) {
            case 0:
                return VirtualCardFreezeWarningDialogKt.restartFreezeWarningDialog(this.enabled, this.onDismiss, this.onConfirm, this.$changedFlags, (q1.m_2) obj, ((Integer) obj2).intValue());
            default:
                return VirtualCardTerminateWarningDialogKt.restartTerminateWarningDialog(this.enabled, this.onDismiss, this.onConfirm, this.$changedFlags, (q1.m_2) obj, ((Integer) obj2).intValue());
        }
    }
}
