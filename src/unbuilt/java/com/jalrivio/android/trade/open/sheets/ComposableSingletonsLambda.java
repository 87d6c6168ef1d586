/*
 * Maps an int kind to one of thirty one-argument callbacks from the attachment sheet, trades
 * filter bar, trades screen, trades route, balances route and balance card code. The lambda
 * captures nothing but kind, so each instance is fully described by that number. invoke only casts
 * or unboxes the argument to the type its target expects, then returns that target's result.
 */
package com.jalrivio.android.trade.open.sheets;

import android.net.Uri;

import com.jalrivio.android.trade.trades.ComposableSingletons$TradesFilterBarKt;
import com.jalrivio.android.trade.trades.ComposableSingletons$TradesScreenKt;
import com.jalrivio.android.trade.trades.TradesRoute;
import com.jalrivio.android.trade.trades.TradesScreenKt;
import com.jalrivio.android.wallet.balances.BalancesRoute;
import com.jalrivio.android.wallet.balances.ComposableSingletons$BalanceCardKt;
import com.jalrivio.shared.domain.trades.TradesGroup;
import com.jalrivio.shared.domain.wallet.Balance;
import com.jalrivio.shared.features.trade.ui.trades.TradesContract;

import kotlin.jvm.functions.Function1;

import app.navigation.j_2;

/**
 * The constructor accepts any int. Any value outside 0 to 28, such as 29 or -1, selects the ninth
 * balance callback.
 */
public final class ComposableSingletonsLambda implements Function1 {

    // selects the lambda body run by invoke
    public final int kind;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Argument types by kind: 0 a Uri; 1, 4, 5, 7 to 10, 12 and 13 a Boolean; 2 and 3 a
        // String; 6 and 11 a TradesGroup; 14 to 17 a TradesContract.Event; 18 and 20 a j_2; 19 an
        // Integer; 21 onward a Balance.
        switch (this.kind) {
            case 0:
                return ComposableSingletons$AttachmentSheetKt.previewUriCallback((Uri) obj);
            case 1:
                // The Boolean kinds unbox the argument, so a null throws NullPointerException
                // before the callback runs, and a wrong type throws ClassCastException.
                return ComposableSingletons$AttachmentSheetKt.previewBooleanCallback(((Boolean) obj).booleanValue());
            case 2:
                // Kinds 2 and 3 reach two different text callbacks of the filter bar, both taking
                // a String.
                return ComposableSingletons$TradesFilterBarKt.firstPreviewTextCallback((String) obj);
            case 3:
                return ComposableSingletons$TradesFilterBarKt.secondPreviewTextCallback((String) obj);
            case 4:
                return ComposableSingletons$TradesFilterBarKt.firstPreviewToggleCallback(((Boolean) obj).booleanValue());
            case 5:
                return ComposableSingletons$TradesFilterBarKt.secondPreviewToggleCallback(((Boolean) obj).booleanValue());
            case 6:
                // Kinds 6 and 11 reach the two group callbacks, which take a TradesGroup.
                return ComposableSingletons$TradesFilterBarKt.firstPreviewGroupCallback((TradesGroup) obj);
            case 7:
                return ComposableSingletons$TradesFilterBarKt.thirdPreviewToggleCallback(((Boolean) obj).booleanValue());
            case 8:
                return ComposableSingletons$TradesFilterBarKt.fourthPreviewToggleCallback(((Boolean) obj).booleanValue());
            case 9:
                return ComposableSingletons$TradesFilterBarKt.fifthPreviewToggleCallback(((Boolean) obj).booleanValue());
            case 10:
                return ComposableSingletons$TradesFilterBarKt.sixthPreviewToggleCallback(((Boolean) obj).booleanValue());
            case 11:
                return ComposableSingletons$TradesFilterBarKt.secondPreviewGroupCallback((TradesGroup) obj);
            case 12:
                return ComposableSingletons$TradesFilterBarKt.seventhPreviewToggleCallback(((Boolean) obj).booleanValue());
            case 13:
                return ComposableSingletons$TradesFilterBarKt.eighthPreviewToggleCallback(((Boolean) obj).booleanValue());
            case 14:
                // Kinds 14 to 17 forward a TradesContract.Event to the first through fourth trades
                // screen callbacks, in order.
                return ComposableSingletons$TradesScreenKt.firstPreviewEventCallback((TradesContract.Event) obj);
            case 15:
                return ComposableSingletons$TradesScreenKt.secondPreviewEventCallback((TradesContract.Event) obj);
            case 16:
                return ComposableSingletons$TradesScreenKt.thirdPreviewEventCallback((TradesContract.Event) obj);
            case 17:
                return ComposableSingletons$TradesScreenKt.fourthPreviewEventCallback((TradesContract.Event) obj);
            case 18:
                return ((TradesRoute.Companion) null).invokeDirectionArgument((j_2) obj);
            case 19:
                // Kind 19 unboxes an Integer index for the trades screen callback.
                return TradesScreenKt.tradesScreenIndexCallback(((Integer) obj).intValue());
            case 20:
                return ((BalancesRoute.Companion) null).configureDirectionArgument((j_2) obj);
            case 21:
                // Kinds 21 to 28 and the default each cast to Balance and reach a different
                // balance card callback. For example, kind 23 reaches the third and kind 28 the
                // eighth.
                return ComposableSingletons$BalanceCardKt.firstPreviewBalanceCallback((Balance) obj);
            case 22:
                return ComposableSingletons$BalanceCardKt.secondPreviewBalanceCallback((Balance) obj);
            case 23:
                return ComposableSingletons$BalanceCardKt.thirdPreviewBalanceCallback((Balance) obj);
            case 24:
                return ComposableSingletons$BalanceCardKt.fourthPreviewBalanceCallback((Balance) obj);
            case 25:
                return ComposableSingletons$BalanceCardKt.fifthPreviewBalanceCallback((Balance) obj);
            case 26:
                return ComposableSingletons$BalanceCardKt.sixthPreviewBalanceCallback((Balance) obj);
            case 27:
                return ComposableSingletons$BalanceCardKt.seventhPreviewBalanceCallback((Balance) obj);
            case 28:
                return ComposableSingletons$BalanceCardKt.eighthPreviewBalanceCallback((Balance) obj);
            default:
                return ComposableSingletons$BalanceCardKt.ninthPreviewBalanceCallback((Balance) obj);
        }
    }

    /**
     * Stores only the selector, so two instances with the same kind behave alike.
     */
    public ComposableSingletonsLambda(int i) {
        this.kind = i;
    }
}
