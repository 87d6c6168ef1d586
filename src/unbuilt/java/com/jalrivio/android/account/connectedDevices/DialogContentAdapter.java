/*
 * Adapts a two-argument call into a call on one of seventeen dialog, sheet or top-bar content
 * functions across the account, connect, listings, scanner, trade, wallet and update screens.
 * Every target takes a single Function0 followed by the two invoke arguments. The constructor
 * fixes the target index and that callback. invoke unboxes the second argument, selects the target
 * by index and returns its result.
 */
package com.jalrivio.android.account.connectedDevices;

import com.jalrivio.android.account.verification.session.capture.CameraRationaleDialogKt;
import com.jalrivio.android.connect.passcode.BiometricsEnrollmentDialogKt;
import com.jalrivio.android.connect.update.UpdateDialogKt;
import com.jalrivio.android.listings.listings.ListingsScreenKt;
import com.jalrivio.android.scanner.AddressScannerScreenKt;
import com.jalrivio.android.trade.open.dialogs.OpenTradeWarningDialogKt;
import com.jalrivio.android.wallet.deposit.DepositScreenKt;
import com.jalrivio.android.wallet.withdraw.confirmation.WithdrawConfirmationScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class DialogContentAdapter implements Function2 {
    // Selects which dialog lambda this instance forwards to.
    public final int kind;
    /**
     * Every target receives this same callback as its first argument, including confirm-button
     * targets such as cases 1, 3 and 6, so what it does depends on the call site rather than on
     * the field name.
     */
    public final Function0 onCancelClicked;

    public DialogContentAdapter(int i, Function0 function0) {
        this.kind = i;
        this.onCancelClicked = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        // The second argument is unboxed before the switch. A null there throws
        // NullPointerException, and a non-Integer throws ClassCastException, whatever the kind.
        int intValue = (Integer) obj2;
        // Indices are grouped by holder: 0 and 1 ConnectedDevicesScreen, 3 and 4
        // BiometricsEnrollmentDialog, 6 to 10 AddressScannerScreen, and 11 to 13 DepositScreen.
        switch (this.kind) {
            case 0:
                return ConnectedDevicesScreenKt.renderLogoutDialogCancelButton(this.onCancelClicked, composer, intValue);
            case 1:
                return ConnectedDevicesScreenKt.renderLogoutDialogConfirmButton(this.onCancelClicked, composer, intValue);
            case 2:
                return CameraRationaleDialogKt.rationaleDialogContent(this.onCancelClicked, composer, intValue);
            case 3:
                return BiometricsEnrollmentDialogKt.enrollmentDialogConfirmButton(this.onCancelClicked, composer, intValue);
            case 4:
                return BiometricsEnrollmentDialogKt.enrollmentDialogDismissButton(this.onCancelClicked, composer, intValue);
            case 5:
                return ListingsScreenKt.transferWiseWarningDialogBody(this.onCancelClicked, composer, intValue);
            case 6:
                return AddressScannerScreenKt.nonConfidentDialogConfirmButton(this.onCancelClicked, composer, intValue);
            case 7:
                return AddressScannerScreenKt.nonConfidentDialogDismissButton(this.onCancelClicked, composer, intValue);
            case 8:
                return AddressScannerScreenKt.appSettingsDialogContent(this.onCancelClicked, composer, intValue);
            case 9:
                return AddressScannerScreenKt.cameraRationaleDialogHost(this.onCancelClicked, composer, intValue);
            case 10:
                return AddressScannerScreenKt.cameraUnavailableDialogHost(this.onCancelClicked, composer, intValue);
            case 11:
                return DepositScreenKt.invokeCustodialWarningContent(this.onCancelClicked, composer, intValue);
            case 12:
                return DepositScreenKt.invokeFirstInfoSheet(this.onCancelClicked, composer, intValue);
            case 13:
                return DepositScreenKt.invokeSecondInfoSheet(this.onCancelClicked, composer, intValue);
            case 14:
                return WithdrawConfirmationScreenKt.buildTopBar(this.onCancelClicked, composer, intValue);
            case 15:
                return OpenTradeWarningDialogKt.warningDialogButton(this.onCancelClicked, composer, intValue);
            // Kind 16 and any other unmatched index, negative or too large, render the
            // restart-update dialog content.
            default:
                return UpdateDialogKt.restartUpdateDialogContent(this.onCancelClicked, composer, intValue);
        }
    }
}
