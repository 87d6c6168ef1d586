/*
 * Captures one boolean and forwards it, with the invoke argument cast per branch, to one of four
 * static functions. The targets span the settings, listings and wallet view models and a Ktor
 * cookie helper.
 */
package com.jalrivio.shared.features.account.ui.settings;

import com.jalrivio.shared.features.listings.ui.listings.ListingsContract;
import com.jalrivio.shared.features.listings.ui.listings.ListingsViewModel;
import com.jalrivio.shared.features.wallet.ui.balances.WalletContract;
import com.jalrivio.shared.features.wallet.ui.balances.WalletViewModel;

import io.ktor.http.CookieKt;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

final public class SettingsFlagReducer implements Function1 {

    public final boolean enabled;
    // Selects which reducer invoke() dispatches to
    public final int classId;

    public SettingsFlagReducer(boolean enabled, int i) {
        this.classId = i;
        this.enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return SettingsViewModel.l(this.enabled, (SettingsContract.State) obj);
            case 1:
                return ListingsViewModel.u(this.enabled, (ListingsContract.State) obj);
            case 2:
                return WalletViewModel.r(this.enabled, (WalletContract.State) obj);
            default:
                // Unlike the other branches, the argument here is cast to a kotlin.Pair rather
                // than a screen state, so callers using the default selector must pass a Pair.
                return CookieKt.a(this.enabled, (Pair) obj);
        }
    }
}
