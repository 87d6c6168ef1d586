/*
 * Lets one class stand in for thirty three-argument content functions. An index fixed at
 * construction selects which static function in which singleton holder receives the call, and
 * invoke passes the three arguments through after casting them. In every case the second argument
 * is cast to m_2 and the third is unboxed from Integer to int. Only the first argument's type
 * varies by case: e0_2, c2_2, x or s0.d_2. The targets cover trader profile, unblock user,
 * feedback, address scanner, swap, chat, attachment sheet, trades filter bar, trades screen,
 * balance card, wallet screen and virtual card warning dialog content.
 */
package com.jalrivio.android.profile.profile;

import com.jalrivio.android.profile.profile.content.ComposableSingletons$FeedbackContentKt;
import com.jalrivio.android.scanner.ComposableSingletons$AddressScannerScreenKt;
import com.jalrivio.android.trade.ComposableSingletons$SwapScreenKt;
import com.jalrivio.android.trade.open.chat.ComposableSingletons$ChatContentKt;
import com.jalrivio.android.trade.open.sheets.ComposableSingletons$AttachmentSheetKt;
import com.jalrivio.android.trade.trades.ComposableSingletons$TradesFilterBarKt;
import com.jalrivio.android.trade.trades.ComposableSingletons$TradesScreenKt;
import com.jalrivio.android.wallet.balances.ComposableSingletons$BalanceCardKt;
import com.jalrivio.android.wallet.balances.ComposableSingletons$WalletScreenKt;
import com.jalrivio.android.wallet.cardBalances.ComposableSingletons$VirtualCardEnable2FAWarningDialogKt;

import app.anim.e0_2;

import q0.c2_2;
import q0.x;

import q1.m_2;

import wh.n;

public final class ContentComposableDispatcher implements n {

    /**
     * Never changes after construction, so an instance always reaches the same target and applies
     * the same casts.
     */
    public final int index;

