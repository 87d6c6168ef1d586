/*
 * Routes one result value into a ListingsViewModel according to $kind. Kinds 0 to 6 feed a picker
 * argument (listing type, tag, crypto, payment method, currency, sorting, countries) to the
 * matching ListingsScreenKt handler, and kind 7 feeds a create listing output. Kind 8 and every
 * other kind instead pass a listings state to a static ListingsViewModel function that resets the
 * filter pills or clears the popular payment methods.
 */
package com.jalrivio.android.listings.listings;

import com.jalrivio.shared.domain.navigation.listings.CreateListingOutput;
import com.jalrivio.shared.domain.navigation.pickers.CountriesPickerArgument;
import com.jalrivio.shared.domain.navigation.pickers.CryptoPickerArgument;
import com.jalrivio.shared.domain.navigation.pickers.CurrencyPickerArgument;
import com.jalrivio.shared.domain.navigation.pickers.ListingTagPickerArgument;
import com.jalrivio.shared.domain.navigation.pickers.ListingTypePickerArgument;
import com.jalrivio.shared.domain.navigation.pickers.PaymentMethodPickerArgument;
import com.jalrivio.shared.domain.navigation.pickers.SortingPickerArgument;
import com.jalrivio.shared.features.listings.ui.listings.ListingsContract;
import com.jalrivio.shared.features.listings.ui.listings.ListingsViewModel;

import kotlin.jvm.functions.Function1;

public final class ListingsPickerResultHandler implements Function1 {
    // Selects which target invoke() dispatches to.
    public final int $kind;
    public final ListingsViewModel viewModel;

    public ListingsPickerResultHandler(ListingsViewModel listingsViewModel, int n) {
        this.$kind = n;
        this.viewModel = listingsViewModel;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.$kind) {
            default: {
                // Reached for any kind other than 0 to 8, so a value such as 9 or -1 clears the
                // popular payment methods from the given state.
                return ListingsViewModel.withPopularPaymentMethodsCleared(this.viewModel, (ListingsContract.State)object);
            }
            case 8: {
                return ListingsViewModel.resetFilterPills(this.viewModel, (ListingsContract.State)object);
            }
            case 7: {
                return ListingsScreenKt.onListingCreateResult(this.viewModel, (CreateListingOutput)object);
            }
            case 6: {
                return ListingsScreenKt.onCountriesPicked(this.viewModel, (CountriesPickerArgument)object);
            }
            case 5: {
                return ListingsScreenKt.onSortingPicked(this.viewModel, (SortingPickerArgument)object);
            }
            case 4: {
                return ListingsScreenKt.onCurrencyPicked(this.viewModel, (CurrencyPickerArgument)object);
            }
            case 3: {
                return ListingsScreenKt.onPaymentMethodPicked(this.viewModel, (PaymentMethodPickerArgument)object);
            }
            case 2: {
                return ListingsScreenKt.onCryptoPicked(this.viewModel, (CryptoPickerArgument)object);
            }
            case 1: {
                return ListingsScreenKt.onTagPicked(this.viewModel, (ListingTagPickerArgument)object);
            }
            case 0: 
        }
        return ListingsScreenKt.onListingTypePicked(this.viewModel, (ListingTypePickerArgument)object);
    }
}
