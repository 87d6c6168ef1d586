/*
 * Adapts a stored target and callback to the four-argument wh.o_2 interface. Each call supplies a
 * scope, an index, the composer argument and an Integer, and invoke forwards them with the two
 * stored values to the settings page, listing item, trade item or flexible page helper chosen by
 * variant. The scope is cast to v0.r_2 for variant 0 and the default, and to s0.d_2 for 1 and 2;
 * index and changedArg stay boxed.
 */
package com.jalrivio.android.account.settings;

import com.jalrivio.android.profile.profile.content.ListingsContentKt;
import com.jalrivio.android.trade.trades.TradesScreenKt;
import com.jalrivio.android.wallet.balances.FlexiblePagerKt;
import com.jalrivio.shared.features.account.ui.settings.SettingsContract;
import com.jalrivio.shared.features.trade.ui.trades.TradesContract;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SettingsListLambda4 implements wh.o_2 {
    public final int variant;
    public final Object target;
    /**
     * Cast to Function1 for variants 0 to 2 and to wh.o_2 otherwise, so the constructor caller
     * must store the type its variant reads.
     */
    public final gh.g_2 callback;

    public SettingsListLambda4(Object target, gh.g_2 callback, int variant) {
        this.variant = variant;
        this.target = target;
        this.callback = callback;
    }

    @Override // wh.o_2
    public final Object invoke(Object scope, Object index, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                return SettingsScreenKt.settingsPageContent((SettingsContract.State) this.target, (Function1) this.callback, (v0.r_2) scope, (Integer) index, (q1.m_2) composerArg, (Integer) changedArg);
            case 1:
                return ListingsContentKt.listingItemContent((List) this.target, (Function1) this.callback, (s0.d_2) scope, (Integer) index, (q1.m_2) composerArg, (Integer) changedArg);
            case 2:
                return TradesScreenKt.tradeItemContent((TradesContract.State) this.target, (Function1) this.callback, (s0.d_2) scope, (Integer) index, (q1.m_2) composerArg, (Integer) changedArg);
            default:
                return FlexiblePagerKt.flexiblePageContent((v0.y) this.target, (wh.o_2) this.callback, (v0.r_2) scope, (Integer) index, (q1.m_2) composerArg, (Integer) changedArg);
        }
    }
}
