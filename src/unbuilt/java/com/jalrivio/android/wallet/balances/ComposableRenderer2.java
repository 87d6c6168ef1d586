/*
 * Two-argument callback that unpacks an m_2 and an Integer from its arguments. It forwards them,
 * with the stored index, to one of thirty preview functions in the BalanceCard, WalletScreen,
 * TransactionItem, CardBalanceContainer, CreateVirtualCardComponent, VirtualCard and dialog files.
 * The instance keeps only index and kind, both final; the other two values come fresh on each
 * call. Functions whose names differ only by a Dark suffix sit on separate kinds. So a wrong
 * number silently calls the sibling function rather than failing.
 */
package com.jalrivio.android.wallet.balances;

import com.jalrivio.android.wallet.balances.transactions.TransactionItemKt;
import com.jalrivio.android.wallet.cardBalances.CardBalanceContainerKt;
import com.jalrivio.android.wallet.cardBalances.CreateVirtualCardComponentKt;
import com.jalrivio.android.wallet.cardBalances.VirtualCardEnable2FAWarningDialogKt;
import com.jalrivio.android.wallet.cardBalances.VirtualCardFreezeWarningDialogKt;
import com.jalrivio.android.wallet.cardBalances.VirtualCardKt;
import com.jalrivio.android.wallet.cardBalances.VirtualCardOtpDialogKt;
import com.jalrivio.android.wallet.cardBalances.VirtualCardTerminateWarningDialogKt;

import kotlin.jvm.functions.Function2;

import q1.m_2;

// Merged lambda bodies; kind selects which one runs.
public final class ComposableRenderer2 implements Function2 {
    /**
     * Chooses the target. Values 0 to 28 are explicit, and every other value uses the last branch.
     */
    public final int kind;
    /**
     * Passed unchanged as the first argument of every target; this class never reads it otherwise.
     */
    public final int index;

    public ComposableRenderer2(int index, int kind) {
        this.kind = kind;
        this.index = index;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Both arguments are unpacked before the switch, so the casts run for every kind. A wrong
        // type therefore fails the same way whichever branch would have been taken.
        int kind = this.kind;
        m_2 composer = (m_2) arg1;
        // Unboxing requires arg2 to be a non-null Integer. Null throws NullPointerException and
        // another boxed type throws ClassCastException, both before any target runs.
        int changed = (Integer) arg2;
        switch (kind) {
            // Kinds 0 to 4 go to BalanceCardKt, 5 and 6 to WalletScreenKt, and 7 to 12 to
            // TransactionItemKt.
            case 0: return BalanceCardKt.invokePlatformTokenCardPreview(index,
                composer, changed);
            case 1: return BalanceCardKt.invokeDogecoinCardPreview(index,
                composer, changed);
            case 2: return BalanceCardKt.invokeBitcoinCashCardPreview(index,
                composer, changed);
            case 3: return BalanceCardKt.invokeShibaCardPreview(index,
                composer, changed);
            case 4: return BalanceCardKt.invokeLitecoinCardPreview(index,
                composer, changed);
            case 5: return WalletScreenKt.walletPreviewDark(index,
                composer, changed);
            case 6: return WalletScreenKt.walletPreview(index,
                composer, changed);
            case 7: return TransactionItemKt.previewTransactionStatusLabel(index,
                composer, changed);
            case 8: return TransactionItemKt.previewTransactionDark(index,
                composer, changed);
            case 9: return TransactionItemKt.previewTransactionStatusLabelDark(index,
                composer, changed);
            case 10: return TransactionItemKt.previewUnconfirmedTransaction(index,
                composer, changed);
            case 11: return TransactionItemKt.previewUnconfirmedTransactionDark(index,
                composer, changed);
            case 12: return TransactionItemKt.previewTransaction(index,
                composer, changed);
            // Kinds 13 to 16 go to CardBalanceContainerKt, 17 and 18 to
            // CreateVirtualCardComponentKt, and 19 to 22 to the 2FA and freeze warning-dialog
            // files.
            case 13: return CardBalanceContainerKt.pendingPreviewContent(index,
                composer, changed);
            case 14: return CardBalanceContainerKt.pendingPreviewDarkContent(index,
                composer, changed);
            case 15: return CardBalanceContainerKt.previewDarkContent(index,
                composer, changed);
            case 16: return CardBalanceContainerKt.previewContent(index,
                composer, changed);
            case 17: return CreateVirtualCardComponentKt.invokeCreateVirtualCardPreview(index,
                composer, changed);
            case 18: return CreateVirtualCardComponentKt.invokeCreateVirtualCardPreviewDark(index,
                composer, changed);
            case 19: return VirtualCardEnable2FAWarningDialogKt.invokeWarningPreviewDarkLambda(index,
                composer, changed);
            case 20: return VirtualCardEnable2FAWarningDialogKt.invokeWarningPreviewLambda(index,
                composer, changed);
            case 21: return VirtualCardFreezeWarningDialogKt.invokeFreezeWarningDialogPreviewDark(index,
                composer, changed);
            case 22: return VirtualCardFreezeWarningDialogKt.invokeFreezeWarningDialogPreview(index,
                composer, changed);
            // Kinds 23 to 26 go to VirtualCardKt, and 27 and 28 to VirtualCardOtpDialogKt.
            case 23: return VirtualCardKt.invokeVirtualCardTerminatedLayoutText(index,
                composer, changed);
            case 24: return VirtualCardKt.invokeVirtualCardPreviewDark(index,
                composer, changed);
            case 25: return VirtualCardKt.invokeVirtualCardPendingLayoutText(index,
                composer, changed);
            case 26: return VirtualCardKt.invokeVirtualCardPreview(index,
                composer, changed);
            case 27: return VirtualCardOtpDialogKt.virtualCardOtpDialogPreview(index,
                composer, changed);
            case 28: return VirtualCardOtpDialogKt.virtualCardOtpDialogPreviewDark(index,
                composer, changed);
            // Reached by kind 29 and by any value outside 0 to 28, such as 30 or -1.
            default: return VirtualCardTerminateWarningDialogKt.previewVirtualCardTerminateWarningDialog(index,
                composer, changed);
        }
    }
}
