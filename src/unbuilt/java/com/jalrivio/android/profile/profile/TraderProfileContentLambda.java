/*
 * Captures a profile state, two no-argument callbacks, a one-argument callback and an int. On each
 * two-argument invoke it forwards all five, plus the two new arguments, to reportUserContent or
 * traderAppBarComposable. The constructor used decides which target runs; invoke has no parameter
 * for it.
 */
package com.jalrivio.android.profile.profile;

import com.jalrivio.android.profile.profile.content.TraderAppBarKt;
import com.jalrivio.shared.features.profile.ui.trader.TraderProfileContract;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class TraderProfileContentLambda implements Function2 {

    public final int index;

    public final TraderProfileContract.State state;

    public final Function0 onBack;

    public final Function0 onMore;

    public final Function1 onSelect;

    public final int titleRes;

    /**
     * Sets index 0, so this instance always calls reportUserContent.
     */
    public TraderProfileContentLambda(TraderProfileContract.State state, Function0 function0, Function0 function02, Function1 function1, int i) {
        this.index = 0;
        this.state = state;
        this.onBack = function0;
        this.onMore = function02;
        this.onSelect = function1;
        this.titleRes = i;
    }

    /**
     * Differs from the first constructor only in parameter order, with the Function1 before the
     * second Function0, which lets Java tell the two overloads apart. It sets index 1. Both
     * targets receive onBack, onMore and onSelect in the same order, whichever constructor built
     * the instance.
     */
    public TraderProfileContentLambda(TraderProfileContract.State state, Function0 function0, Function1 function1, Function0 function02, int i) {
        this.index = 1;
        this.state = state;
        this.onBack = function0;
        this.onSelect = function1;
        this.onMore = function02;
        this.titleRes = i;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.index) {
            case 0:
                return ReportUserContentKt.reportUserContent(this.state, this.onBack, this.onMore, this.onSelect, this.titleRes, (m_2) object, ((Integer) object2).intValue());
            default:
                return TraderAppBarKt.traderAppBarComposable(this.state, this.onBack, this.onMore, this.onSelect, this.titleRes, (m_2) object, ((Integer) object2).intValue());
        }
    }
}
