/*
 * Single-argument callback that casts its input to Balance, WalletContract.Event, Transaction,
 * CardBalance or String, depending on kind. It then passes the value to one of thirty static
 * handlers on the BalanceCard, WalletScreen, TransactionItem, CardBalanceContainer and VirtualCard
 * singleton holders. Only kind is stored, so every piece of data arrives through invoke. The
 * caller must pair each kind with the matching argument type, because the cast is checked only
 * when invoke runs, not at construction.
 */
package com.jalrivio.android.wallet.balances;

import com.jalrivio.android.wallet.balances.transactions.ComposableSingletons$TransactionItemKt;
import com.jalrivio.android.wallet.cardBalances.ComposableSingletons$CardBalanceContainerKt;
import com.jalrivio.android.wallet.cardBalances.ComposableSingletons$VirtualCardKt;
import com.jalrivio.shared.domain.wallet.Balance;
import com.jalrivio.shared.domain.wallet.CardBalance;
import com.jalrivio.shared.domain.wallet.Transaction;
import com.jalrivio.shared.features.wallet.ui.balances.WalletContract;

import kotlin.jvm.functions.Function1;

// Merged lambda bodies; kind selects which one runs.
public final class ComposableEventMapper implements Function1 {
    /**
     * Selects the handler and with it the required argument type. For example, 0 to 10 need a
     * Balance, 11 and 12 an Event, 13 to 16 a Transaction.
     */
    public final int kind;

    public ComposableEventMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // A wrong argument type raises ClassCastException here, not when the object is built. For
        // example, kind 13 given a Balance fails on the Transaction cast. A null value passes any
        // of these casts and reaches the handler as null.
        switch (kind) {
            // Kinds 0 to 10 all take a Balance. The coin and first/second pattern is not regular:
            // kind 2 is superCrypto's second action and there is no superCrypto first action in
            // this map. Check the exact case before reusing a number.
            case 0: return ComposableSingletons$BalanceCardKt.bitcoinCashFirstBalanceAction((Balance)
                value);
            case 1: return ComposableSingletons$BalanceCardKt.bitcoinCashSecondBalanceAction((Balance)
                value);
            case 2: return ComposableSingletons$BalanceCardKt.superCryptoSecondBalanceAction((Balance)
                value);
            case 3: return ComposableSingletons$BalanceCardKt.rippleFirstBalanceAction((Balance)
                value);
            case 4: return ComposableSingletons$BalanceCardKt.rippleSecondBalanceAction((Balance)
                value);
            case 5: return ComposableSingletons$BalanceCardKt.litecoinFirstBalanceAction((Balance)
                value);
            case 6: return ComposableSingletons$BalanceCardKt.litecoinSecondBalanceAction((Balance)
                value);
            case 7: return ComposableSingletons$BalanceCardKt.cardanoFirstBalanceAction((Balance)
                value);
            case 8: return ComposableSingletons$BalanceCardKt.cardanoSecondBalanceAction((Balance)
                value);
            case 9: return ComposableSingletons$BalanceCardKt.platformTokenFirstBalanceAction((Balance)
                value);
            case 10: return ComposableSingletons$BalanceCardKt.platformTokenSecondBalanceAction((Balance)
                value);
            // Kinds 11 and 12 take a WalletContract.Event, the same type as kinds 17 to 25. So a
            // mix-up between these ranges calls the wrong handler instead of failing.
            case 11: return ComposableSingletons$WalletScreenKt.walletEventPreviewCallback((WalletContract.Event)
                value);
            case 12: return ComposableSingletons$WalletScreenKt.walletEventCallback((WalletContract.Event)
                value);
            // Kinds 13 to 16 each take a Transaction and route to the TransactionItem holder.
            case 13: return ComposableSingletons$TransactionItemKt.onWithdrawalCompletedClicked((Transaction)
                value);
            case 14: return ComposableSingletons$TransactionItemKt.onWithdrawalErrorClicked((Transaction)
                value);
            case 15: return ComposableSingletons$TransactionItemKt.onDepositItemClicked((Transaction)
                value);
            case 16: return ComposableSingletons$TransactionItemKt.onDepositTransactionClicked((Transaction)
                value);
            // Kinds 17 to 25 each take a WalletContract.Event and route to the
            // CardBalanceContainer holder.
            case 17: return ComposableSingletons$CardBalanceContainerKt.ignoreDefaultEvent((WalletContract.Event)
                value);
            case 18: return ComposableSingletons$CardBalanceContainerKt.ignoreStatusEvent((WalletContract.Event)
                value);
            case 19: return ComposableSingletons$CardBalanceContainerKt.ignoreEvent((WalletContract.Event)
                value);
            case 20: return ComposableSingletons$CardBalanceContainerKt.ignoreTerminatedEvent((WalletContract.Event)
                value);
            case 21: return ComposableSingletons$CardBalanceContainerKt.ignoreActiveEvent((WalletContract.Event)
                value);
            case 22: return ComposableSingletons$CardBalanceContainerKt.ignoreAllEvent((WalletContract.Event)
                value);
            case 23: return ComposableSingletons$CardBalanceContainerKt.ignorePendingEvent((WalletContract.Event)
                value);
            case 24: return ComposableSingletons$CardBalanceContainerKt.ignoreFrozenEvent((WalletContract.Event)
                value);
            case 25: return ComposableSingletons$CardBalanceContainerKt.ignoreFilteredEvent((WalletContract.Event)
                value);
            // Kinds 26 to 29 route to the VirtualCard holder. Kind 27 takes a String; the others
            // take a CardBalance.
            case 26: return ComposableSingletons$VirtualCardKt.ignoreStandardBalance3((CardBalance)
                value);
            case 27: return ComposableSingletons$VirtualCardKt.ignoreStandardString4((java.lang.String)
                value);
            case 28: return ComposableSingletons$VirtualCardKt.ignoreStandardBalance5((CardBalance)
                value);
            // Every kind not matched above lands here, so an out-of-range value such as 40 or -1
            // is treated as a CardBalance call. Any other non-null argument type then fails with
            // ClassCastException.
            default: return ComposableSingletons$VirtualCardKt.ignoreStandardBalance6((CardBalance)
                value);
        }
    }
}