    public ContentComposableDispatcher(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        // The type required of the first argument depends on the index. Indices 0, 11, 20 and 23
        // take e0_2; 4 takes x; 10, 25, 26 and 27 take s0.d_2; every other index takes c2_2. A
        // mismatched first or second argument throws ClassCastException, and a null third argument
        // throws NullPointerException on unboxing; both happen while the arguments are evaluated,
        // before the target runs.
        switch (this.index) {
            case 0:
                return ComposableSingletons$TraderProfileScreenKt.previewTabContent((e0_2) object, (m_2) object2, ((Integer) object3).intValue());
            case 1:
                // Indices 1 to 3 are the three button contents of the unblock-user holder, taken
                // in the order confirm, dismiss, action.
                return ComposableSingletons$UnBlockUserContentKt.confirmButtonContent((c2_2) object, (m_2) object2, ((Integer) object3).intValue());
            case 2:
                return ComposableSingletons$UnBlockUserContentKt.dismissButtonContent((c2_2) object, (m_2) object2, ((Integer) object3).intValue());
            case 3:
                return ComposableSingletons$UnBlockUserContentKt.actionButtonContent((c2_2) object, (m_2) object2, ((Integer) object3).intValue());
            case 4:
                return ComposableSingletons$FeedbackContentKt.importedTooltipContent((x) object, (m_2) object2, ((Integer) object3).intValue());
            case 5:
                // Indices 5 to 9 all belong to the address scanner holder and share the c2_2 first
                // argument.
                return ComposableSingletons$AddressScannerScreenKt.scanButtonContent((c2_2) object, (m_2) object2, ((Integer) object3).intValue());
            case 6:
                return ComposableSingletons$AddressScannerScreenKt.pasteButtonContent((c2_2) object, (m_2) object2, ((Integer) object3).intValue());
            case 7:
                return ComposableSingletons$AddressScannerScreenKt.settingsButtonContent((c2_2) object, (m_2) object2, ((Integer) object3).intValue());
            case 8:
                return ComposableSingletons$AddressScannerScreenKt.retryButtonContent((c2_2) object, (m_2) object2, ((Integer) object3).intValue());
            case 9:
                return ComposableSingletons$AddressScannerScreenKt.closeButtonContent((c2_2) object, (m_2) object2, ((Integer) object3).intValue());
            case 10:
                // Index 10 and index 25 both call a method named headerItem, on the swap and
                // wallet holders respectively, so the index and not the name decides which one
                // runs.
                return ComposableSingletons$SwapScreenKt.headerItem((s0.d_2) object, (m_2) object2, ((Integer) object3).intValue());
            case 11:
                return ComposableSingletons$ChatContentKt.animatedStatusContent((e0_2) object, (m_2) object2, ((Integer) object3).intValue());
            case 12:
                return ComposableSingletons$ChatContentKt.sendButtonContent((c2_2) object, (m_2) object2, ((Integer) object3).intValue());
            case 13:
                return ComposableSingletons$ChatContentKt.attachButtonContent((c2_2) object, (m_2) object2, ((Integer) object3).intValue());
            case 14:
                return ComposableSingletons$AttachmentSheetKt.cameraButtonContent((c2_2) object, (m_2) object2, ((Integer) object3).intValue());
            case 15:
                return ComposableSingletons$AttachmentSheetKt.galleryButtonContent((c2_2) object, (m_2) object2, ((Integer) object3).intValue());
            case 16:
                return ComposableSingletons$TradesFilterBarKt.allFilterContent((c2_2) object, (m_2) object2, ((Integer) object3).intValue());
            case 17:
                return ComposableSingletons$TradesFilterBarKt.openFilterContent((c2_2) object, (m_2) object2, ((Integer) object3).intValue());
            case 18:
                return ComposableSingletons$TradesFilterBarKt.completedFilterContent((c2_2) object, (m_2) object2, ((Integer) object3).intValue());
            case 19:
                return ComposableSingletons$TradesFilterBarKt.cancelledFilterContent((c2_2) object, (m_2) object2, ((Integer) object3).intValue());
            case 20:
                return ComposableSingletons$TradesScreenKt.animatedListContent((e0_2) object, (m_2) object2, ((Integer) object3).intValue());
            case 21:
                // Index 21 and index 12 both call sendButtonContent, but on different holders,
                // BalanceCard and ChatContent.
                return ComposableSingletons$BalanceCardKt.sendButtonContent((c2_2) object, (m_2) object2, ((Integer) object3).intValue());
            case 22:
                return ComposableSingletons$BalanceCardKt.receiveButtonContent((c2_2) object, (m_2) object2, ((Integer) object3).intValue());
            case 23:
                return ComposableSingletons$WalletScreenKt.animatedBalancesContent((e0_2) object, (m_2) object2, ((Integer) object3).intValue());
            case 24:
                return ComposableSingletons$WalletScreenKt.addButtonContent((c2_2) object, (m_2) object2, ((Integer) object3).intValue());
            case 25:
                return ComposableSingletons$WalletScreenKt.headerItem((s0.d_2) object, (m_2) object2, ((Integer) object3).intValue());
            case 26:
                return ComposableSingletons$WalletScreenKt.balancesHeaderItem((s0.d_2) object, (m_2) object2, ((Integer) object3).intValue());
            case 27:
                return ComposableSingletons$WalletScreenKt.cardsHeaderItem((s0.d_2) object, (m_2) object2, ((Integer) object3).intValue());
            case 28:
                return ComposableSingletons$VirtualCardEnable2FAWarningDialogKt.confirmButtonContent((c2_2) object, (m_2) object2, ((Integer) object3).intValue());
            // Reached for index 29 and for any value outside 0 to 28. An unexpected index
            // therefore calls the warning dialog's dismissButtonContent, with its first argument
            // cast to c2_2.
            default:
                return ComposableSingletons$VirtualCardEnable2FAWarningDialogKt.dismissButtonContent((c2_2) object, (m_2) object2, ((Integer) object3).intValue());
        }
    }
}
