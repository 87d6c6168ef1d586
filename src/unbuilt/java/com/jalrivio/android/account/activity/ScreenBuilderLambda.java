/*
 * Wraps a captured ListingDraft state and Function1 handler as a Kotlin Function2 whose invoke
 * calls one of 14 snackbar-host functions chosen by kind. Every branch passes the same four values
 * in the same order (state, handler, composer and change flags) and returns the target's result
 * unchanged.
 */
package com.jalrivio.android.account.activity;

import androidx.compose.runtime.Composer;

import com.jalrivio.android.account.connectedDevices.ConnectedDevicesScreenKt;
import com.jalrivio.android.account.phone.PhoneVerificationScreenKt;
import com.jalrivio.android.account.twofactor.TwoFactorSetupScreenKt;
import com.jalrivio.android.account.verification.info.VerificationInfoScreenKt;
import com.jalrivio.android.listings.create.CreateListingScreenKt;
import com.jalrivio.android.listings.listings.ListingsScreenKt;
import com.jalrivio.android.listings.offers.OffersScreenKt;
import com.jalrivio.android.profile.profile.TraderProfileScreenKt;
import com.jalrivio.android.trade.open.details.OpenTradeDetailsContentKt;
import com.jalrivio.android.trade.open.states.OpenTradeStatesContentKt;
import com.jalrivio.android.trade.trades.TradesScreenKt;
import com.jalrivio.android.wallet.balances.WalletScreenKt;
import com.jalrivio.android.wallet.deposit.DepositScreenKt;

import app.ui.compose.ListingDraft;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable body selected by kind, capturing a state and a handler.
public final class ScreenBuilderLambda implements Function2 {
    /**
     * Not range-checked; any value outside 0 through 12 reaches the default branch.
     */
    public final int kind;
    /**
     * Passed unchanged, together with the handler, to whichever target kind selects.
     */
    public final ListingDraft state;
    public final Function1 handler;

    /**
     * Parameter order is state, handler, kind; for example new ScreenBuilderLambda(draft, h, 9)
     * calls TradesScreenKt.snackbarHost.
     */
    public ScreenBuilderLambda(ListingDraft state, Function1 handler, int kind) {
        this.kind = kind;
        this.state = state;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Casting and unboxing happen before the switch, so for every kind the first argument must
        // be a Composer and the second a non-null Integer, or invoke throws before any target
        // runs.
        int kind = this.kind;
        Composer composer = (Composer) first;
        int $changed = (Integer) second;
        switch (kind) {
            case 0:
                return AccountActivityScreenKt.invokeContentSnackbarHost(state, handler, composer, $changed);
            case 1:
                return ConnectedDevicesScreenKt.renderSnackbarHost(state, handler, composer, $changed);
            case 2:
                return PhoneVerificationScreenKt.snackbarHost(state, handler, composer, $changed);
            case 3:
                return TwoFactorSetupScreenKt.twoFactorSnackbarHost(state, handler, composer, $changed);
            case 4:
                return VerificationInfoScreenKt.SnackBarHostContent(state, handler, composer, $changed);
            case 5:
                return CreateListingScreenKt.invokeSnackBarHost(state, handler, composer, $changed);
            case 6:
                return ListingsScreenKt.listingsSnackbarContent(state, handler, composer, $changed);
            case 7:
                return OffersScreenKt.showSnackbarHost(state, handler, composer, $changed);
            case 8:
                return TraderProfileScreenKt.snackbarHost(state, handler, composer, $changed);
            case 9:
                return TradesScreenKt.snackbarHost(state, handler, composer, $changed);
            case 10:
                return WalletScreenKt.snackbarHost(state, handler, composer, $changed);
            case 11:
                return DepositScreenKt.invokeSnackbarHostContent(state, handler, composer, $changed);
            case 12:
                return OpenTradeDetailsContentKt.snackbarHostContent(state, handler, composer, $changed);
            // Kind 13 and every unmatched kind call the open-trade-states snackbar host.
            default:
                return OpenTradeStatesContentKt.invokeSnackbarHost(state, handler, composer, $changed);
        }
    }
}
