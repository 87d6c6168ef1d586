/*
 * Bundles slide-animation settings so they can be supplied later as a two-argument composable
 * lambda. `invoke` casts the first argument to `m_2`, unboxes the second as an int, and forwards
 * both with the stored expanded, visible, content and count values. Kind 0 goes to the onboarding
 * slide helper; any other kind goes to the shared slide helper.
 */
package com.jalrivio.android.listings.listings.onboarding;

import com.jalrivio.android.design.composables.animation.SlideAnimatedKt;

import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class OnboardingDispatch2 implements Function2 {
    public final int kind;
    public final boolean expanded;
    public final boolean visible;
    public final Function2 content;
    public final int count;

    public OnboardingDispatch2(boolean expanded, boolean visible, Function2 content, int count, int kind) {
        this.kind = kind;
        this.expanded = expanded;
        this.visible = visible;
        this.content = content;
        this.count = count;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                m_2 composer = (m_2) first;
                // The second argument must be a non-null Integer, because it is unboxed here
                // before the call.
                int intValue = ((Integer) second).intValue();
                return OnBoardingContentKt.slideAnimated(this.expanded, this.visible, this.content, this.count, composer, intValue);
            default:
                m_2 composer2 = (m_2) first;
                int intValue2 = ((Integer) second).intValue();
                return SlideAnimatedKt.invokeSlideAnimated(this.expanded, this.visible, this.content, this.count, composer2, intValue2);
        }
    }
}
