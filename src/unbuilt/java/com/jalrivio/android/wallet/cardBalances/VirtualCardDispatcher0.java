/*
 * Wraps a Function0 together with a case number. When invoked with no arguments, it hands that
 * same block to one of nine named action functions across the create-card component, the virtual
 * card and the warning and OTP dialogs.
 */
package com.jalrivio.android.wallet.cardBalances;

import kotlin.jvm.functions.Function0;

public final class VirtualCardDispatcher0 implements Function0 {
    public final int caseIndex;
    public final Function0 block;

    /**
     * Cases 0 to 7 map to fixed targets. Any other value, whether 8, 42 or negative, falls to
     * VirtualCardTerminateWarningDialogKt.invokeSecondAction.
     */
    public VirtualCardDispatcher0(int i, Function0 function0) {
        this.caseIndex = i;
        this.block = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return CreateVirtualCardComponentKt.invokeFirstAction(block);
            case 1:
                return CreateVirtualCardComponentKt.invokeSecondAction(block);
            case 2:
                return VirtualCardEnable2FAWarningDialogKt.invokeDialogAction(block);
            case 3:
                return VirtualCardFreezeWarningDialogKt.invokeFirstAction(block);
            case 4:
                return VirtualCardFreezeWarningDialogKt.invokeSecondAction(block);
            case 5:
                return VirtualCardKt.invokeCardAction(block);
            case 6:
                return VirtualCardOtpDialogKt.invokeDialogAction(block);
            case 7:
                return VirtualCardTerminateWarningDialogKt.invokeFirstAction(block);
            default:
                return VirtualCardTerminateWarningDialogKt.invokeSecondAction(block);
        }
    }
}
