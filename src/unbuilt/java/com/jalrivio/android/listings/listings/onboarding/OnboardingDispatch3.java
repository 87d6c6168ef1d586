/*
 * Exposes one stored content lambda as a three-argument function for scoped composable slots.
 * `invoke` casts the first argument to a scope type chosen by kind, the second to `m_2`, and
 * unboxes the third as an int. Kind 0 forwards to onboarding animated-visibility content, kind 1
 * to outlined-button row content, and any other value to the shared animated content helper.
 */
package com.jalrivio.android.listings.listings.onboarding;

import com.jalrivio.android.design.composables.animation.SlideAnimatedKt;

import app.anim.e0_2;

import kotlin.jvm.functions.Function2;

import q0.c2_2;

import q1.m_2;

import wh.n;

public final class OnboardingDispatch3 implements n {
    public final int kind;
    public final Function2 content;

    public OnboardingDispatch3(int i, Function2 content) {
        this.kind = i;
        this.content = content;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            case 0:
                e0_2 animatedScope = (e0_2) first;
                m_2 composer = (m_2) second;
                int intValue = ((Integer) third).intValue();
                return OnBoardingContentKt.invokeAnimatedVisibilityContent(this.content, animatedScope, composer, intValue);
            case 1:
                // Only kind 1 expects a `c2_2` row scope; passing an `e0_2` scope here throws
                // ClassCastException.
                c2_2 rowScope = (c2_2) first;
                m_2 composer2 = (m_2) second;
                int intValue2 = ((Integer) third).intValue();
                return OnboardingButtonKt.renderOutlinedButtonContent(this.content, rowScope, composer2, intValue2);
            default:
                e0_2 animatedScope2 = (e0_2) first;
                m_2 composer3 = (m_2) second;
                int intValue3 = ((Integer) third).intValue();
                return SlideAnimatedKt.invokeAnimatedContent(this.content, animatedScope2, composer3, intValue3);
        }
    }
}
