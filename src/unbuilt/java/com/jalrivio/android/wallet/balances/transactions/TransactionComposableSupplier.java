/*
 * Returns, through a zero-argument invoke, the value of one of thirty static getters, chosen by
 * the integer given at construction. The instance holds no other state, so a given classId always
 * routes to the same getter, and that getter is called again on every invoke rather than cached
 * here. Consecutive ids are grouped by screen: transaction items, the virtual-card component and
 * dialogs, deposit, transaction status and withdraw confirmation.
 */
package com.jalrivio.android.wallet.balances.transactions;

import com.jalrivio.android.wallet.cardBalances.ComposableSingletons$CreateVirtualCardComponentKt;
import com.jalrivio.android.wallet.cardBalances.ComposableSingletons$VirtualCardEnable2FAWarningDialogKt;
import com.jalrivio.android.wallet.cardBalances.ComposableSingletons$VirtualCardFreezeWarningDialogKt;
import com.jalrivio.android.wallet.cardBalances.ComposableSingletons$VirtualCardOtpDialogKt;
import com.jalrivio.android.wallet.cardBalances.ComposableSingletons$VirtualCardTerminateWarningDialogKt;
import com.jalrivio.android.wallet.deposit.ComposableSingletons$DepositScreenKt;
import com.jalrivio.android.wallet.deposit.DepositScreenKt;
import com.jalrivio.android.wallet.transaction.ComposableSingletons$TransactionStatusPageScreenKt;
import com.jalrivio.android.wallet.withdraw.confirmation.ComposableSingletons$WithdrawConfirmationScreenKt;

import kotlin.jvm.functions.Function0;

/**
 * Implements Function0, so an instance fits anywhere a no-argument lambda is expected; invoke
 * returns an untyped Object, and callers must cast it to what the chosen getter yields.
 */
public final class TransactionComposableSupplier implements Function0 {
    /**
     * Final and public, so the branch is fixed for the instance's lifetime; 0 to 28 are explicit,
     * and every other value, negatives included, takes the default branch.
     */
    public final int classId;

    public TransactionComposableSupplier(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0–4 are transaction item, 5–6 the create-virtual-card component, and 7–10, 11–14,
        // 15–18 and 19–22 the 2FA, freeze, OTP and terminate dialogs, each in the order dismiss,
        // confirm, second dismiss, second confirm. Ids 23–25 are deposit, 26–27 status page, and
        // 28 plus default withdraw confirmation.
        switch (this.classId) {
            case 0:
                return ComposableSingletons$TransactionItemKt.previewOnClick();
            case 1:
                return ComposableSingletons$TransactionItemKt.previewOnRetryClick();
            case 2:
                return ComposableSingletons$TransactionItemKt.previewOnCancelClick();
            case 3:
                return ComposableSingletons$TransactionItemKt.previewOnDetailsClick();
            case 4:
                return ComposableSingletons$TransactionItemKt.previewOnCopyClick();
            case 5:
                return ComposableSingletons$CreateVirtualCardComponentKt.previewOnCreateClick();
            case 6:
                return ComposableSingletons$CreateVirtualCardComponentKt.previewOnDismiss();
            case 7:
                return ComposableSingletons$VirtualCardEnable2FAWarningDialogKt.previewOnDismiss();
            case 8:
                return ComposableSingletons$VirtualCardEnable2FAWarningDialogKt.previewOnConfirm();
            case 9:
                return ComposableSingletons$VirtualCardEnable2FAWarningDialogKt.secondPreviewOnDismiss();
            case 10:
                return ComposableSingletons$VirtualCardEnable2FAWarningDialogKt.secondPreviewOnConfirm();
            case 11:
                return ComposableSingletons$VirtualCardFreezeWarningDialogKt.previewOnDismiss();
            case 12:
                return ComposableSingletons$VirtualCardFreezeWarningDialogKt.previewOnConfirm();
            case 13:
                return ComposableSingletons$VirtualCardFreezeWarningDialogKt.secondPreviewOnDismiss();
            case 14:
                return ComposableSingletons$VirtualCardFreezeWarningDialogKt.secondPreviewOnConfirm();
            case 15:
                return ComposableSingletons$VirtualCardOtpDialogKt.previewOnDismiss();
            case 16:
                return ComposableSingletons$VirtualCardOtpDialogKt.previewOnConfirm();
            case 17:
                return ComposableSingletons$VirtualCardOtpDialogKt.secondPreviewOnDismiss();
            case 18:
                return ComposableSingletons$VirtualCardOtpDialogKt.secondPreviewOnConfirm();
            case 19:
                return ComposableSingletons$VirtualCardTerminateWarningDialogKt.previewOnDismiss();
            case 20:
                return ComposableSingletons$VirtualCardTerminateWarningDialogKt.previewOnConfirm();
            case 21:
                return ComposableSingletons$VirtualCardTerminateWarningDialogKt.secondPreviewOnDismiss();
            case 22:
                return ComposableSingletons$VirtualCardTerminateWarningDialogKt.secondPreviewOnConfirm();
            case 23:
                return ComposableSingletons$DepositScreenKt.previewOnBack();
            case 24:
                return ComposableSingletons$DepositScreenKt.previewOnCopy();
            case 25:
                // Unlike its neighbours, id 25 reads from DepositScreenKt itself, not its
                // ComposableSingletons counterpart, so keep that source if the deposit ids are
                // moved.
                return DepositScreenKt.onCustodialWarningDismissed();
            case 26:
                return ComposableSingletons$TransactionStatusPageScreenKt.previewOnDone();
            case 27:
                return ComposableSingletons$TransactionStatusPageScreenKt.previewOnRetry();
            case 28:
                return ComposableSingletons$WithdrawConfirmationScreenKt.previewOnBack();
            // Also reached by every unlisted id, so a classId of 40 or -1 likewise calls
            // WithdrawConfirmationScreenKt's previewOnConfirm, and an out-of-range id does not
            // throw here.
            default:
                return ComposableSingletons$WithdrawConfirmationScreenKt.previewOnConfirm();
        }
    }
}
