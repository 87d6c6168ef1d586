/*
 * Single-argument callback with one captured object. That object is a Function1 for kinds 0 to 2
 * and a WalletViewModel otherwise. On invoke it casts both the captured object and the argument to
 * the types its kind needs, then calls the matching WalletScreenKt handler.
 */
package com.jalrivio.android.wallet.balances;

import com.jalrivio.shared.domain.navigation.pickers.CryptoPickerArgument;
import com.jalrivio.shared.domain.wallet.Balance;
import com.jalrivio.shared.features.wallet.ui.balances.WalletViewModel;

import kotlin.jvm.functions.Function1;

// Merged lambda bodies; kind selects which one runs.
public final class WalletScreenEventHandler implements Function1 {
    public final int kind;
    /**
     * Declared as Object so one field can hold either type. The constructor does not check it, so
     * a mismatch with kind shows up only as a ClassCastException on invoke.
     */
    public final Object captured;

    public WalletScreenEventHandler(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object value) {
        // Kinds 0 and 2 both take a String but call different handlers, and kind 1 takes a
        // Balance. Any value from 3 up, or below 0, expects a WalletViewModel and a
        // CryptoPickerArgument.
        switch (kind) {
            case 0: {
                kotlin.jvm.functions.Function1 captured = (kotlin.jvm.functions.Function1) this.captured;
                return WalletScreenKt.virtualCardOtpTyped((java.lang.String) value,
                    captured);
            }
            case 1: return WalletScreenKt.balanceClicked((kotlin.jvm.functions.Function1) this.captured,
                (Balance) value);
            case 2: {
                kotlin.jvm.functions.Function1 captured = (kotlin.jvm.functions.Function1) this.captured;
                return WalletScreenKt.refreshWithText((java.lang.String) value,
                    captured);
            }
            default: return WalletScreenKt.onCryptoPickerResult((WalletViewModel) this.captured,
            (CryptoPickerArgument) value);
        }
    }
}
