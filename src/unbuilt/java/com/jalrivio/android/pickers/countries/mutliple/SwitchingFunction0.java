/*
 * Turns one captured no-argument function into one of several behaviours, chosen by an integer
 * fixed at construction. Depending on that integer, invoke passes the delegate to a static helper
 * and returns the helper's result, calls the delegate and reports Boolean.TRUE, or calls it and
 * clamps its numeric result. Both fields are final, so an instance keeps one branch for its whole
 * life and re-runs the delegate on every invoke.
 */
package com.jalrivio.android.pickers.countries.mutliple;

import com.jalrivio.android.profile.profile.TraderSettingsContentKt;
import com.jalrivio.android.trade.composables.confirmSwap.ConfirmSwapDialogKt;
import com.jalrivio.android.trade.composables.swapForm.SwapCircleButtonKt;
import com.jalrivio.android.trade.composables.swapForm.SwapShortcutButtonsKt;
import com.jalrivio.android.trade.open.chat.ChatContentKt;
import com.jalrivio.android.trade.open.details.OpenTradeDetailsContentKt;
import com.jalrivio.android.trade.open.sheets.AttachmentSheetKt;
import com.jalrivio.android.trade.open.sheets.MessageActionsSheetKt;
import com.jalrivio.android.wallet.balances.transactions.TransactionItemKt;
import com.jalrivio.android.wallet.transaction.TransactionStatusPageScreenKt;
import com.jalrivio.android.wallet.withdraw.WithdrawFeesContentKt;
import com.jalrivio.android.wallet.withdraw.WithdrawInfoContentKt;

import kotlin.jvm.functions.Function0;

import okhttp3.Handshake;

/**
 * Shared no-argument lambda; {@code selector} picks which wrapped body runs
 * against the delegate function.
 */
public final class SwitchingFunction0 implements Function0 {
    /**
     * Read on every invoke. Values 0 to 18 reach their own case, and every other int, negatives
     * included, falls to the default branch.
     */
    public final int selector;
    /**
     * Handed to the chosen helper or called directly. Nothing in this class checks it for null.
     */
    public final Function0 delegate;

    public SwitchingFunction0(int i, Function0 function) {
        selector = i;
        delegate = function;
    }

    @Override
    public final Object invoke() {
        // Every case except 14 to 17 returns the helper's own result untouched, so the caller sees
        // whatever type that helper produces.
        switch (selector) {
            case 0:
                return MultipleCountriesPickerKt.invokeCallback(delegate);
            case 1:
                return TraderSettingsContentKt.invokeCallback(delegate);
            case 2:
                return ConfirmSwapDialogKt.invokeCallback(delegate);
            case 3:
                return ChatContentKt.invokeCallback(delegate);
            case 4:
                return AttachmentSheetKt.invokeCallback(delegate);
            case 5:
                return MessageActionsSheetKt.invokeDismissCallback(delegate);
            case 6:
                return MessageActionsSheetKt.invokeActionCallback(delegate);
            case 7:
                return TransactionItemKt.invokeCallback(delegate);
            case 8:
                return TransactionStatusPageScreenKt.invokeCallback(delegate);
            case 9:
                return WithdrawFeesContentKt.invokeDismissCallback(delegate);
            case 10:
                return WithdrawFeesContentKt.invokeActionCallback(delegate);
            case 11:
                return WithdrawInfoContentKt.invokeCallback(delegate);
            case 12:
                return SwapCircleButtonKt.invokeCallback(delegate);
            case 13:
                return SwapShortcutButtonsKt.invokeCallback(delegate);
            case 14:
                {
                    // The delegate's own return value is discarded. This branch only ever yields
                    // TRUE, exactly like case 15.
                    delegate.invoke();
                    return Boolean.TRUE;
                }
            case 15:
                {
                    delegate.invoke();
                    return Boolean.TRUE;
                }
            case 16:
                {
                    // Clamp the delegate's value into [0, 1].
                    float floatValue = ((Number) delegate.invoke()).floatValue();
                    // Example: 1.7 becomes 1.0, -0.3 becomes 0.0, and 0.42 passes through
                    // unchanged. NaN fails both comparisons and is returned as NaN. The result is
                    // boxed to Float, and a delegate result that is not a Number throws
                    // ClassCastException on the cast above.
                    if (floatValue < 0.0F) {
                        floatValue = 0.0F;
                    }
                    return floatValue > 1.0F ? 1.0F : floatValue;
                }
            case 17:
                {
                    // Clamp the delegate's value into [0, 1].
                    float floatValue = ((Number) delegate.invoke()).floatValue();
                    // This repeats case 16 line for line, so a change to one clamp must be copied
                    // to the other if the two are to stay alike.
                    if (floatValue < 0.0F) {
                        floatValue = 0.0F;
                    }
                    return floatValue > 1.0F ? 1.0F : floatValue;
                }
            case 18:
                return OpenTradeDetailsContentKt.invokeCallback(delegate);
            default:
                // Reached by any selector outside 0 to 18. The delegate is passed on unchanged and
                // its result is returned.
                return Handshake.a(delegate);
        }
    }
}
