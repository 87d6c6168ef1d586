/*
 * Passes a swap state together with the SwapViewModel captured at construction to one of four
 * SwapViewModel methods chosen by the index, returning that method's result.
 */
package com.jalrivio.shared.features.swap.ui;

import kotlin.jvm.functions.Function1;

public final class SwapStateUpdater2 implements Function1 {
    // Selects which state reducer this instance delegates to.
    public final int caseIndex;
    public final SwapViewModel viewModel;

    public SwapStateUpdater2(SwapViewModel swapViewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = swapViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return SwapViewModel.swapDirection(this.viewModel, (SwapContract.State) obj);
            case 1:
                return SwapViewModel.refreshRates(this.viewModel, (SwapContract.State) obj);
            case 2:
                return SwapViewModel.resetForm(this.viewModel, (SwapContract.State) obj);
            // Indexes other than 0, 1 and 2, including negative ones, all fall through to
            // confirmSwap.
            default:
                return SwapViewModel.confirmSwap(this.viewModel, (SwapContract.State) obj);
        }
    }
}
