/*
 * Wraps a single callback as a no-argument action and, on invoke, hands it to one of thirty filter
 * or onboarding handlers chosen by $kind. Kinds 0 to 8 open or dismiss the crypto, currency,
 * payment method, country and tag pickers. Kinds 9 to 20 cover listings screen events such as
 * refresh, paging, sorting and clearing filters, 21 to 26 are onboarding dispatches, and 27 and 28
 * emit the offers state. Each branch returns whatever its handler returns.
 */
package com.jalrivio.android.listings.listings;

import com.jalrivio.android.listings.listings.onboarding.OnBoardingContentKt;
import com.jalrivio.android.listings.offers.OffersFiltersBarKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ListingFilterAction implements Function0 {
    // Selects which target invoke() dispatches to.
    public final int $kind;
    public final Function1 callback;

    /**
     * The kind is the second parameter here, and its number alone picks the handler. Renumbering a
     * case therefore changes what every existing caller with that number triggers.
     */
    public ListingFilterAction(Function1 function1, int n) {
        this.$kind = n;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind) {
            // Picker pairs sit side by side: 0 and 1 dismiss and open the crypto picker, 2 and 3
            // the currency picker, 5 and 6 the country picker, and 7 and 8 the tag picker. Kind 4
            // only dismisses the payment method picker.
            case 0: {
                return ListingFiltersBarKt.dismissCryptoPicker(this.callback);
            }
            case 1: {
                return ListingFiltersBarKt.openCryptoPicker(this.callback);
            }
            case 2: {
                return ListingFiltersBarKt.dismissCurrencyPicker(this.callback);
            }
            case 3: {
                return ListingFiltersBarKt.openCurrencyPicker(this.callback);
            }
            case 4: {
                return ListingFiltersBarKt.dismissPaymentMethodPicker(this.callback);
            }
            case 5: {
                return ListingFiltersBarKt.dismissCountryPicker(this.callback);
            }
            case 6: {
                return ListingFiltersBarKt.openCountryPicker(this.callback);
            }
            case 7: {
                return ListingFiltersBarKt.dismissTagPicker(this.callback);
            }
            case 8: {
                return ListingFiltersBarKt.openTagPicker(this.callback);
            }
            case 9: {
                return ListingsScreenKt.onPaymentWarningConsent(this.callback);
            }
            case 10: {
                return ListingsScreenKt.onFilterTypeClicked(this.callback);
            }
            case 11: {
                return ListingsScreenKt.onFilterDismissed(this.callback);
            }
            case 12: {
                return ListingsScreenKt.onFilterMoreClicked(this.callback);
            }
            case 13: {
                return ListingsScreenKt.onFilterSortingClicked(this.callback);
            }
            case 14: {
                return ListingsScreenKt.onFilterClearClicked(this.callback);
            }
            case 15: {
                return ListingsScreenKt.onListingCreateClicked(this.callback);
            }
            case 16: {
                return ListingsScreenKt.onFilterClearAllPills(this.callback);
            }
            case 17: {
                return ListingsScreenKt.onRefreshRequested(this.callback);
            }
            case 18: {
                return ListingsScreenKt.onAmountFilterCleared(this.callback);
            }
            case 19: {
                return ListingsScreenKt.onNextPageRequested(this.callback);
            }
            case 20: {
                return ListingsScreenKt.onSortingClicked(this.callback);
            }
            case 21: {
                return OnBoardingContentKt.dispatchFilterCryptoClicked(this.callback);
            }
            case 22: {
                return OnBoardingContentKt.dispatchBuySelected(this.callback);
            }
            case 23: {
                return OnBoardingContentKt.dispatchSellSelected(this.callback);
            }
            case 24: {
                return OnBoardingContentKt.dispatchWelcomeClicked(this.callback);
            }
            case 25: {
                return OnBoardingContentKt.dispatchSkipClicked(this.callback);
            }
            case 26: {
                return OnBoardingContentKt.dispatchFilterPaymentClicked(this.callback);
            }
            case 27: {
                return OffersFiltersBarKt.emitOffersStateFalse(this.callback);
            }
            case 28: {
                return OffersFiltersBarKt.emitOffersStateTrue(this.callback);
            }
        }
        // Reached for any kind outside 0 to 28, including negative values, and calls
        // emitCurrencyFalse on the offers filters bar.
        return OffersFiltersBarKt.emitCurrencyFalse(this.callback);
    }
}
