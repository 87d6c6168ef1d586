/*
 * Turns a SettingsViewModel into a one-argument String handler: invoke casts its argument to
 * String and passes it, with the view model, to the open link, copy text or share text helper;
 * variant 2 and any unmatched value take share.
 */
package com.jalrivio.android.account.settings;

import com.jalrivio.shared.features.account.ui.settings.SettingsViewModel;

import kotlin.jvm.functions.Function1;

public final class SettingsModelLambda1 implements Function1 {
    public final int variant;
    public final SettingsViewModel viewModel;

    public SettingsModelLambda1(SettingsViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object text) {
        switch (this.variant) {
            case 0:
                return SettingsScreenKt.onOpenLink(this.viewModel, (String) text);
            case 1:
                return SettingsScreenKt.onCopyText(this.viewModel, (String) text);
            default:
                return SettingsScreenKt.onShareText(this.viewModel, (String) text);
        }
    }
}
