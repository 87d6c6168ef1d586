/*
 * Wraps a Function1 and a Balance into a no-argument callback. On each invoke it hands both to one
 * of four WalletScreen or BalanceCard helpers, chosen by kind. All three fields are final, so
 * repeated calls reuse the same pair.
 */
package com.jalrivio.android.wallet.balances;

import com.jalrivio.shared.domain.wallet.Balance;

import kotlin.jvm.functions.Function0;

// Merged lambda bodies; kind selects which one runs.
public final class BalanceActionThunk implements Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 function;
    public final Balance balance;

    public BalanceActionThunk(kotlin.jvm.functions.Function1 function, Balance balance, int kind) {
        this.kind = kind;
        this.function = function;
        this.balance = balance;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 2 pick fixed helpers. Every other value, negatives included, falls to the
        // withdraw branch, so kind 7 behaves exactly like kind 3.
        switch (kind) {
            case 0: return BalanceCardKt.invokeBalanceSelected(function,
                balance);
            case 1: return WalletScreenKt.balanceCryptoSelected(function,
                balance);
            case 2: return WalletScreenKt.balanceDepositClicked(function,
                balance);
            default: return WalletScreenKt.balanceWithdrawClicked(function,
                balance);
        }
    }
}
