/*
 * Binds a view model so that a one-argument callback can forward its argument to it. Variant 0
 * hands a picked CryptoPickerArgument to onCryptoPicked; the other variants pass a State to the
 * view model's step, loading or result functions.
 */
package com.jalrivio.android.wallet.cardBalances.createVirtualCard;

import com.jalrivio.shared.domain.navigation.pickers.CryptoPickerArgument;
import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.CreateVirtualCardContract;
import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.CreateVirtualCardViewModel;

import kotlin.jvm.functions.Function1;

/** Single-argument callback bound to the view model; the variant selects which one runs. */
public final class CreateVirtualCardSelectLambda implements Function1 {
    public final int variant;
    public final CreateVirtualCardViewModel viewModel;

    public CreateVirtualCardSelectLambda(CreateVirtualCardViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object argument) {
        // Each branch casts the argument to its own type first, so a value of the wrong type
        // throws ClassCastException before the view model is reached.
        switch (this.variant) {
            case 0:
                return CreateVirtualCardScreenKt.onCryptoPicked(this.viewModel, (CryptoPickerArgument) argument);
            case 1:
                return CreateVirtualCardViewModel.applyNextStep(this.viewModel, (CreateVirtualCardContract.State) argument);
            case 2:
                return CreateVirtualCardViewModel.applyPreviousStep(this.viewModel, (CreateVirtualCardContract.State) argument);
            case 3:
                return CreateVirtualCardViewModel.applyLoading(this.viewModel, (CreateVirtualCardContract.State) argument);
            // Any value outside 0 to 3 lands here; for example, 4 or 9 calls applyResult.
            default:
                return CreateVirtualCardViewModel.applyResult(this.viewModel, (CreateVirtualCardContract.State) argument);
        }
    }
}
