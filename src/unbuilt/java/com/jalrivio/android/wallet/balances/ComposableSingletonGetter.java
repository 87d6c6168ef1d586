/*
 * No-argument supplier that returns the result of one of thirty zero-argument static getters,
 * picked by kind. The getters live on the BalanceCard and TransactionItem singleton holders. The
 * instance holds only kind, so instances with the same kind always use the same getter. Nothing is
 * cached here; each invoke calls the getter again.
 */
package com.jalrivio.android.wallet.balances;

import com.jalrivio.android.wallet.balances.transactions.ComposableSingletons$TransactionItemKt;

import kotlin.jvm.functions.Function0;

// Merged lambda bodies; kind selects which one runs.
public final class ComposableSingletonGetter implements Function0 {
    /**
     * Indexes a fixed table. Values 0 to 28 map to BalanceCard getters grouped by coin, and
     * everything else maps to the TransactionItem getter.
     */
    public final int kind;

    public ComposableSingletonGetter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Within each coin the order is first, second, third. The exception is superCrypto,
            // which has only second (6) and third (7). So shiba starts at 8, and every later coin
            // starts one lower than a strict three-per-coin layout would give.
            case 0: return ComposableSingletons$BalanceCardKt.ethereumFirstAction();
            case 1: return ComposableSingletons$BalanceCardKt.ethereumSecondAction();
            case 2: return ComposableSingletons$BalanceCardKt.ethereumThirdAction();
            case 3: return ComposableSingletons$BalanceCardKt.dogecoinFirstAction();
            case 4: return ComposableSingletons$BalanceCardKt.dogecoinSecondAction();
            case 5: return ComposableSingletons$BalanceCardKt.dogecoinThirdAction();
            case 6: return ComposableSingletons$BalanceCardKt.superCryptoSecondAction();
            case 7: return ComposableSingletons$BalanceCardKt.superCryptoThirdAction();
            case 8: return ComposableSingletons$BalanceCardKt.shibaFirstAction();
            case 9: return ComposableSingletons$BalanceCardKt.shibaSecondAction();
            case 10: return ComposableSingletons$BalanceCardKt.shibaThirdAction();
            case 11: return ComposableSingletons$BalanceCardKt.bitcoinFirstAction();
            case 12: return ComposableSingletons$BalanceCardKt.bitcoinSecondAction();
            case 13: return ComposableSingletons$BalanceCardKt.bitcoinThirdAction();
            case 14: return ComposableSingletons$BalanceCardKt.bitcoinCashFirstAction();
            case 15: return ComposableSingletons$BalanceCardKt.bitcoinCashSecondAction();
            case 16: return ComposableSingletons$BalanceCardKt.bitcoinCashThirdAction();
            case 17: return ComposableSingletons$BalanceCardKt.rippleFirstAction();
            case 18: return ComposableSingletons$BalanceCardKt.rippleSecondAction();
            case 19: return ComposableSingletons$BalanceCardKt.rippleThirdAction();
            case 20: return ComposableSingletons$BalanceCardKt.litecoinFirstAction();
            case 21: return ComposableSingletons$BalanceCardKt.litecoinSecondAction();
            case 22: return ComposableSingletons$BalanceCardKt.litecoinThirdAction();
            case 23: return ComposableSingletons$BalanceCardKt.cardanoFirstAction();
            case 24: return ComposableSingletons$BalanceCardKt.cardanoSecondAction();
            case 25: return ComposableSingletons$BalanceCardKt.cardanoThirdAction();
            case 26: return ComposableSingletons$BalanceCardKt.platformTokenFirstAction();
            case 27: return ComposableSingletons$BalanceCardKt.platformTokenSecondAction();
            case 28: return ComposableSingletons$BalanceCardKt.platformTokenThirdAction();
            // Kind 29 and any other unmatched value, negatives included, return this
            // TransactionItem getter.
            default: return ComposableSingletons$TransactionItemKt.noOpWithdrawalCompletedCallback();
        }
    }
}
