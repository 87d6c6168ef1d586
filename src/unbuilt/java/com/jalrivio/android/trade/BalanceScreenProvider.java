/*
 * Wraps a Balance so that invoking it yields screen parameters. Variant 0 goes to the swap
 * screen's builder and every other variant to the withdraw screen's builder, and both receive the
 * stored balance.
 */
package com.jalrivio.android.trade;

import com.jalrivio.android.wallet.withdraw.WithdrawScreenKt;
import com.jalrivio.shared.domain.wallet.Balance;

import kotlin.jvm.functions.Function0;

public final class BalanceScreenProvider implements Function0 {
    public final int variant;
    public final Balance balance;

    public BalanceScreenProvider(Balance balance, int i) {
        this.variant = i;
        this.balance = balance;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variant is final, so repeated invokes always reach the same builder.
        switch (this.variant) {
            case 0:
                return SwapScreenKt.relaySwapScreenParameters(this.balance);
            default:
                return WithdrawScreenKt.createScreenParameters(this.balance);
        }
    }
}
