/*
 * Holds an action callback and a settings state. When invoked with no arguments, it passes both to
 * one of three click functions of VirtualCardSettingsScreenKt, chosen by the variant.
 */
package com.jalrivio.android.wallet.cardBalances.settings;

import com.jalrivio.shared.features.wallet.ui.cardBalances.VirtualCardSettingsContract;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Click handler of the settings screen; the variant selects which one runs. */
public final class VirtualCardSettingsThunk implements Function0 {
    public final int variant;
    public final Function1 onAction;
    public final VirtualCardSettingsContract.State state;

    public VirtualCardSettingsThunk(Function1 onAction, VirtualCardSettingsContract.State state, int variant) {
        this.variant = variant;
        this.onAction = onAction;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Variants 0 and 1 select the primary and secondary click; every other value, for example
        // 2 or -1, runs onTertiaryClick.
        switch (this.variant) {
            case 0:
                return VirtualCardSettingsScreenKt.onPrimaryClick(this.onAction, this.state);
            case 1:
                return VirtualCardSettingsScreenKt.onSecondaryClick(this.onAction, this.state);
            default:
                return VirtualCardSettingsScreenKt.onTertiaryClick(this.onAction, this.state);
        }
    }
}
