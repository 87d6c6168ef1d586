/*
 * Captures one String and forwards it, with the incoming SettingsContract.State, to one of three
 * SettingsViewModel static methods chosen by the constructor's selector. The binding then works as
 * a Kotlin Function1.
 */
package com.jalrivio.shared.features.account.ui.settings;

import kotlin.jvm.functions.Function1;

final public class SettingsStringReducer implements Function1 {

    public final String value;
    // Selects which reducer invoke() dispatches to
    public final int classId;

    public SettingsStringReducer(String str, int i) {
        this.classId = i;
        this.value = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Every selector other than 0 and 1 runs the default call.
        switch (this.classId) {
            case 0:
                return SettingsViewModel.t(this.value, (SettingsContract.State) obj);
            case 1:
                return SettingsViewModel.M(this.value, (SettingsContract.State) obj);
            default:
                return SettingsViewModel.g(this.value, (SettingsContract.State) obj);
        }
    }
}
