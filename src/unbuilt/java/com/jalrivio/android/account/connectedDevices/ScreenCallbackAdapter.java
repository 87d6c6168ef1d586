/*
 * Wraps a no-argument callback around one of fourteen screen actions. Each action receives the
 * Function1 and b1_2 pair given to the constructor. Each call to invoke selects the target by the
 * stored index and runs it again, since nothing is cached, then returns the target's result.
 */
package com.jalrivio.android.account.connectedDevices;

import com.jalrivio.android.account.phone.PhoneVerificationScreenKt;
import com.jalrivio.android.connect.splash.SplashScreenKt;
import com.jalrivio.android.listings.create.CreateListingScreenKt;
import com.jalrivio.android.trade.open.sheets.AttachmentSheetKt;
import com.jalrivio.android.wallet.cardBalances.createVirtualCard.CreateVirtualCardScreenKt;
import com.jalrivio.android.wallet.cardBalances.loadUnloadMoney.VirtualCardLoadUnloadMoneyScreenKt;
import com.jalrivio.android.wallet.withdraw.WithdrawScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import q1.b1_2;

public final class ScreenCallbackAdapter implements Function0 {
    /**
     * The same reference is handed to the target on every invocation, so any change made through
     * it is visible to later calls and to other holders of that reference.
     */
    public final b1_2 dialogHiddenState;
    public final Function1 onTriggerEffect;
    // Selects which callback this instance forwards to.
    public final int kind;

    /**
     * The parameters come in a different order from the fields: function first, then the b1_2
     * value, then the index.
     */
    public ScreenCallbackAdapter(Function1 function1, b1_2 state, int i) {
        this.kind = i;
        this.onTriggerEffect = function1;
        this.dialogHiddenState = state;
    }

    @Override
    public final Object invoke() {
        // Indices are grouped by holder: 3 to 5 CreateListingScreen, 6 and 7 AttachmentSheet, and
        // 10 onward WithdrawScreen. Renumbering a case changes which action already-created
        // instances trigger.
        switch (this.kind) {
            case 0:
                return ConnectedDevicesScreenKt.confirmLogoutDevices(this.onTriggerEffect, this.dialogHiddenState);
            case 1:
                return PhoneVerificationScreenKt.onSubmitClickedAndHide(this.onTriggerEffect, this.dialogHiddenState);
            case 2:
                return SplashScreenKt.openAppSettingsAction(this.onTriggerEffect, this.dialogHiddenState);
            case 3:
                return CreateListingScreenKt.invokeDismissBack(this.onTriggerEffect, this.dialogHiddenState);
            case 4:
                return CreateListingScreenKt.invokePrevClicked(this.onTriggerEffect, this.dialogHiddenState);
            case 5:
                return CreateListingScreenKt.invokeNextClickedWithState(this.onTriggerEffect, this.dialogHiddenState);
            case 6:
                return AttachmentSheetKt.onCameraChooserClick(this.onTriggerEffect, this.dialogHiddenState);
            case 7:
                return AttachmentSheetKt.onDocumentClick(this.onTriggerEffect, this.dialogHiddenState);
            case 8:
                return CreateVirtualCardScreenKt.invokeBackClickedAndHideDialog(this.onTriggerEffect, this.dialogHiddenState);
            case 9:
                return VirtualCardLoadUnloadMoneyScreenKt.dismissAndGoBack(this.onTriggerEffect, this.dialogHiddenState);
            case 10:
                return WithdrawScreenKt.onDismissBackRequested(this.onTriggerEffect, this.dialogHiddenState);
            case 11:
                return WithdrawScreenKt.onInputBackRequested(this.onTriggerEffect, this.dialogHiddenState);
            case 12:
                return WithdrawScreenKt.onFeesBackRequested(this.onTriggerEffect, this.dialogHiddenState);
            // Kind 13 and all unmatched indices run onInfoBackRequested, giving WithdrawScreenKt
            // four targets in total.
            default:
                return WithdrawScreenKt.onInfoBackRequested(this.onTriggerEffect, this.dialogHiddenState);
        }
    }
}
