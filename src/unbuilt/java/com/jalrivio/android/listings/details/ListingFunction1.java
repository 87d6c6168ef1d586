/*
 * Stateless single-argument callback that dispatches by kind to one of thirty static handlers on
 * listing ComposableSingletons classes and the details route companion. Nothing is captured. The
 * kind chosen at construction fixes both the handler and the type the argument is cast to. A
 * caller must therefore pass a String, Boolean, domain object, event or v6.j_2 that matches that
 * kind. The handler's return value is handed back unchanged.
 */
package com.jalrivio.android.listings.details;

import com.jalrivio.android.listings.listings.ComposableSingletons$ListingFiltersBarKt;
import com.jalrivio.android.listings.listings.ComposableSingletons$ListingsScreenKt;
import com.jalrivio.android.listings.listings.ComposableSingletons$PaymentMethodFilterItemKt;
import com.jalrivio.android.listings.listings.ComposableSingletons$PopularMethodsFilterKt;
import com.jalrivio.shared.domain.countries.Country;
import com.jalrivio.shared.domain.payments.Crypto;
import com.jalrivio.shared.domain.payments.Currency;
import com.jalrivio.shared.domain.payments.PaymentMethod;
import com.jalrivio.shared.domain.payments.PopularPaymentMethod;
import com.jalrivio.shared.features.listings.ui.listings.ListingsContract;

import kotlin.jvm.functions.Function1;

public final class ListingFunction1 implements Function1 {

    // Selects which single-argument callback invoke() runs
    public final int kind;

    /**
     * No range check is done; any int is accepted, and values with no numbered case use the
     * default branch.
     */
    public ListingFunction1(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object obj) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 take a String and go to the trade-field handlers in this package,
                // which need no import.
                return ComposableSingletons$ListingDetailsTradeFieldKt.ignoreSendLimitInput((String) obj);
            case 1:
                return ComposableSingletons$ListingDetailsTradeFieldKt.ignoreUsdSendInput((String) obj);
            case 2:
                // Kind 2 casts to v6.j_2 and delegates to
                // ListingDetailsRoute.Companion.navArgumentConfig. It is the only kind here whose
                // target is not a ComposableSingletons class.
                return ListingDetailsRoute.Companion.navArgumentConfig((v6.j_2) obj);
            case 3:
                // Kinds 3 to 16 forward to ListingFiltersBarKt handlers. The argument type
                // switches between Boolean, String and PopularPaymentMethod from one case to the
                // next, so the right type must be checked for each exact kind. For example, kind 4
                // needs a String but kind 5 needs a PopularPaymentMethod.
                return ComposableSingletons$ListingFiltersBarKt.onSelectionChanged((Boolean) obj);
            case 4:
                return ComposableSingletons$ListingFiltersBarKt.onSearchQueryChanged((String) obj);
            case 5:
                return ComposableSingletons$ListingFiltersBarKt.onPaymentMethodPicked((PopularPaymentMethod) obj);
            case 6:
                return ComposableSingletons$ListingFiltersBarKt.onExpandedChanged((Boolean) obj);
            case 7:
                return ComposableSingletons$ListingFiltersBarKt.onPinnedChanged((Boolean) obj);
            case 8:
                return ComposableSingletons$ListingFiltersBarKt.onOpenChanged((Boolean) obj);
            case 9:
                return ComposableSingletons$ListingFiltersBarKt.onFocusChanged((Boolean) obj);
            case 10:
                return ComposableSingletons$ListingFiltersBarKt.onPaymentMethodRemoved((PopularPaymentMethod) obj);
            case 11:
                return ComposableSingletons$ListingFiltersBarKt.onCheckedChanged((Boolean) obj);
            case 12:
                return ComposableSingletons$ListingFiltersBarKt.onTagTextChanged((String) obj);
            case 13:
                return ComposableSingletons$ListingFiltersBarKt.onEnabledChanged((Boolean) obj);
            case 14:
                return ComposableSingletons$ListingFiltersBarKt.onVisibilityChanged((Boolean) obj);
            case 15:
                return ComposableSingletons$ListingFiltersBarKt.onSwitchToggled((Boolean) obj);
            case 16:
                return ComposableSingletons$ListingFiltersBarKt.onActiveChanged((Boolean) obj);
            case 17:
                // Kinds 17 to 20 each take a ListingsContract.Event and forward to a
                // ListingsScreenKt handler.
                return ComposableSingletons$ListingsScreenKt.ignoreEvent((ListingsContract.Event) obj);
            case 18:
                return ComposableSingletons$ListingsScreenKt.ignoreScreenEvent((ListingsContract.Event) obj);
            case 19:
                return ComposableSingletons$ListingsScreenKt.ignoreListingEvent((ListingsContract.Event) obj);
            case 20:
                return ComposableSingletons$ListingsScreenKt.ignoreContentEvent((ListingsContract.Event) obj);
            case 21:
                // Kinds 21 to 28 take a Currency, Crypto, PaymentMethod or Country, one type per
                // kind, and forward to PaymentMethodFilterItemKt.
                return ComposableSingletons$PaymentMethodFilterItemKt.ignoreCurrencyPill((Currency) obj);
            case 22:
                return ComposableSingletons$PaymentMethodFilterItemKt.ignoreCrypto((Crypto) obj);
            case 23:
                return ComposableSingletons$PaymentMethodFilterItemKt.ignorePaymentMethod((PaymentMethod) obj);
            case 24:
                return ComposableSingletons$PaymentMethodFilterItemKt.ignorePaymentMethodPill((PaymentMethod) obj);
            case 25:
                return ComposableSingletons$PaymentMethodFilterItemKt.ignoreCountryPill((Country) obj);
            case 26:
                return ComposableSingletons$PaymentMethodFilterItemKt.ignoreCryptoPill((Crypto) obj);
            case 27:
                return ComposableSingletons$PaymentMethodFilterItemKt.ignoreCountry((Country) obj);
            case 28:
                return ComposableSingletons$PaymentMethodFilterItemKt.ignoreCurrency((Currency) obj);
            // Every kind below 0 or above 28 lands here and expects a PopularPaymentMethod.
            default:
                return ComposableSingletons$PopularMethodsFilterKt.mixedEnabledItemSelect((PopularPaymentMethod) obj);
        }
    }
}
