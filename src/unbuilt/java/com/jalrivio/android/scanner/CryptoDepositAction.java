/*
 * Wraps a Crypto so that a no-argument call builds parameters from that same value. Variant 0
 * builds them for the address scanner screen and any other variant for the deposit screen.
 */
package com.jalrivio.android.scanner;

import com.jalrivio.android.wallet.deposit.DepositScreenKt;
import com.jalrivio.shared.domain.payments.Crypto;

import kotlin.jvm.functions.Function0;

public final class CryptoDepositAction implements Function0 {
    public final int variant;
    public final Crypto crypto;

    public CryptoDepositAction(Crypto crypto, int i) {
        this.variant = i;
        this.crypto = crypto;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return AddressScannerScreenKt.addressScannerParameters(this.crypto);
            // Variants 1, 5 and -1 all take this branch.
            default:
                return DepositScreenKt.createParametersHolder(this.crypto);
        }
    }
}
