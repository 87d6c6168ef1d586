/*
 * Wraps one Function1 callback and an integer mode in a zero-argument function. When invoke()
 * runs, the mode picks one of thirty static helpers from the profile, scanner, swap, open-trade,
 * chat, trades filter bar and trades screen files. The stored callback goes to that helper, and
 * the helper's return value is passed back unchanged. Both fields are final, so the helper an
 * instance calls is fixed when it is constructed.
 */
package com.jalrivio.android.profile.profile;

import com.jalrivio.android.scanner.AddressScannerScreenKt;
import com.jalrivio.android.trade.SwapScreenKt;
import com.jalrivio.android.trade.open.OpenTradeScreenKt;
import com.jalrivio.android.trade.open.chat.ChatContentKt;
import com.jalrivio.android.trade.trades.TradesFilterBarKt;
import com.jalrivio.android.trade.trades.TradesScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredScreenInvoker implements Function0 {
    /**
     * Passed unchanged as the only argument to whichever helper the mode selects; this class never
     * invokes it directly, so what happens with a null callback depends on that helper.
     */
    public final Function1 callback;
    /**
     * Selects the target in invoke(); values 0 through 28 have explicit cases, and every other
     * value, including 29, negatives or anything larger, falls to the default branch.
     */
    public final int mode;

    /**
     * No validation happens here: any int is accepted as the mode and the callback may be any
     * Function1, so a wrong mode just routes to a different helper without error.
     */
    public DeferredScreenInvoker(Function1 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Dispatch is a plain table lookup by mode, for example mode 4 calls
        // AddressScannerScreenKt.discardNonConfidentAddress(callback) and mode 18 calls
        // TradesFilterBarKt.openPaymentMethodPicker(callback).
        switch (this.mode) {
            case 0:
                return TraderProfileScreenKt.reportUserClicked(this.callback);
            case 1:
                return TraderProfileScreenKt.blockProfileClicked(this.callback);
            case 2:
                return TraderProfileScreenKt.unblockProfileClicked(this.callback);
            case 3:
                return AddressScannerScreenKt.emitBackClickedFromContent(this.callback);
            case 4:
                return AddressScannerScreenKt.discardNonConfidentAddress(this.callback);
            case 5:
                return AddressScannerScreenKt.confirmNonConfidentAddress(this.callback);
            case 6:
                return SwapScreenKt.relaySwapContentSubmit(this.callback);
            case 7:
                return SwapScreenKt.relaySwapContentFinalizeDismiss(this.callback);
            case 8:
                return OpenTradeScreenKt.onWarningMessageUnderstood(this.callback);
            case 9:
                return OpenTradeScreenKt.onMessageCopyClicked(this.callback);
            case 10:
                return OpenTradeScreenKt.onMessageActionCanceled(this.callback);
            case 11:
                return ChatContentKt.onExternalLinkAccepted(this.callback);
            case 12:
                return ChatContentKt.onTraderClicked(this.callback);
            case 13:
                return ChatContentKt.onExternalLinkIgnored(this.callback);
            case 14:
                return ChatContentKt.onBackClicked(this.callback);
            case 15:
                return ChatContentKt.onInfoClicked(this.callback);
            case 16:
                return ChatContentKt.onStateClicked(this.callback);
            case 17:
                return TradesFilterBarKt.dismissPaymentMethodPicker(this.callback);
            case 18:
                return TradesFilterBarKt.openPaymentMethodPicker(this.callback);
            case 19:
                return TradesFilterBarKt.dismissCurrencyPicker(this.callback);
            case 20:
                return TradesFilterBarKt.openCurrencyPicker(this.callback);
            case 21:
                return TradesFilterBarKt.dismissTradeStatePicker(this.callback);
            case 22:
                return TradesFilterBarKt.dismissCryptoPicker(this.callback);
            case 23:
                return TradesFilterBarKt.openTradeStatePicker(this.callback);
            case 24:
                return TradesFilterBarKt.openCryptoPicker(this.callback);
            case 25:
                return TradesScreenKt.onReadAllNotifications(this.callback);
            case 26:
                return TradesScreenKt.onRefreshRequested(this.callback);
            case 27:
                return TradesScreenKt.nextPageRequested(this.callback);
            case 28:
                return TradesScreenKt.onSearchSubmitted(this.callback);
            // Catches every unlisted mode, not only 29, so an out-of-range mode silently triggers
            // onExpandToggled instead of failing.
            default:
                return TradesScreenKt.onExpandToggled(this.callback);
        }
    }
}
