/*
 * Supplies a no-argument value chosen by a kind code, so one class can stand in for many lazy
 * providers. Most kinds return a serializer or child-serializer result from a data, navigation or
 * picker class. A few delegate to library calls, and one builds a fresh MapState. Nothing is
 * cached, so each invoke repeats the call for its kind.
 */
package com.jalrivio.shared.features.profile.data;

import com.jalrivio.shared.domain.navigation.home.HomeDestination;
import com.jalrivio.shared.domain.navigation.pickers.CryptoPickerArgument;
import com.jalrivio.shared.domain.navigation.pickers.GoToMultiplePaymentMethodsArgument;
import com.jalrivio.shared.domain.navigation.pickers.ListingTypePickerArgument;
import com.jalrivio.shared.domain.navigation.pickers.MultipleCountriesPickerArgument;
import com.jalrivio.shared.domain.navigation.pickers.OffersStatePickerArgument;
import com.jalrivio.shared.domain.navigation.pickers.SortingPickerArgument;
import com.jalrivio.shared.domain.navigation.pickers.TradeStatePickerArgument;
import com.jalrivio.shared.features.swap.data.SwapTransactionsRaw;
import com.jalrivio.shared.features.trade.data.OpenTradeStatusRaw;
import com.jalrivio.shared.features.trade.data.OpenTradeUpdatesRaw;
import com.jalrivio.shared.features.trade.data.TradeHistoryRaw;
import com.jalrivio.shared.features.wallet.data.BalancesRaw;
import com.jalrivio.shared.features.wallet.data.TransactionsRaw;
import com.jalrivio.shared.features.wallet.data.WithdrawInitializeRaw;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;
import com.google.firebase.sessions.SessionData;

import runtime.CompositionHolder;
import runtime.MapState;

import io.ktor.util.date.GMTDate;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import composeUi.CompositionLocal;

// Supplies the value chosen by kind on each call.
public final class ProfileRawSourceFunction implements Function0 {
    public final int kind;

    public ProfileRawSourceFunction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The kind is read on every call, and any value outside 0 to 28 reaches the default
        // branch.
        switch (this.kind) {
            // Kinds 0 to 8 return serializer results from the profile, swap, trade and wallet
            // raw-data classes.
            case 0:
                return TraderProfileRaw.listingsSerializer();
            case 1:
                return SwapTransactionsRaw.listSerializer();
            case 2:
                return OpenTradeStatusRaw.actionsSerializer();
            case 3:
                return OpenTradeUpdatesRaw.chatSerializer();
            case 4:
                return TradeHistoryRaw.tradesSerializer();
            case 5:
                return BalancesRaw.balancesSerializer();
            case 6:
                return BalancesRaw.cardBalancesSerializer();
            case 7:
                return TransactionsRaw.transactionsSerializer();
            case 8:
                return WithdrawInitializeRaw.childSerializers();
            case 9:
                // Kinds 9 to 12 return the results of the named library calls unchanged.
                return CrashlyticsWorkers.Companion.c();
            case 10:
                return CrashlyticsWorkers.Companion.a();
            case 11:
                return CrashlyticsWorkers.Companion.b();
            case 12:
                return SessionData.a();
            case 13:
                // A new LinkedHashMap is wrapped on each call, so two invocations never share a
                // map.
                return new MapState(new LinkedHashMap<>());
            case 14:
                CompositionLocal compositionLocal = CompositionHolder.local;
                return null;
            case 15:
                // Kinds 15 to 19 return serializers for the home destination types.
                return HomeDestination.sealedSerializer();
            case 16:
                return HomeDestination.Account.accountSerializer();
            case 17:
                return HomeDestination.Listings.listingTypeSerializer();
            case 18:
                return HomeDestination.Offers.offersSerializer();
            case 19:
                return HomeDestination.Swap.swapSerializer();
            case 20:
                // Kinds 20 to 27 return serializers for the picker navigation arguments.
                return CryptoPickerArgument.cryptoListSerializer();
            case 21:
                return CryptoPickerArgument.cryptoWithFiatBalanceListSerializer();
            case 22:
                return GoToMultiplePaymentMethodsArgument.paymentMethodListSerializer();
            case 23:
                return ListingTypePickerArgument.listingTypeSerializer();
            case 24:
                return MultipleCountriesPickerArgument.childSerializers();
            case 25:
                return OffersStatePickerArgument.childSerializers();
            case 26:
                return SortingPickerArgument.sortingSerializer();
            case 27:
                return TradeStatePickerArgument.tradeStateSerializer();
            case 28:
                // Kind 28 and every unlisted kind return the GMTDate results.
                return GMTDate.b();
            default:
                return GMTDate.a();
        }
    }
}
