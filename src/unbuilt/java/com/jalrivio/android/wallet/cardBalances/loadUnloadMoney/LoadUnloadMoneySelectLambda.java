/*
 * Binds a load/unload view model so that a one-argument callback can forward to it. Variant 0
 * sends a CryptoPickerArgument to onCryptoPicked, 1 applies the next step to a State, and any
 * other value applies the previous step.
 */
package com.jalrivio.android.wallet.cardBalances.loadUnloadMoney;

import com.jalrivio.shared.domain.navigation.pickers.CryptoPickerArgument;
import com.jalrivio.shared.features.wallet.ui.cardBalances.loadUnloadMoney.VirtualCardLoadUnloadMoneyContract;
import com.jalrivio.shared.features.wallet.ui.cardBalances.loadUnloadMoney.VirtualCardLoadUnloadMoneyViewModel;

import kotlin.jvm.functions.Function1;

/** Single-argument callback bound to the view model; the variant selects which one runs. */
public final class LoadUnloadMoneySelectLambda implements Function1 {
    public final int variant;
    public final VirtualCardLoadUnloadMoneyViewModel viewModel;

    public LoadUnloadMoneySelectLambda(VirtualCardLoadUnloadMoneyViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object argument) {
        // The cast in each branch runs before the call, so an argument of the wrong type throws
        // ClassCastException without reaching the view model; for example, variant 2 given a
        // CryptoPickerArgument fails there.
        switch (this.variant) {
            case 0:
                return VirtualCardLoadUnloadMoneyScreenKt.onCryptoPicked(this.viewModel, (CryptoPickerArgument) argument);
            case 1:
                return VirtualCardLoadUnloadMoneyViewModel.applyNextStep(this.viewModel, (VirtualCardLoadUnloadMoneyContract.State) argument);
            default:
                return VirtualCardLoadUnloadMoneyViewModel.applyPreviousStep(this.viewModel, (VirtualCardLoadUnloadMoneyContract.State) argument);
        }
    }
}
