/*
 * Captures an AccountSettings value and forwards it, with the incoming SettingsContract.State, to
 * one of three static settings methods picked by the constructor's selector. This lets the pair be
 * handed around as a Kotlin Function1.
 */
package com.jalrivio.shared.features.account.ui.settings;

import com.jalrivio.shared.domain.account.AccountSettings;

import kotlin.jvm.functions.Function1;

final public class SettingsAccountReducer implements Function1 {

    public final AccountSettings settings;
    // Selects which reducer invoke() dispatches to
    public final int classId;

    public SettingsAccountReducer(AccountSettings accountSettings, int i) {
        this.classId = i;
        this.settings = accountSettings;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only 0 and 1 are matched explicitly, and every other selector falls through to the
        // default call.
        switch (this.classId) {
            case 0:
                return SettingsViewModel$getAccountSettings$1.f(this.settings, (SettingsContract.State) obj);
            case 1:
                return SettingsViewModel.D(this.settings, (SettingsContract.State) obj);
            default:
                return SettingsViewModel.E(this.settings, (SettingsContract.State) obj);
        }
    }
}
