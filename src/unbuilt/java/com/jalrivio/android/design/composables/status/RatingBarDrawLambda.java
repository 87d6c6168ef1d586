/*
 * Holds two longs and a float and, when called with a DrawScope, hands them to
 * RatingBarKt.drawPartialStar in the order val$borderWidth, val$width, val$txt, returning that
 * call's result.
 */
package com.jalrivio.android.design.composables.status;

import kotlin.jvm.functions.Function1;

import drawing.DrawScope;

public final class RatingBarDrawLambda implements Function1 {
    public final long val$borderWidth;
    public final float val$width;
    public final long val$txt;

    public RatingBarDrawLambda(float width, long borderWidth, long txt) {
        this.val$borderWidth = borderWidth;
        this.val$width = width;
        this.val$txt = txt;
    }

    @Override
    public final Object invoke(Object obj) {
        return RatingBarKt.drawPartialStar(this.val$borderWidth, this.val$width, this.val$txt, (DrawScope) obj);
    }
}
