/*
 * Adapts an AddressScannerViewModel into a no-argument Kotlin function. On each invoke it passes
 * that view model to one of four AddressScannerScreenKt calls, chosen by the variant fixed at
 * construction.
 */
package com.jalrivio.android.scanner;

import com.jalrivio.shared.features.scanner.ui.AddressScannerViewModel;

import kotlin.jvm.functions.Function0;

public final class AddressScannerViewModelAction implements Function0 {
    public final int variant;
    public final AddressScannerViewModel viewModel;

    public AddressScannerViewModelAction(AddressScannerViewModel addressScannerViewModel, int i) {
        this.variant = i;
        this.viewModel = addressScannerViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return AddressScannerScreenKt.emitUnavailableBackClick(this.viewModel);
            case 1:
                return AddressScannerScreenKt.emitRationaleBackClick(this.viewModel);
            case 2:
                return AddressScannerScreenKt.denySettingsOpen(this.viewModel);
            // Any variant other than 0, 1 or 2 lands here, so 3, 7 and -1 all call
            // requestSettingsOpen.
            default:
                return AddressScannerScreenKt.requestSettingsOpen(this.viewModel);
        }
    }
}
