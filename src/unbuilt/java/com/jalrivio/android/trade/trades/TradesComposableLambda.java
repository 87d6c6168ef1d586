/*
 * Lets one Function2 class stand in for thirty two-argument lambdas from the trades screen,
 * balance card, wallet screen, transaction item, card balance container, create-virtual-card
 * component and 2FA warning dialog. An instance carries only its kind, so no branch closes over
 * state and everything a branch uses arrives through the two arguments. Most branches take an m_2
 * and an Integer. Kinds 3 and 4 instead take an Integer and then a Trade, matching the parameter
 * order of the trades screen's key functions.
 */
package com.jalrivio.android.trade.trades;

import com.jalrivio.android.wallet.balances.ComposableSingletons$BalanceCardKt;
import com.jalrivio.android.wallet.balances.ComposableSingletons$WalletScreenKt;
import com.jalrivio.android.wallet.balances.transactions.ComposableSingletons$TransactionItemKt;
import com.jalrivio.android.wallet.cardBalances.ComposableSingletons$CardBalanceContainerKt;
import com.jalrivio.android.wallet.cardBalances.ComposableSingletons$CreateVirtualCardComponentKt;
import com.jalrivio.android.wallet.cardBalances.ComposableSingletons$VirtualCardEnable2FAWarningDialogKt;
import com.jalrivio.shared.domain.trades.Trade;

import kotlin.jvm.functions.Function2;

import q1.m_2;

// Dispatches to one of several two-argument lambdas, chosen by kind.
public final class TradesComposableLambda implements Function2 {
    /**
     * Fixed at construction; 0 to 28 pick an explicit branch and anything else runs the warning
     * dialog content.
     */
    public final int kind;

    /**
     * Nothing else is captured, so two instances built with the same kind behave identically.
     */
    public TradesComposableLambda(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // Each branch casts p0 and p1 before calling its target, so arguments of the wrong types
        // for the chosen kind throw ClassCastException.
        switch (this.kind) {
            case 0:
                return ComposableSingletons$TradesScreenKt.firstContent((m_2) p0, (Integer) p1);
            case 1:
                return ComposableSingletons$TradesScreenKt.secondContent((m_2) p0, (Integer) p1);
            case 2:
                return ComposableSingletons$TradesScreenKt.thirdContent((m_2) p0, (Integer) p1);
            case 3:
                // Kinds 3 and 4 reverse the usual order: p0 must be the Integer and p1 the Trade.
                return TradesScreenKt.tradeItemKey((Integer) p0, (Trade) p1);
            case 4:
                return TradesScreenKt.tradeKey((Integer) p0, (Trade) p1);
            case 5:
                // Kinds 5 through 14 map in order to the balance card's first through tenth
                // content functions; for example, kind 9 calls fifthContent.
                return ComposableSingletons$BalanceCardKt.firstContent((m_2) p0, (Integer) p1);
            case 6:
                return ComposableSingletons$BalanceCardKt.secondContent((m_2) p0, (Integer) p1);
            case 7:
                return ComposableSingletons$BalanceCardKt.thirdContent((m_2) p0, (Integer) p1);
            case 8:
                return ComposableSingletons$BalanceCardKt.fourthContent((m_2) p0, (Integer) p1);
            case 9:
                return ComposableSingletons$BalanceCardKt.fifthContent((m_2) p0, (Integer) p1);
            case 10:
                return ComposableSingletons$BalanceCardKt.sixthContent((m_2) p0, (Integer) p1);
            case 11:
                return ComposableSingletons$BalanceCardKt.seventhContent((m_2) p0, (Integer) p1);
            case 12:
                return ComposableSingletons$BalanceCardKt.eighthContent((m_2) p0, (Integer) p1);
            case 13:
                return ComposableSingletons$BalanceCardKt.ninthContent((m_2) p0, (Integer) p1);
            case 14:
                return ComposableSingletons$BalanceCardKt.tenthContent((m_2) p0, (Integer) p1);
            case 15:
                // Kinds 15 and 16 cover the wallet screen, and 17 through 22 the transaction
                // item's first through sixth content functions.
                return ComposableSingletons$WalletScreenKt.firstContent((m_2) p0, (Integer) p1);
            case 16:
                return ComposableSingletons$WalletScreenKt.secondContent((m_2) p0, (Integer) p1);
            case 17:
                return ComposableSingletons$TransactionItemKt.firstContent((m_2) p0, (Integer) p1);
            case 18:
                return ComposableSingletons$TransactionItemKt.secondContent((m_2) p0, (Integer) p1);
            case 19:
                return ComposableSingletons$TransactionItemKt.thirdContent((m_2) p0, (Integer) p1);
            case 20:
                return ComposableSingletons$TransactionItemKt.fourthContent((m_2) p0, (Integer) p1);
            case 21:
                return ComposableSingletons$TransactionItemKt.fifthContent((m_2) p0, (Integer) p1);
            case 22:
                return ComposableSingletons$TransactionItemKt.sixthContent((m_2) p0, (Integer) p1);
            case 23:
                // Kinds 23 to 26 cover the card balance container, and 27 and 28 the
                // create-virtual-card component.
                return ComposableSingletons$CardBalanceContainerKt.firstContent((m_2) p0, (Integer) p1);
            case 24:
                return ComposableSingletons$CardBalanceContainerKt.secondContent((m_2) p0, (Integer) p1);
            case 25:
                return ComposableSingletons$CardBalanceContainerKt.thirdContent((m_2) p0, (Integer) p1);
            case 26:
                return ComposableSingletons$CardBalanceContainerKt.fourthContent((m_2) p0, (Integer) p1);
            case 27:
                return ComposableSingletons$CreateVirtualCardComponentKt.firstContent((m_2) p0, (Integer) p1);
            case 28:
                return ComposableSingletons$CreateVirtualCardComponentKt.secondContent((m_2) p0, (Integer) p1);
            // Any kind not listed above, for example 29 or a negative value, lands on the dialog
            // content here.
            default:
                return ComposableSingletons$VirtualCardEnable2FAWarningDialogKt.content((m_2) p0, (Integer) p1);
        }
    }
}
