/*
 * Wraps a one-argument callback so that each value it receives is first routed through a handler
 * picked by a fixed selector. invoke casts the incoming value to the type that handler expects,
 * such as String, Boolean, Country or Crypto. It then hands the value and the stored callback to a
 * static function in the listings, listing-details, listing-creation, onboarding or permission
 * classes and returns that function's result. The same instance can take any number of values, and
 * nothing is kept between calls.
 */
package com.jalrivio.android.extensions;

import com.jalrivio.android.listings.create.CreateListingScreenKt;
import com.jalrivio.android.listings.create.steps.ChooseCoinStepKt;
import com.jalrivio.android.listings.details.ListingDetailsScreenKt;
import com.jalrivio.android.listings.listings.ListingsScreenKt;
import com.jalrivio.android.listings.listings.onboarding.OnBoardingContentKt;
import com.jalrivio.shared.domain.countries.Country;
import com.jalrivio.shared.domain.listings.Fee;
import com.jalrivio.shared.domain.listings.Listing;
import com.jalrivio.shared.domain.listings.ListingType;
import com.jalrivio.shared.domain.payments.Crypto;
import com.jalrivio.shared.domain.payments.Currency;
import com.jalrivio.shared.domain.payments.PaymentMethod;
import com.jalrivio.shared.domain.payments.PopularPaymentMethod;

import kotlin.jvm.functions.Function1;

public final class ValueCallbackAdapter implements Function1 {
    /**
     * Passed to the handler on every call; invoke never calls it directly, so whether and how it
     * receives the value is up to the handler.
     */
    public final Function1 callback;
    // Chooses which handler receives the value
    public final int selector;

    /**
     * Any int is accepted as the selector; values outside 0 to 28 end up in the default branch of
     * invoke.
     */
    public ValueCallbackAdapter(Function1 callback, int selector) {
        this.selector = selector;
        this.callback = callback;
    }

    @Override
    public final Object invoke(final Object o) {
        // Cases run from 28 down to 0, with the default first; their order within a switch does
        // not affect matching, so a new number only needs a case label that is not already used.
        switch (this.selector) {
            // Taken for any selector outside 0 to 28, so 29 and -1 both treat the value as a
            // ListingType; passing any other type throws ClassCastException.
            default: {
                return OnBoardingContentKt.onListingTypeSelected(this.callback, (ListingType) o);
            }
            case 28: {
                return OnBoardingContentKt.onCryptoSelected(this.callback, (Crypto) o);
            }
            case 27: {
                return ListingsScreenKt.onPaymentMethodSelected(this.callback, (PaymentMethod) o);
            }
            case 26: {
                return ListingsScreenKt.onListingClicked(this.callback, (Listing) o);
            }
            case 25: {
                return ListingsScreenKt.onCryptoSelected(this.callback, (Crypto) o);
            }
            case 24: {
                // String handlers in this switch take the value first and the callback second, the
                // reverse of the other handlers, so keep that order when adding a String case.
                return ListingsScreenKt.onQueryChanged((String) o, this.callback);
            }
            case 23: {
                return ListingsScreenKt.onSelectionChecked(this.callback, (Boolean) o);
            }
            case 22: {
                return ListingsScreenKt.onOptionChecked(this.callback, (Boolean) o);
            }
            case 21: {
                return ListingsScreenKt.onToggleChecked(this.callback, (Boolean) o);
            }
            case 20: {
                return ListingsScreenKt.onSwitchChecked(this.callback, (Boolean) o);
            }
            case 19: {
                return ListingsScreenKt.onFilterChecked(this.callback, (Boolean) o);
            }
            case 18: {
                return ListingsScreenKt.onPopularPaymentMethodSelected(this.callback, (PopularPaymentMethod) o);
            }
            case 17: {
                return ListingsScreenKt.onCountrySelected(this.callback, (Country) o);
            }
            case 16: {
                return ListingsScreenKt.onCurrencySelected(this.callback, (Currency) o);
            }
            case 15: {
                return ListingDetailsScreenKt.onTradeTextChanged((String) o, this.callback);
            }
            case 14: {
                return ListingDetailsScreenKt.onTradeInputChanged((String) o, this.callback);
            }
            case 13: {
                return ChooseCoinStepKt.onCountrySelected(this.callback, (Country) o);
            }
            case 12: {
                return CreateListingScreenKt.onFieldEntered((String) o, this.callback);
            }
            case 11: {
                return CreateListingScreenKt.onValueEntered((String) o, this.callback);
            }
            case 10: {
                return CreateListingScreenKt.onCountrySelected(this.callback, (Country) o);
            }
            case 9: {
                return CreateListingScreenKt.onInputEntered((String) o, this.callback);
            }
            case 8: {
                return CreateListingScreenKt.onListingTypeSelected(this.callback, (ListingType) o);
            }
            case 7: {
                return CreateListingScreenKt.onTextEntered((String) o, this.callback);
            }
            case 6: {
                return CreateListingScreenKt.onFieldChanged((String) o, this.callback);
            }
            case 5: {
                return CreateListingScreenKt.onValueChanged((String) o, this.callback);
            }
            case 4: {
                return CreateListingScreenKt.onInputChanged((String) o, this.callback);
            }
            case 3: {
                return CreateListingScreenKt.onCheckedChanged(this.callback, (Boolean) o);
            }
            case 2: {
                return CreateListingScreenKt.onTextChanged((String) o, this.callback);
            }
            case 1: {
                return CreateListingScreenKt.onFeeSelected(this.callback, (Fee) o);
            }
            case 0: {
                // Selector 0 is the only case that calls outside the listings packages, into
                // PermissionExtensionsKt in this same package.
                return PermissionExtensionsKt.onPermissionResult(this.callback, (Boolean) o);
            }
        }
    }
}
