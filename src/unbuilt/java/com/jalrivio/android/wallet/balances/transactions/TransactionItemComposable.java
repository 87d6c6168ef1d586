/*
 * Turns a two-argument invoke into one of two drawing calls, both fed from the modifier,
 * thickness, color, changed and defaults values captured at construction. classId 0 forwards the
 * caller's integer, and any other classId discards it and passes a value derived from changed
 * instead.
 */
package com.jalrivio.android.wallet.balances.transactions;

import g2.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.compose.y;

import q1.g_2;
import q1.m_2;

public final class TransactionItemComposable implements Function2 {
    public final int classId;
    public final q_2 modifier;
    public final float thickness;
    public final long color;
    public final int changed;
    public final int defaults;

    /**
     * classId is the last constructor parameter, after the two int flags, so argument order
     * matters when building an instance.
     */
    public TransactionItemComposable(q_2 modifier, float f, long j, int i, int i2, int i3) {
        this.classId = i3;
        this.modifier = modifier;
        this.thickness = f;
        this.color = j;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                m_2 composer = (m_2) obj;
                int intValue = (Integer) obj2;
                return TransactionItemKt.renderTransactionItemDivider(this.modifier, this.thickness, this.color, this.changed, this.defaults, composer, intValue);
            default:
                m_2 composer2 = (m_2) obj;
                ((Integer) obj2).getClass();
                // Sets bit 0 of changed before passing it through g_2.A, e.g. 6 becomes 7, and the
                // result precedes defaults in y.g's argument list.
                int changedFlags2 = g_2.A(this.changed | 1);
                y.g(this.modifier, this.thickness, this.color, composer2, changedFlags2, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
