/*
 * Captures every disclaimer parameter and, when invoked with a composer and an int, forwards them
 * all to either the plain-text or the annotated-text disclaimer. The text field is typed as
 * CharSequence so one class can carry both kinds. The branch that the case number picks fixes
 * which cast is applied to it.
 */
package com.jalrivio.android.design.composables;

import androidx.compose.runtime.Composer;

import g2.q_2;

import kotlin.jvm.functions.Function2;

import r3.g_2;

/** Disclaimer composables for plain or annotated text, selected by {@link #classId}. */
public final class DisclaimerFunction2 implements Function2 {
    public final int classId;
    public final q_2 $modifier;
    /**
     * Must be a String when classId is 0 and a g_2 otherwise; any other type throws
     * ClassCastException at invoke time, not at construction.
     */
    public final CharSequence $text;
    public final long $color;
    public final long $borderColor;
    public final long $disabledContentColor;
    public final float $alpha;
    public final DisclaimerAction $action;
    public final int $flags;
    public final int $flags4;

    /**
     * The last argument is the case number; the two int arguments before it are stored as the
     * flags.
     */
    public DisclaimerFunction2(q_2 modifier, CharSequence charSequence, long j, long j2, long j3, float f, DisclaimerAction disclaimerAction, int i, int i2, int i3) {
        this.classId = i3;
        this.$modifier = modifier;
        this.$text = charSequence;
        this.$color = j;
        this.$borderColor = j2;
        this.$disabledContentColor = j3;
        this.$alpha = f;
        this.$action = disclaimerAction;
        this.$flags = i;
        this.$flags4 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                // The three longs, the alpha, the action and both flags pass through unchanged and
                // in the same order in both branches; only the text cast differs.
                return DisclaimerKt.wrapDisclaimer(this.$modifier, (String) this.$text, this.$color, this.$borderColor, this.$disabledContentColor, this.$alpha, this.$action, this.$flags, this.$flags4, (Composer) p1, ((Integer) p2).intValue());
            default:
                return DisclaimerKt.wrapDisclaimerAnnotated(this.$modifier, (g_2) this.$text, this.$color, this.$borderColor, this.$disabledContentColor, this.$alpha, this.$action, this.$flags, this.$flags4, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
