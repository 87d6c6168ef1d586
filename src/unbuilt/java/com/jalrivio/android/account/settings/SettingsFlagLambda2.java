/*
 * Binds an int value and an onEvent handler into a two-argument callback. invoke hands them, with
 * the composer argument and the unboxed Integer, to the affiliate tabs, onboarding page, offers
 * filters bar or deposit tabs restart helper chosen by variant; 3 and any other unmatched value go
 * to deposit tabs.
 */
package com.jalrivio.android.account.settings;

import com.jalrivio.android.listings.listings.onboarding.OnBoardingContentKt;
import com.jalrivio.android.listings.offers.OffersFiltersBarKt;
import com.jalrivio.android.wallet.deposit.DepositScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsFlagLambda2 implements Function2 {
    public final int variant;
    public final Function1 onEvent;
    public final int value;

    /**
     * The value comes before the handler here; the handler-first constructor below stores the same
     * three fields, so either fits whichever order a call site holds.
     */
    public SettingsFlagLambda2(int value, Function1 onEvent, int variant) {
        this.variant = variant;
        this.value = value;
        this.onEvent = onEvent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                return AccountAffiliateContentKt.affiliateTabsRestart(this.value, this.onEvent, (q1.m_2) composerArg, ((Integer) changedArg).intValue());
            case 1:
                return OnBoardingContentKt.onBoardingPageRestart(this.value, this.onEvent, (q1.m_2) composerArg, ((Integer) changedArg).intValue());
            case 2:
                return OffersFiltersBarKt.filtersBarRestart(this.value, this.onEvent, (q1.m_2) composerArg, ((Integer) changedArg).intValue());
            default:
                return DepositScreenKt.depositTabsRestart(this.value, this.onEvent, (q1.m_2) composerArg, ((Integer) changedArg).intValue());
        }
    }

    public SettingsFlagLambda2(Function1 onEvent, int value, int variant) {
        this.variant = variant;
        this.onEvent = onEvent;
        this.value = value;
    }
}
