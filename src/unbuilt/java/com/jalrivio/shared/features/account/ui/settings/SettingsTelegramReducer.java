/*
 * Captures an AccountSettings value and a Telegram notification provider and forwards both, with
 * the incoming SettingsContract.State, to one of two SettingsViewModel static methods. The binding
 * is exposed as a Kotlin Function1.
 */
package com.jalrivio.shared.features.account.ui.settings;

import com.jalrivio.shared.domain.account.AccountNotificationProvider;
import com.jalrivio.shared.domain.account.AccountSettings;

import kotlin.jvm.functions.Function1;

final public class SettingsTelegramReducer implements Function1 {

    // Selects which reducer invoke() dispatches to
    public final int classId;
    public final AccountSettings settings;
    public final AccountNotificationProvider.Telegram telegram;

    public SettingsTelegramReducer(AccountSettings accountSettings, AccountNotificationProvider.Telegram telegram, int i) {
        this.classId = i;
        this.settings = accountSettings;
        this.telegram = telegram;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only selector 0 is matched explicitly, and any other value runs the default call with
        // the same captured pair.
        switch (this.classId) {
            case 0:
                return SettingsViewModel.e(this.settings, this.telegram, (SettingsContract.State) obj);
            default:
                return SettingsViewModel.y(this.settings, this.telegram, (SettingsContract.State) obj);
        }
    }
}
