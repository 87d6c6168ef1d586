/*
 * Captures the arguments of one of two composable calls so the call can be replayed later as a
 * two-argument function. Each constructor fixes the selector and stores its values in shared,
 * loosely typed fields. invoke casts those fields back to the types that constructor took, then
 * calls either TooltipKt.TooltipContent or o4_2.b.
 */
package com.jalrivio.android.design.composables.tooltip;

import app.actions.n0_2;

import g2.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.compose.o4_2;

import q1.g_2;
import q1.m_2;

import t2.f_2;

import wh.n;

public final class TooltipContentLambda implements Function2 {
    public final Object $this$Tooltip;
    public final Object $tooltipText;
    public final int $$changed;
    // Chooses which body invoke() runs
    public final int selector;
    public final q_2 $modifier;
    public final long $backgroundColor;

    public TooltipContentLambda(final n0_2 animationHolder, final long backgroundColor, final q_2 modifier, final n composable, final int $$changed) {
        // Selector 0 pairs with this n0_2 constructor; case 0 in invoke relies on that pairing to
        // cast $this$Tooltip and $tooltipText back to n0_2 and n.
        this.selector = 0;
        this.$this$Tooltip = animationHolder;
        this.$backgroundColor = backgroundColor;
        this.$modifier = modifier;
        this.$tooltipText = composable;
        this.$$changed = $$changed;
    }
    
    public TooltipContentLambda(final f_2 animation, final String contentDescription, final q_2 modifier, final long tint, final int changed, final int flags) {
        this.selector = 1;
        this.$this$Tooltip = animation;
        this.$tooltipText = contentDescription;
        this.$modifier = modifier;
        this.$backgroundColor = tint;
        this.$$changed = flags;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.selector) {
            default: {
                f_2 animation = (f_2) this.$this$Tooltip;
                String contentDescription = (String) this.$tooltipText;
                m_2 composer = (m_2) o;
                // This branch does not read the second argument; the int it passes on comes from
                // g_2.A(1), and the stored $$changed goes in as the last argument.
                int changed = g_2.A(1);
                o4_2.b(animation, contentDescription, this.$modifier, this.$backgroundColor, composer, changed, this.$$changed);
                return Unit.INSTANCE;
            }
            case 0: {
                n0_2 animationHolder = (n0_2) this.$this$Tooltip;
                n composable = (n) this.$tooltipText;
                m_2 composer = (m_2) o;
                int intValue = (Integer) o2;
                return TooltipKt.TooltipContent(animationHolder, this.$backgroundColor, this.$modifier, composable, this.$$changed, composer, intValue);
            }
        }
    }
}
