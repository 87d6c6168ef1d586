/*
 * Binds a payload of varying type to one of six SettingsViewModel static methods and exposes the
 * binding as a Kotlin Function1 over SettingsContract.State.
 */
package com.jalrivio.shared.features.account.ui.settings;

import com.jalrivio.shared.domain.account.AccountBlockedUser;

import kotlin.jvm.functions.Function1;

final public class SettingsEventReducer implements Function1 {

    /**
     * Stored untyped, and each branch casts it to its own type. The selector and the payload must
     * therefore be paired correctly at construction, or invoke throws ClassCastException.
     */
    public final Object event;
    // Selects which reducer invoke() dispatches to
    public final int classId;

    public SettingsEventReducer(Object obj, int i) {
        this.classId = i;
        this.event = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return SettingsViewModel.u((SettingsContract.Event.OnTabSelected) this.event, (SettingsContract.State) obj);
            case 1:
                return SettingsViewModel.s((SettingsContract.Event.OnExtraStepVerificationDialogCodeTyped) this.event, (SettingsContract.State) obj);
            case 2:
                return SettingsViewModel.v((BiometricsStatus) this.event, (SettingsContract.State) obj);
            // Selector 3 expects the view model itself as the payload rather than an event.
            case 3:
                return SettingsViewModel.G((SettingsViewModel) this.event, (SettingsContract.State) obj);
            case 4:
                return SettingsViewModel.m((SettingsContract.Event.OnAppThemeChangeRequest) this.event, (SettingsContract.State) obj);
            default:
                return SettingsViewModel.r((AccountBlockedUser) this.event, (SettingsContract.State) obj);
        }
    }
}
