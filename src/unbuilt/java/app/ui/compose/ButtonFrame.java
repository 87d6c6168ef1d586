/*
 * Captures the arguments of a button-frame composition so it can be re-run later as a two-argument
 * function taking the composer and an int. Invocation casts the first argument to Composer, reads
 * the int and discards it, then passes the stored values with freshly computed changed flags to
 * FormScreens.buttonFrame and returns Unit. Every field is final, so each instance re-runs with
 * exactly the values it was built with.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import callbacks.ScreenCallbacks;
import app.screens.ComposableLambdaImpl;
import modifier.Modifier;
import runtime.Composer;
import runtime.ComposerKt;

public final class ButtonFrame implements Function2 {
    public final float elevation;
    public final int flags;
    public final long backgroundColor;
    public final long borderColor;
    public final Modifier modifier;
    public final ComposableLambdaImpl leading;
    public final float radius;
    public final ScreenCallbacks colors;
    public final ComposableLambdaImpl trailing;

    public final Function2 icon;

    public ButtonFrame(float elevation, float radius, int flags, int changed, long backgroundColor, long borderColor, ComposableLambdaImpl leading, ComposableLambdaImpl trailing, Modifier modifier, ScreenCallbacks colors, Function2 icon) {
        this.elevation = elevation;
        this.radius = radius;
        this.flags = flags;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.leading = leading;
        this.trailing = trailing;
        this.modifier = modifier;
        this.colors = colors;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Number)p2).intValue();

        // Flags come from a fixed constant rather than the incoming int, so every re-run passes
        // the same changed mask regardless of caller state.
        int changed = ComposerKt.changedFlags(819658753);
        FormScreens.buttonFrame(this.elevation, this.radius, this.flags, changed, this.backgroundColor, this.borderColor, this.leading, this.trailing, this.modifier, this.colors, this.icon, composer);
        return Unit.INSTANCE;
    }
}
