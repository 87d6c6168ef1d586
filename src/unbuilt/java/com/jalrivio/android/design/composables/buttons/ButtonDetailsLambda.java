/*
 * Holds the arguments for one of two composable calls made from a two-argument callback. Kind 0
 * calls the rounded button's loading content with a row scope, label, color and Float. Kind 1
 * calls o4_2.a with an s2.c_2 value, label, q_2 and color. The constructor fixes kind, and the
 * shared scope and modifier fields hold values of different types for each kind.
 */
package com.jalrivio.android.design.composables.buttons;

import g2.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.compose.o4_2;

import q0.c2_2;

import q1.m_2;

import s2.c_2;

public final class ButtonDetailsLambda implements Function2 {
    public final int changed;
    public final long color;
    public final int defaults;
    public final int kind;
    public final String label;
    public final Object modifier;
    public final Object scope;

    /**
     * Here modifier holds a Float, not a q_2. The kind 1 branch could not cast it, so kind must
     * stay tied to the constructor that filled the fields.
     */
    public ButtonDetailsLambda(c2_2 rowScope, String label, long color, Float modifier, int changed, int defaults) {
        this.kind = 0;
        this.scope = rowScope;
        this.label = label;
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ButtonDetailsLambda(c_2 icon, String label, q_2 modifier, long color, int changed, int defaults) {
        this.kind = 1;
        this.scope = icon;
        this.label = label;
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        int kind = this.kind;
        int defaults = this.defaults;
        long color = this.color;
        String label = this.label;
        int changed = this.changed;
        Object modifier = this.modifier;
        Object scope = this.scope;
        switch (kind) {
            case 0:
                return RoundedButtonKt.invokeLoadingContent((c2_2) scope, label, color, (Float) modifier, changed, defaults, (m_2) composer, (Integer) changedFlags);
            default:
                ((Integer) changedFlags).intValue();
                q_2 iconModifier = (q_2) modifier;
                // changed | 1 sets the low bit of the stored flags before q1.g_2.A runs, e.g.
                // stored 6 becomes 7. The flags passed to invoke are only unboxed in this branch.
                o4_2.a((c_2) scope, label, iconModifier, color, (m_2) composer, q1.g_2.A(changed | 1), defaults);
                return Unit.a;
        }
    }
}
