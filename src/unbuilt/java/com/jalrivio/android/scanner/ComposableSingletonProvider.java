/*
 * Packs many zero-argument callbacks into one Function0 type. On every invoke, the variant passed
 * to the constructor picks which static accessor is called, and that accessor's result is returned
 * unchanged. The instance holds no other state, so two providers built with the same variant
 * behave identically. The accessors are spread over the address scanner, confirm-swap, chat,
 * message-actions, trade item, trades filter bar, trades screen and balance card code.
 */
package com.jalrivio.android.scanner;

import com.jalrivio.android.trade.composables.confirmSwap.ComposableSingletons$ConfirmSwapDialogKt;
import com.jalrivio.android.trade.open.chat.ComposableSingletons$ChatContentKt;
import com.jalrivio.android.trade.open.sheets.ComposableSingletons$MessageActionsSheetKt;
import com.jalrivio.android.trade.trades.ComposableSingletons$TradeItemKt;
import com.jalrivio.android.trade.trades.ComposableSingletons$TradesFilterBarKt;
import com.jalrivio.android.trade.trades.TradesScreenKt;
import com.jalrivio.android.wallet.balances.ComposableSingletons$BalanceCardKt;

import kotlin.jvm.functions.Function0;

public final class ComposableSingletonProvider implements Function0 {
    /**
     * Set once in the constructor and final, so one instance always dispatches to the same branch.
     */
    public final int variant;

    public ComposableSingletonProvider(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases are matched by exact value, so renumbering or inserting a case changes which
        // accessor a given number reaches.
        switch (this.variant) {
            case 0:
                return ComposableSingletons$AddressScannerScreenKt.noOpNonConfidentConfirm();
            case 1:
                return ComposableSingletons$AddressScannerScreenKt.noOpNonConfidentCancel();
            case 2:
                return ComposableSingletons$AddressScannerScreenKt.noOpCameraUnavailableDismiss();
            case 3:
                return ComposableSingletons$AddressScannerScreenKt.noOpCameraUnavailableAction();
            case 4:
                return ComposableSingletons$AddressScannerScreenKt.noOpCameraRationaleConfirm();
            case 5:
                return ComposableSingletons$AddressScannerScreenKt.noOpCameraRationaleCancel();
            case 6:
                return ComposableSingletons$AddressScannerScreenKt.noOpNonConfidentOpen();
            case 7:
                return ComposableSingletons$AddressScannerScreenKt.noOpNonConfidentDismiss();
            case 8:
                return ComposableSingletons$ConfirmSwapDialogKt.dismissFirstPreview();
            case 9:
                return ComposableSingletons$ConfirmSwapDialogKt.confirmFirstPreview();
            case 10:
                return ComposableSingletons$ConfirmSwapDialogKt.dismissSecondPreview();
            case 11:
                return ComposableSingletons$ConfirmSwapDialogKt.confirmSecondPreview();
            case 12:
                return ComposableSingletons$ChatContentKt.onConfirmNoOp();
            case 13:
                return ComposableSingletons$ChatContentKt.noOpAction();
            case 14:
                return ComposableSingletons$ChatContentKt.onCancelNoOp();
            case 15:
                return ComposableSingletons$ChatContentKt.onDialogDismissNoOp();
            case 16:
                return ComposableSingletons$MessageActionsSheetKt.noOpSecondaryAction();
            case 17:
                return ComposableSingletons$MessageActionsSheetKt.noOpAction();
            case 18:
                return ComposableSingletons$TradeItemKt.ignoreTradeItemClickAlt();
            case 19:
                return ComposableSingletons$TradeItemKt.ignoreTradeItemCopyClickAlt();
            case 20:
                return ComposableSingletons$TradeItemKt.ignoreTradeItemCopyClick();
            case 21:
                return ComposableSingletons$TradeItemKt.ignoreTradeItemClick();
            case 22:
                return ComposableSingletons$TradesFilterBarKt.noopSecond();
            case 23:
                return ComposableSingletons$TradesFilterBarKt.noopFifth();
            case 24:
                return ComposableSingletons$TradesFilterBarKt.noopThird();
            case 25:
                return ComposableSingletons$TradesFilterBarKt.noopSixth();
            case 26:
                return ComposableSingletons$TradesFilterBarKt.noopPrimary();
            case 27:
                return ComposableSingletons$TradesFilterBarKt.noopFourth();
            // Case 28 is the only branch that calls into a class outside the ComposableSingletons
            // groups.
            case 28:
                return TradesScreenKt.createListState();
            // Every value not matched above falls through to the balance card accessor, including
            // 29 and any negative number, so an out-of-range variant does not throw here.
            default:
                return ComposableSingletons$BalanceCardKt.superCryptoFirstAction();
        }
    }
}
