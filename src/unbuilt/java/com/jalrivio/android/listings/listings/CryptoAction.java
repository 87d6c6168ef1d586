/*
 * Captures a crypto and a callback as a no-argument action. On invoke it passes both, callback
 * first, to a handler picked by $kind: 0 removes the crypto filter pill, 1 dispatches a crypto
 * selection, and every other value dispatches a selection from the list.
 */
package com.jalrivio.android.listings.listings;

import com.jalrivio.android.listings.listings.onboarding.OnBoardingContentKt;
import com.jalrivio.shared.domain.payments.Crypto;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CryptoAction implements Function0 {
    // Selects which target invoke() dispatches to.
    public final int $kind;
    public final Function1 callback;
    public final Crypto crypto;

    public CryptoAction(int n, Crypto crypto, Function1 function1) {
        this.$kind = n;
        this.callback = function1;
        this.crypto = crypto;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind) {
            default: {
                return OnBoardingContentKt.dispatchCryptoSelectedFromList(this.callback, this.crypto);
            }
            case 1: {
                return OnBoardingContentKt.dispatchCryptoSelected(this.callback, this.crypto);
            }
            // Case 0 has no body, so it leaves the switch and reaches the final return.
            case 0: 
        }
        return PaymentMethodFilterItemKt.cryptoFilterPillRemoveHandler(this.callback, this.crypto);
    }
}
