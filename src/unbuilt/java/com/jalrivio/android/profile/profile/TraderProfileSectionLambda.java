/*
 * Captures a trader profile state and an event callback, then forwards both, with three invoke
 * arguments, to one of three TraderProfileScreenKt functions picked by the index. The index also
 * decides the cast of the first argument: t1_2 for 0, e0_2 for 1, and x for any other value. The
 * second argument is cast to m_2 and the third is unboxed to int, so a null third argument throws
 * NullPointerException.
 */
package com.jalrivio.android.profile.profile;

import com.jalrivio.shared.features.profile.ui.trader.TraderProfileContract;

import app.anim.e0_2;

import kotlin.jvm.functions.Function1;

import q0.t1_2;
import q0.x;

import q1.m_2;

import wh.n;

public final class TraderProfileSectionLambda implements n {

    public final int index;

    public final TraderProfileContract.State state;

    public final Function1 onEvent;

    public TraderProfileSectionLambda(TraderProfileContract.State state, Function1 function1, int i) {
        this.index = i;
        this.state = state;
        this.onEvent = function1;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        switch (this.index) {
            case 0:
                return TraderProfileScreenKt.appBarActions(this.state, this.onEvent, (t1_2) object, (m_2) object2, ((Integer) object3).intValue());
            case 1:
                return TraderProfileScreenKt.animatedTabContent(this.state, this.onEvent, (e0_2) object, (m_2) object2, ((Integer) object3).intValue());
            default:
                return TraderProfileScreenKt.previewMoreSheetContent(this.state, this.onEvent, (x) object, (m_2) object2, ((Integer) object3).intValue());
        }
    }
}
