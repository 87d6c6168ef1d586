/*
 * Turns one WithdrawViewModel and a fixed index into a one-argument function. Each invoke casts
 * its input to the type the chosen branch expects, hands the view model and that input to a
 * WithdrawScreenKt or WithdrawViewModel helper, and returns whatever that helper returns. The
 * index is set once in the constructor, so one instance routes to the same branch on every call.
 */
package com.jalrivio.android.wallet.withdraw;

import com.jalrivio.shared.domain.navigation.pickers.VaspProviderPickerArgument;
import com.jalrivio.shared.domain.wallet.ScannedAddress;
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawContract;
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawViewModel;

import kotlin.jvm.functions.Function1;

public final class WithdrawScreenCallback implements Function1 {
    public final int index;
    public final WithdrawViewModel viewModel;

    public WithdrawScreenCallback(WithdrawViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        int index = this.index;
        WithdrawViewModel withdrawViewModel = this.viewModel;
        // Index 0 expects a ScannedAddress and index 1 a VaspProviderPickerArgument; 2 and any
        // other value expect a WithdrawContract.State. A non-null input of another type throws
        // ClassCastException. Example: index 5 falls to the default and runs updateState$lambda$1.
        switch (index) {
            case 0:
                return WithdrawScreenKt.onAddressScanned(withdrawViewModel, (ScannedAddress) input);
            case 1:
                return WithdrawScreenKt.onVaspProviderPicked(withdrawViewModel, (VaspProviderPickerArgument) input);
            case 2:
                return WithdrawViewModel.updateState$lambda$0(withdrawViewModel, (WithdrawContract.State) input);
            default:
                return WithdrawViewModel.updateState$lambda$1(withdrawViewModel, (WithdrawContract.State) input);
        }
    }
}
