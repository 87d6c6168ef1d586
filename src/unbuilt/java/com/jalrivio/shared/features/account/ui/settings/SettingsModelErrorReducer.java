/*
 * Captures a SettingsViewModel and a Throwable and forwards both, with the incoming
 * SettingsContract.State, to one of two SettingsViewModel static methods chosen at construction.
 * The call can then be passed as a Kotlin Function1.
 */
package com.jalrivio.shared.features.account.ui.settings;

import kotlin.jvm.functions.Function1;

final public class SettingsModelErrorReducer implements Function1 {

    public final SettingsViewModel model;
    public final Throwable error;
    // Selects which reducer invoke() dispatches to
    public final int classId;

    public SettingsModelErrorReducer(SettingsViewModel settingsViewModel, Throwable th, int i) {
        this.classId = i;
        this.model = settingsViewModel;
        this.error = th;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only selector 0 is matched, and every other value takes the default branch.
        switch (this.classId) {
            case 0:
                return SettingsViewModel.w(this.model, this.error, (SettingsContract.State) obj);
            default:
                return SettingsViewModel.N(this.model, this.error, (SettingsContract.State) obj);
        }
    }
}
