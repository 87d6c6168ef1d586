/*
 * Packs five captured arguments and a selector into a two-argument function that the composition
 * runtime calls with a Composer and an int. On invoke, selector 0 forwards the captured values to
 * ActivityIndicatorKt.invokeActivityIndicator, and any other selector forwards the same values, in
 * the same order, to ConnectivityStatusKt.invokeConnectivityStatus.
 */
package com.jalrivio.android.design.composables.indicator;

import com.jalrivio.android.design.composables.status.ConnectivityStatusKt;

import uiTheme.Modifier;

import kotlin.jvm.functions.Function2;

import composeUi.Composer;

public final class IndicatorContentLambda implements Function2 {
    // Selects which composable body this instance runs.
    public final int classId;
    public final Modifier val$colour;
    public final long val$backgroundColor;
    public final boolean val$enabled;
    public final int val$minimumSize;
    public final int val$strokeWidth;

    /**
     * The selector is the last parameter, and only 0 reaches the activity indicator. Every other
     * number, including negatives, takes the connectivity-status path.
     */
    public IndicatorContentLambda(Modifier modifier, long backgroundColor, boolean enabled, int minimumSize, int strokeWidth, int classId) {
        this.classId = classId;
        // Despite its name, this field holds the Modifier passed as the first constructor
        // argument.
        this.val$colour = modifier;
        this.val$backgroundColor = backgroundColor;
        this.val$enabled = enabled;
        this.val$minimumSize = minimumSize;
        this.val$strokeWidth = strokeWidth;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return ActivityIndicatorKt.invokeActivityIndicator(this.val$colour, this.val$backgroundColor, this.val$enabled, this.val$minimumSize, this.val$strokeWidth, composer, intValue);
            default:
                return ConnectivityStatusKt.invokeConnectivityStatus(this.val$colour, this.val$backgroundColor, this.val$enabled, this.val$minimumSize, this.val$strokeWidth, composer, intValue);
        }
    }
}
