/*
 * Applies a string value captured with a SwapViewModel to a swap state: index 0 goes to
 * stateWithFromAmount, 1 to stateWithToAmount and any other index to stateWithInputText, each
 * receiving the view model, the value and the state given to invoke.
 */
package com.jalrivio.shared.features.swap.ui;

import kotlin.jvm.functions.Function1;

public final class SwapStateHandler implements Function1 {
    // Selects which state reducer this instance delegates to.
    public final int caseIndex;
    public final String value;
    public final SwapViewModel viewModel;

    /**
     * This constructor fixes the index at 1, so such an instance always goes to stateWithToAmount.
     */
    public SwapStateHandler(SwapViewModel swapViewModel, String str) {
        this.caseIndex = 1;
        this.value = str;
        this.viewModel = swapViewModel;
    }

    public SwapStateHandler(SwapViewModel swapViewModel, String str, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = swapViewModel;
        this.value = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return SwapViewModel.stateWithFromAmount(this.viewModel, this.value, (SwapContract.State) obj);
            case 1:
                return SwapViewModel.stateWithToAmount(this.viewModel, this.value, (SwapContract.State) obj);
            default:
                return SwapViewModel.stateWithInputText(this.viewModel, this.value, (SwapContract.State) obj);
        }
    }
}
