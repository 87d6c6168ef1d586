/*
 * Single-argument callback that binds a Function1 and a WalletState.Success and passes both, with
 * its argument, to one of two WalletScreenKt handlers. Kind 0 expects a Transaction; any other
 * kind expects an Integer position.
 */
package com.jalrivio.android.wallet.balances;

import com.jalrivio.shared.domain.wallet.Transaction;
import com.jalrivio.shared.features.wallet.ui.balances.WalletState;

import kotlin.jvm.functions.Function1;

// Merged lambda bodies; kind selects which one runs.
public final class TransactionClickHandler implements Function1 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 function;
    public final WalletState.Success success;

    public TransactionClickHandler(
        kotlin.jvm.functions.Function1 function,
        WalletState.Success success,
        int kind) {
        this.kind = kind;
        this.function = function;
        this.success = success;
    }

    @Override
    public final Object invoke(Object value) {
        // In the default branch value is unboxed from Integer, so null throws NullPointerException
        // and a Transaction throws ClassCastException. The kind 0 cast lets a null transaction
        // through to its handler.
        switch (kind) {
            case 0: {
                WalletState.Success success = this.success;
                Transaction transaction = (Transaction) value;
                return WalletScreenKt.transactionStatusClicked(function,
                    success, transaction);
            }
            default: return WalletScreenKt.cryptoSelectedAt(function,
                success, (Integer) value);
        }
    }
}
