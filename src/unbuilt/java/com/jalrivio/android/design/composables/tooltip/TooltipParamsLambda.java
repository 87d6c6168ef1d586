/*
 * Holds every argument of a TooltipKt.TooltipText or TooltipKt.Tooltip call, so the call can be
 * repeated later with a fresh pair of invoke arguments. Both constructors fill the same fields.
 * They differ only in whether $tooltipText holds a String or an n, and the selector each one sets
 * tells invoke which cast and which target to use.
 */
package com.jalrivio.android.design.composables.tooltip;

import g2.q_2;

import i4.i0_2;

import kotlin.jvm.functions.Function2;

import q1.b1_2;
import q1.m_2;

import wh.n;

public final class TooltipParamsLambda implements Function2 {
    /**
     * Declared as Object because it holds a String when selector is 0 and an n when selector is 1;
     * casting it the other way throws ClassCastException.
     */
    public final Object $tooltipText;
    public final q_2 $modifier;
    public final long $tooltipPosition;
    // Chooses which body invoke() runs
    public final int selector;
    public final long $horizontalMargin;
    public final long $lineHeight;
    public final b1_2 $state;
    public final i0_2 $style;
    public final int $$changed;
    public final int $$default;

    public TooltipParamsLambda(final b1_2 state, final q_2 modifier, final long tooltipPosition, final long horizontalMargin, final long lineHeight, final i0_2 style, final n composable, final int changed, final int defaults) {
        this.selector = 1;
        this.$state = state;
        this.$modifier = modifier;
        this.$tooltipPosition = tooltipPosition;
        this.$horizontalMargin = horizontalMargin;
        this.$lineHeight = lineHeight;
        this.$style = style;
        this.$tooltipText = composable;
        this.$$changed = changed;
        this.$$default = defaults;
    }
    
    public TooltipParamsLambda(final b1_2 state, final String tooltipText, final q_2 modifier, final long tooltipPosition, final long horizontalMargin, final long lineHeight, final i0_2 style, final int changed, final int defaults) {
        this.selector = 0;
        this.$state = state;
        this.$tooltipText = tooltipText;
        this.$modifier = modifier;
        this.$tooltipPosition = tooltipPosition;
        this.$horizontalMargin = horizontalMargin;
        this.$lineHeight = lineHeight;
        this.$style = style;
        this.$$changed = changed;
        this.$$default = defaults;
    }
    
    @Override
    public final Object invoke(Object o, final Object o2) {
        switch (this.selector) {
            // Runs for selector 1, the only other value either constructor sets; the stored n goes
            // after style, matching the argument order of the constructor that set it.
            default: {
                n composable = (n) this.$tooltipText;
                m_2 composer = (m_2) o;
                int intValue = (Integer) o2;
                return TooltipKt.Tooltip(this.$state, this.$modifier, this.$tooltipPosition, this.$horizontalMargin, this.$lineHeight, this.$style, composable, this.$$changed, this.$$default, composer, intValue);
            }
            case 0: {
                String tooltipText = (String) this.$tooltipText;
                m_2 composer = (m_2) o;
                // Unboxing here makes a null second argument throw NullPointerException before
                // TooltipText is reached.
                int intValue = (Integer) o2;
                return TooltipKt.TooltipText(this.$state, tooltipText, this.$modifier, this.$tooltipPosition, this.$horizontalMargin, this.$lineHeight, this.$style, this.$$changed, this.$$default, composer, intValue);
            }
        }
    }
}
