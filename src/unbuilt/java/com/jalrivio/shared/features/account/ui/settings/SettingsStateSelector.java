package com.jalrivio.shared.features.account.ui.settings;

import kotlin.jvm.functions.Function1;

/**
 * Turns one of twelve static methods that take only a SettingsContract.State into a Kotlin
 * Function1, with the selector fixed at construction choosing the target. One target lives on the
 * getAccountSettings coroutine class and the rest on SettingsViewModel.
 */
final public class SettingsStateSelector implements Function1 {

    // Selects which reducer invoke() dispatches to
    public final int classId;

    public SettingsStateSelector(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Cases 0 through 10 are explicit, and selector 11 or any out-of-range value, negative
        // included, runs the default call. The argument is cast before the call, so an argument
        // that is not a State throws ClassCastException instead of reaching the target.
        switch (this.classId) {
            case 0:
                return SettingsViewModel$getAccountSettings$1.e((SettingsContract.State) obj);
            case 1:
                return SettingsViewModel.f((SettingsContract.State) obj);
            case 2:
                return SettingsViewModel.p((SettingsContract.State) obj);
            case 3:
                return SettingsViewModel.K((SettingsContract.State) obj);
            case 4:
                return SettingsViewModel.I((SettingsContract.State) obj);
            case 5:
                return SettingsViewModel.B((SettingsContract.State) obj);
            case 6:
                return SettingsViewModel.H((SettingsContract.State) obj);
            case 7:
                return SettingsViewModel.A((SettingsContract.State) obj);
            case 8:
                return SettingsViewModel.h((SettingsContract.State) obj);
            case 9:
                return SettingsViewModel.q((SettingsContract.State) obj);
            case 10:
                return SettingsViewModel.C((SettingsContract.State) obj);
            default:
                return SettingsViewModel.o((SettingsContract.State) obj);
        }
    }
}
