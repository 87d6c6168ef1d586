/*
 * Supplies stateless one-argument lambdas chosen only by kind, with no captured values. Cases 0 to
 * 13 send a filter value or an offers event to handlers on composable singleton holders. Cases 14
 * to 28 configure navigation arguments or pop-up behaviour for picker routes, and the default
 * sends a string to the report-user holder. `invoke` casts `obj` to the type the chosen kind
 * expects, so callers must match each kind to its argument type.
 */
package com.jalrivio.android.listings.offers;

import com.jalrivio.android.listings.pickers.ListingTypePickerRoute;
import com.jalrivio.android.listings.pickers.SortingPickerRoute;
import com.jalrivio.android.navigation.RoutingExtensionsKt;
import com.jalrivio.android.pickers.ComposableSingletons$PickerKt;
import com.jalrivio.android.pickers.countries.CountriesPickerRoute;
import com.jalrivio.android.pickers.countries.mutliple.MultipleCountriesPickerRoute;
import com.jalrivio.android.pickers.definitions.CryptoPickerRoute;
import com.jalrivio.android.pickers.definitions.CurrencyPickerRoute;
import com.jalrivio.android.pickers.definitions.ListingTagPickerRoute;
import com.jalrivio.android.pickers.definitions.MultiplePaymentMethodPickerRoute;
import com.jalrivio.android.pickers.definitions.OffersStatePickerRoute;
import com.jalrivio.android.pickers.definitions.PaymentMethodPickerRoute;
import com.jalrivio.android.pickers.definitions.TradeStatePickerRoute;
import com.jalrivio.android.pickers.definitions.VaspProvidersPickerRoute;
import com.jalrivio.android.profile.profile.ComposableSingletons$ReportUserContentKt;
import com.jalrivio.shared.domain.trades.TradeType;
import com.jalrivio.shared.features.listings.ui.offers.OffersContract;

import kotlin.jvm.functions.Function1;

import app.navigation.j_2;
import app.navigation.w0_2;

public final class OffersDispatch1 implements Function1 {
    /**
     * The only state, so two instances with the same kind behave identically.
     */
    public final int kind;

    public OffersDispatch1(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Boolean cases unbox `obj`, so a null argument throws NullPointerException before
                // the handler runs.
                return ComposableSingletons$OffersFiltersBarKt.ignoreShowFavoritesFilter(((Boolean) obj).booleanValue());
            case 1:
                return ComposableSingletons$OffersFiltersBarKt.ignoreMinimumFilter(((Boolean) obj).booleanValue());
            case 2:
                return ComposableSingletons$OffersFiltersBarKt.ignoreVerifiedFilter(((Boolean) obj).booleanValue());
            case 3:
                return ComposableSingletons$OffersFiltersBarKt.ignoreLocalFilter(((Boolean) obj).booleanValue());
            case 4:
                // The only filter case that takes a TradeType rather than a Boolean.
                return ComposableSingletons$OffersFiltersBarKt.ignoreTradeTypeFilter((TradeType) obj);
            case 5:
                return ComposableSingletons$OffersFiltersBarKt.ignoreOnlineFilter(((Boolean) obj).booleanValue());
            case 6:
                return ComposableSingletons$OffersFiltersBarKt.ignoreRecentFilter(((Boolean) obj).booleanValue());
            case 7:
                return ComposableSingletons$OffersFiltersBarKt.ignoreSortFilter(((Boolean) obj).booleanValue());
            case 8:
                return ComposableSingletons$OffersFiltersBarKt.ignoreHasPaymentFilter(((Boolean) obj).booleanValue());
            case 9:
                // Assigning the result to `obj` and then returning it gives the same value as
                // returning the call directly; cases 17 and 29 follow the same pattern.
                obj = ComposableSingletons$OffersFiltersBarKt.ignoreSearchQueryPreview((String) obj);
                return obj;
            case 10:
                // Cases 10 to 13 each take an OffersContract.Event and differ only in which
                // handler receives it.
                return ComposableSingletons$OffersScreenKt.ignoreLoadingEvent((OffersContract.Event) obj);
            case 11:
                return ComposableSingletons$OffersScreenKt.ignoreOffersEvent((OffersContract.Event) obj);
            case 12:
                return ComposableSingletons$OffersScreenKt.ignoreEmptyOffersEvent((OffersContract.Event) obj);
            case 13:
                return ComposableSingletons$OffersScreenKt.ignoreItemsEvent((OffersContract.Event) obj);
            case 14:
                // Cases 14, 15 and 19 to 28 take a `j_2` argument for a picker route's companion
                // type. The method name differs by route: configureNavArgument, navArgumentConfig,
                // configureArgument or navArgumentBlock.
                return ((ListingTypePickerRoute.Companion) null).configureNavArgument((j_2) obj);
            case 15:
                return ((SortingPickerRoute.Companion) null).configureNavArgument((j_2) obj);
            case 16:
                // Case 16 alone takes a `w0_2` and delegates to the shared routing extension
                // instead of a route companion.
                return RoutingExtensionsKt.configurePopUpTo((w0_2) obj);
            case 17:
                obj = ComposableSingletons$PickerKt.ignoreSearchInput((String) obj);
                return obj;
            case 18:
                // Cases 17 and 18 both take a String but call different handlers on the picker
                // holder.
                return ComposableSingletons$PickerKt.ignoreSearchTextInput((String) obj);
            case 19:
                return ((CountriesPickerRoute.Companion) null).navArgumentConfig((j_2) obj);
            case 20:
                return ((MultipleCountriesPickerRoute.Companion) null).configureNavArgument((j_2) obj);
            case 21:
                return ((CryptoPickerRoute.Companion) null).configureNavArgument((j_2) obj);
            case 22:
                return ((CurrencyPickerRoute.Companion) null).configureNavArgument((j_2) obj);
            case 23:
                return ((ListingTagPickerRoute.Companion) null).configureArgument((j_2) obj);
            case 24:
                return ((MultiplePaymentMethodPickerRoute.Companion) null).navArgumentBlock((j_2) obj);
            case 25:
                return ((OffersStatePickerRoute.Companion) null).navArgumentBlock((j_2) obj);
            case 26:
                return ((PaymentMethodPickerRoute.Companion) null).configureNavArgument((j_2) obj);
            case 27:
                return ((TradeStatePickerRoute.Companion) null).configureArgument((j_2) obj);
            case 28:
                return ((VaspProvidersPickerRoute.Companion) null).configureArgument((j_2) obj);
            // Default covers kind 29 and any other unlisted value.
            default:
                obj = ComposableSingletons$ReportUserContentKt.emptyStringCallback((String) obj);
                return obj;
        }
    }
}
