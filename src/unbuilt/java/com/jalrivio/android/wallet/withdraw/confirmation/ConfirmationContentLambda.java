/*
 * Routes a two-argument call to one of thirty helpers spread across withdraw-confirmation, web,
 * tag, swap, open-trade and dialog content, choosing the helper by a fixed index. Each helper
 * receives the same three values: the changedFlags integer captured at construction, the first
 * argument cast to m_2, and the second argument unboxed from Integer. No other state is kept, so
 * instances built with different indices are independent, and the chosen helper's result is
 * returned unchanged.
 */
package com.jalrivio.android.wallet.withdraw.confirmation;

import com.jalrivio.android.design.composables.tags.TagItemKt;
import com.jalrivio.android.trade.composables.swapActivity.SwapActivityKt;
import com.jalrivio.android.trade.composables.swapActivity.SwapConversionKt;
import com.jalrivio.android.trade.composables.swapForm.SwapAvailableAmountKt;
import com.jalrivio.android.trade.composables.swapForm.SwapCircleButtonKt;
import com.jalrivio.android.trade.composables.swapForm.SwapComposableKt;
import com.jalrivio.android.trade.composables.swapForm.SwapDetailsInfoKt;
import com.jalrivio.android.trade.composables.swapForm.SwapShortcutButtonsKt;
import com.jalrivio.android.trade.open.components.IPIndicationTagKt;
import com.jalrivio.android.trade.open.components.OpenTradeActionButtonKt;
import com.jalrivio.android.trade.open.components.OpenTradeStatusButtonKt;
import com.jalrivio.android.trade.open.details.OpenTradeDetailsContentKt;
import com.jalrivio.android.trade.open.dialogs.ActionDialogKt;
import com.jalrivio.android.webview.WebScreenKt;

import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class ConfirmationContentLambda implements Function2 {
    /**
     * Selects the branch in invoke and stays fixed for the life of the instance. Any value outside
     * 0..28, including negatives, reaches ActionDialog$lambda$1.
     */
    public final int index;
    /**
     * Captured integer that is passed as the first argument of whichever helper runs. It is
     * separate from the per-call integer that arrives as the second argument of invoke.
     */
    public final int changedFlags;

    public ConfirmationContentLambda(int changedFlags, int index) {
        this.index = index;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int index = this.index;
        int changedFlags = this.changedFlags;
        m_2 composer = (m_2) composerArg;
        // Unboxing a null second argument throws NullPointerException, and a non-Integer throws
        // ClassCastException, before any helper is called.
        int intValue = ((Integer) changedArg).intValue();
        // Index 0 alone goes to WithdrawConfirmationScreen. From 1 on, consecutive pairs map to
        // one component's $lambda$0 and $lambda$1, so 5 and 6 both go to SwapActivity.
        // OpenTradeDetailsContent takes three slots, 25 to 27, which leaves 28 and the default for
        // ActionDialog.
        switch (index) {
            case 0:
                return WithdrawConfirmationScreenKt.WithdrawConfirmationScreen$lambda$0(changedFlags, composer, intValue);
            case 1:
                // Index 1 and everything after it lead to helpers in web, design and trade
                // packages rather than withdraw code. Renumbering any case changes which helper is
                // called by every instance built with that number.
                return WebScreenKt.WebScreen$lambda$0(changedFlags, composer, intValue);
            case 2:
                return WebScreenKt.WebScreen$lambda$1(changedFlags, composer, intValue);
            case 3:
                return TagItemKt.TagItem$lambda$0(changedFlags, composer, intValue);
            case 4:
                return TagItemKt.TagItem$lambda$1(changedFlags, composer, intValue);
            case 5:
                return SwapActivityKt.SwapActivity$lambda$0(changedFlags, composer, intValue);
            case 6:
                return SwapActivityKt.SwapActivity$lambda$1(changedFlags, composer, intValue);
            case 7:
                return SwapConversionKt.SwapConversion$lambda$0(changedFlags, composer, intValue);
            case 8:
                return SwapConversionKt.SwapConversion$lambda$1(changedFlags, composer, intValue);
            case 9:
                return SwapAvailableAmountKt.SwapAvailableAmount$lambda$0(changedFlags, composer, intValue);
            case 10:
                return SwapAvailableAmountKt.SwapAvailableAmount$lambda$1(changedFlags, composer, intValue);
            case 11:
                return SwapCircleButtonKt.SwapCircleButton$lambda$0(changedFlags, composer, intValue);
            case 12:
                return SwapCircleButtonKt.SwapCircleButton$lambda$1(changedFlags, composer, intValue);
            case 13:
                return SwapComposableKt.SwapComposable$lambda$0(changedFlags, composer, intValue);
            case 14:
                return SwapComposableKt.SwapComposable$lambda$1(changedFlags, composer, intValue);
            case 15:
                return SwapDetailsInfoKt.SwapDetailsInfo$lambda$0(changedFlags, composer, intValue);
            case 16:
                return SwapDetailsInfoKt.SwapDetailsInfo$lambda$1(changedFlags, composer, intValue);
            case 17:
                return SwapShortcutButtonsKt.SwapShortcutButtons$lambda$0(changedFlags, composer, intValue);
            case 18:
                return SwapShortcutButtonsKt.SwapShortcutButtons$lambda$1(changedFlags, composer, intValue);
            case 19:
                return IPIndicationTagKt.IPIndicationTag$lambda$0(changedFlags, composer, intValue);
            case 20:
                return IPIndicationTagKt.IPIndicationTag$lambda$1(changedFlags, composer, intValue);
            case 21:
                return OpenTradeActionButtonKt.OpenTradeActionButton$lambda$0(changedFlags, composer, intValue);
            case 22:
                return OpenTradeActionButtonKt.OpenTradeActionButton$lambda$1(changedFlags, composer, intValue);
            case 23:
                return OpenTradeStatusButtonKt.OpenTradeStatusButton$lambda$0(changedFlags, composer, intValue);
            case 24:
                return OpenTradeStatusButtonKt.OpenTradeStatusButton$lambda$1(changedFlags, composer, intValue);
            case 25:
                return OpenTradeDetailsContentKt.OpenTradeDetailsContent$lambda$0(changedFlags, composer, intValue);
            case 26:
                return OpenTradeDetailsContentKt.OpenTradeDetailsContent$lambda$1(changedFlags, composer, intValue);
            // This is the only index that reaches the third OpenTradeDetailsContent helper,
            // $lambda$2.
            case 27:
                return OpenTradeDetailsContentKt.OpenTradeDetailsContent$lambda$2(changedFlags, composer, intValue);
            // ActionDialog is covered by index 28 and by the default. A new component needs its
            // own case before the default; otherwise its index would run ActionDialog$lambda$1.
            case 28:
                return ActionDialogKt.ActionDialog$lambda$0(changedFlags, composer, intValue);
            default:
                return ActionDialogKt.ActionDialog$lambda$1(changedFlags, composer, intValue);
        }
    }
}
