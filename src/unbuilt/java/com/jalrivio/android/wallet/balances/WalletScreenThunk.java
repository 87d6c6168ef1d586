/*
 * No-argument callback that binds one Function1 and, by kind, passes it to one of eight
 * WalletScreenKt handlers. The handlers are named for refresh, OTP and 2FA dialog actions, wallet
 * activation, the crypto picker and amount visibility.
 */
package com.jalrivio.android.wallet.balances;

import kotlin.jvm.functions.Function0;

// Merged lambda bodies; kind selects which one runs.
public final class WalletScreenThunk implements Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 function;

    public WalletScreenThunk(kotlin.jvm.functions.Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 6 are explicit. Kind 7 and every unmatched value, such as -1 or 12, go to
        // toggleAmountVisibility.
        switch (kind) {
            case 0: return WalletScreenKt.refreshRequested(function);
            case 1: return WalletScreenKt.virtualCardOtpDismissed(function);
            case 2: return WalletScreenKt.virtualCardOtpSubmitted(function);
            case 3: return WalletScreenKt.enable2FADialogDismissed(function);
            case 4: return WalletScreenKt.enable2FADialogSubmitted(function);
            case 5: return WalletScreenKt.activateWalletClicked(function);
            case 6: return WalletScreenKt.cryptoPickerClicked(function);
            default: return WalletScreenKt.toggleAmountVisibility(function);
        }
    }
}
