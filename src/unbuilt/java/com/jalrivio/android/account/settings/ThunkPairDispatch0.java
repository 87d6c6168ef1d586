/*
 * Binds two Function0 values to one of ten targets chosen by the int passed last to the
 * constructor. invoke takes no arguments and always passes the pair in the same order, callback
 * first and state second.
 */
package com.jalrivio.android.account.settings;

import com.jalrivio.android.listings.offers.OfferItemKt;
import com.jalrivio.android.trade.open.sheets.MessageActionsSheetKt;
import com.jalrivio.android.wallet.withdraw.WithdrawInfoContentKt;

import kotlin.jvm.functions.Function0;

public final class ThunkPairDispatch0 implements Function0 {
    public final int captured;

    public final Function0 callback;

    /**
     * Holds the constructor's arg2, a second Function0 that every target receives after callback.
     */
    public final Function0 state;

    public ThunkPairDispatch0(Function0 callback, Function0 arg2, int action) {
        this.captured = action;
        this.callback = callback;
        this.state = arg2;
    }

    @Override
    public final Object invoke() {
        int tag = captured;
        // Tags 0 to 8 each map to one target. Any other value, including negatives, reaches
        // invokeWithdrawInfoActionsAlt.
        switch (tag) {
            case 0: return AccountDetailsContentKt.runFirstThemeMenuActions(callback, state);
            case 1: return AccountDetailsContentKt.runSecondThemeMenuActions(callback, state);
            case 2: return AccountDetailsContentKt.runThirdThemeMenuActions(callback, state);
            case 3: return AccountSecurityContentKt.invokeSecondaryActions(callback, state);
            case 4: return AccountSecurityContentKt.invokeBothActions(callback, state);
            case 5: return OfferItemKt.invokeBothActions(callback, state);
            case 6: return OfferItemKt.invokeBothCallbacks(callback, state);
            case 7: return MessageActionsSheetKt.invokeBothCallbacks(callback, state);
            case 8: return WithdrawInfoContentKt.invokeWithdrawInfoActions(callback, state);
            default: return WithdrawInfoContentKt.invokeWithdrawInfoActionsAlt(callback, state);
        }
    }
}
