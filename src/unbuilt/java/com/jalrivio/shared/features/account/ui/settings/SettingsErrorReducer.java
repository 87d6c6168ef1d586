/*
 * Pairs a captured Throwable with a SettingsContract.State by forwarding both to one of four
 * static settings methods. The selector given at construction picks the method, so the binding can
 * serve as a Kotlin Function1.
 */
package com.jalrivio.shared.features.account.ui.settings;

import kotlin.jvm.functions.Function1;

final public class SettingsErrorReducer implements Function1 {

    public final Throwable error;
    // Selects which reducer invoke() dispatches to
    public final int classId;

    public SettingsErrorReducer(Throwable th, int i) {
        this.classId = i;
        this.error = th;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Selectors outside 0 to 2 all resolve to the default call, so a mistyped selector still
        // runs a method instead of failing.
        switch (this.classId) {
            case 0:
                return SettingsViewModel$getAccountSettings$1.g(this.error, (SettingsContract.State) obj);
            case 1:
                return SettingsViewModel.O(this.error, (SettingsContract.State) obj);
            case 2:
                return SettingsViewModel.i(this.error, (SettingsContract.State) obj);
            default:
                return SettingsViewModel.k(this.error, (SettingsContract.State) obj);
        }
    }
}
