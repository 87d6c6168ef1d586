/*
 * Replays a rating-bar-style composable call with captured sizes, colours, a count and change
 * flags when the runtime invokes it with a Composer and an int. The constructor chosen fixes the
 * selector. The one taking the star size first sets 1 and routes to IndicatorBarKt.indicatorBar,
 * while the one taking the modifier first sets 0 and routes to RatingBarKt.ratingBarContent. Both
 * constructors store the same seven values, only in a different parameter order.
 */
package com.jalrivio.android.design.composables.status;

import uiTheme.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import uiComponents.IndicatorBarKt;

import composeUi.Composer;
import composeUi.ComposerKt;

public final class RatingBarContentLambda implements Function2 {
    // Selects which composable body this instance runs.
    public final int classId;
    public final float val$starSize;
    public final Modifier val$modifier;
    public final long val$fullColor;
    public final float val$width;
    public final long val$starBackground;
    public final int val$count;
    public final int val$$changed;

    /**
     * The parameter order here differs from the other constructor. Swapping the two longs or the
     * two floats still compiles but passes the values to the wrong slots.
     */
    public RatingBarContentLambda(float starSize, Modifier modifier, long fullColor, float width, long starBackground, int count, int changed) {
        this.classId = 1;
        this.val$starSize = starSize;
        this.val$modifier = modifier;
        this.val$fullColor = fullColor;
        this.val$width = width;
        this.val$starBackground = starBackground;
        this.val$count = count;
        this.val$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // This path passes the caller's int through unchanged along with the stored flags.
                return RatingBarKt.ratingBarContent(this.val$modifier, this.val$starSize, this.val$fullColor, this.val$starBackground, this.val$width, this.val$count, this.val$$changed, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Sets the lowest bit of the stored flags before updating them, so a stored 0
                // becomes 1. In the call below, the count comes after the Composer.
                int updatedChanged = ComposerKt.updateChangedFlags(this.val$$changed | 1);
                IndicatorBarKt.indicatorBar(this.val$modifier, this.val$starSize, this.val$fullColor, this.val$starBackground, this.val$width, composer2, this.val$count, updatedChanged);
                return Unit.a;
        }
    }

    public RatingBarContentLambda(Modifier modifier, float starSize, long fullColor, long starBackground, float width, int count, int changed) {
        this.classId = 0;
        this.val$modifier = modifier;
        this.val$starSize = starSize;
        this.val$fullColor = fullColor;
        this.val$starBackground = starBackground;
        this.val$width = width;
        this.val$count = count;
        this.val$$changed = changed;
    }
}
