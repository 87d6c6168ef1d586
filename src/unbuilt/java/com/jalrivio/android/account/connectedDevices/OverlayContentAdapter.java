/*
 * Forwards a two-argument call to one of nine dialog or overlay builders. Each builder takes a
 * cancel callback, a confirm callback and an int, followed by the two invoke arguments. The
 * constructor takes the two callbacks first, then the int, then the index, which differs from the
 * order the fields are declared in.
 */
package com.jalrivio.android.account.connectedDevices;

import com.jalrivio.android.connect.passcode.BiometricsEnrollmentDialogKt;
import com.jalrivio.android.connect.update.UpdateDialogKt;
import com.jalrivio.android.listings.listings.onboarding.OnBoardingContentKt;
import com.jalrivio.android.scanner.AddressScannerScreenKt;
import com.jalrivio.android.trade.open.chat.ChatContentKt;
import com.jalrivio.android.wallet.cardBalances.dialog.CreateVirtualCardKYCDialogKt;
import com.jalrivio.android.wallet.cardBalances.dialog.CreateVirtualCardKYCPendingDialogKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class OverlayContentAdapter implements Function2 {
    public final Function0 onCancel;
    public final Function0 onConfirm;
    // Selects which overlay lambda this instance forwards to.
    public final int kind;
    /**
     * Passed unchanged as the third argument to every target.
     */
    public final int text;

    /**
     * i is the int stored in text and i2 is the selector. For example, new
     * OverlayContentAdapter(a, b, 5, 2) calls OnBoardingContentKt.showWelcomeContent(a, b, 5, ...)
     * when invoked.
     */
    public OverlayContentAdapter(Function0 function0, Function0 function02, int i, int i2) {
        this.kind = i2;
        this.onCancel = function0;
        this.onConfirm = function02;
        this.text = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        // Unboxed once before the switch, so a null or non-Integer second argument fails here
        // regardless of kind.
        int intValue = (Integer) obj2;
        switch (this.kind) {
            case 0:
                return ConnectedDevicesScreenKt.recomposeLogoutDialog(this.onCancel, this.onConfirm, this.text, composer, intValue);
            case 1:
                return BiometricsEnrollmentDialogKt.recomposeEnrollmentDialog(this.onCancel, this.onConfirm, this.text, composer, intValue);
            case 2:
                return OnBoardingContentKt.showWelcomeContent(this.onCancel, this.onConfirm, this.text, composer, intValue);
            case 3:
                return AddressScannerScreenKt.appSettingsDialogEntry(this.onCancel, this.onConfirm, this.text, composer, intValue);
            case 4:
                return AddressScannerScreenKt.cameraRationaleDialogEntry(this.onCancel, this.onConfirm, this.text, composer, intValue);
            case 5:
                return ChatContentKt.externalLinkWarningRecompose(this.onCancel, this.onConfirm, this.text, composer, intValue);
            case 6:
                return CreateVirtualCardKYCDialogKt.renderDialogContent(this.onCancel, this.onConfirm, this.text, composer, intValue);
            case 7:
                return CreateVirtualCardKYCPendingDialogKt.invokePendingDialogContent(this.onCancel, this.onConfirm, this.text, composer, intValue);
            // Kind 8 and every unmatched index end here.
            default:
                return UpdateDialogKt.restartUpdateDialog(this.onCancel, this.onConfirm, this.text, composer, intValue);
        }
    }
}
