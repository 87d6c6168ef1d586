/*
 * Routes the result of a picker screen into the create-listing view model, or applies a state
 * transform, behind one Kotlin Function1 type. The view model and selector are fixed at
 * construction. invoke casts its argument to the type the chosen case expects and calls the
 * handler with the view model.
 */
package com.jalrivio.android.listings.create;

import com.jalrivio.shared.domain.navigation.pickers.CountriesPickerArgument;
import com.jalrivio.shared.domain.navigation.pickers.CryptoPickerArgument;
import com.jalrivio.shared.domain.navigation.pickers.CurrencyPickerArgument;
import com.jalrivio.shared.domain.navigation.pickers.MultipleCountriesPickerArgument;
import com.jalrivio.shared.domain.navigation.pickers.PaymentMethodPickerArgument;
import com.jalrivio.shared.features.listings.ui.create.CreateListingContract;
import com.jalrivio.shared.features.listings.ui.create.CreateListingViewModel;

import kotlin.jvm.functions.Function1;

/** One Function1 bound to a view model; {@code classId} selects the body that runs. */
public final class CreateListingPickerDispatcher implements Function1 {
    public final int classId;
    /**
     * Passed to every branch, so each instance acts on the view model it was built with.
     */
    public final CreateListingViewModel viewModel;

    public CreateListingPickerDispatcher(CreateListingViewModel viewModel, int classId) {
        this.classId = classId;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Cases 0 to 4 each expect a different picker argument type, and a mismatched argument
        // throws ClassCastException at the cast.
        switch (this.classId) {
            case 0:
                return CreateListingScreenKt.invokeCurrencyPicked(this.viewModel, (CurrencyPickerArgument) obj);
            case 1:
                return CreateListingScreenKt.invokeCountryPicked(this.viewModel, (CountriesPickerArgument) obj);
            case 2:
                return CreateListingScreenKt.invokeMultipleCountriesPicked(this.viewModel, (MultipleCountriesPickerArgument) obj);
            case 3:
                return CreateListingScreenKt.invokeCryptoPicked(this.viewModel, (CryptoPickerArgument) obj);
            case 4:
                return CreateListingScreenKt.invokePaymentMethodPicked(this.viewModel, (PaymentMethodPickerArgument) obj);
            default:
                // Any selector above 4 or below 0 lands here and expects a
                // CreateListingContract.State instead of a picker argument.
                return CreateListingViewModel.applyMarginRateSwap(this.viewModel, (CreateListingContract.State) obj);
        }
    }
}
