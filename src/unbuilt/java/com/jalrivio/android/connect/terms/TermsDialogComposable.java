/*
 * Adapts one of two TermsDialogKt entries to a two-argument function. Both receive the same four
 * captured values, onEvent, onDismiss, scope1 and scope2 in that order, followed by the m_2
 * argument and the unboxed int.
 */
package com.jalrivio.android.connect.terms;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q1.b1_2;
import q1.m_2;

public final class TermsDialogComposable implements Function2 {
    // Selects which terms dialog composable invoke() renders.
    public final int kind;
    public final Function1 onEvent;
    public final Function0 onDismiss;
    public final b1_2 scope1;
    public final b1_2 scope2;

    /**
     * The two b1_2 arguments are stored in the order given, and invoke() passes them on in that
     * order, so swapping them at construction swaps them for the target.
     */
    public TermsDialogComposable(Function1 function1, Function0 function0, b1_2 mutableState, b1_2 mutableState2, int i) {
        this.kind = i;
        this.onEvent = function1;
        this.onDismiss = function0;
        this.scope1 = mutableState;
        this.scope2 = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                m_2 composer = (m_2) obj;
                int changed = ((Integer) obj2).intValue();
                Unit renderTermsDialogContent = TermsDialogKt.renderTermsDialogContent(this.onEvent, this.onDismiss, this.scope1, this.scope2, composer, changed);
                return renderTermsDialogContent;
            // Any kind other than 0, negatives included, picks this branch.
            default:
                m_2 composer2 = (m_2) obj;
                int changed2 = ((Integer) obj2).intValue();
                Unit renderTermsDialogBox = TermsDialogKt.renderTermsDialogBox(this.onEvent, this.onDismiss, this.scope1, this.scope2, composer2, changed2);
                return renderTermsDialogBox;
        }
    }
}
