/*
 * Holds the arguments of one surfaceWithLabel call so that the same call can be made again later,
 * with a Composer supplied at that time. The constructor stores each argument in a final field.
 * invoke then passes all of them back in their original order, adding the Composer and the
 * recomputed flags.
 */
package app.ui.compose;

import composeRuntime.Shape;
import composeUi.Composer;
import composeUi.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import tokens.SizeTokens;
import typography.LabelState;
import uiTheme.Modifier;

/**
 * Restart lambda that calls SurfaceLayouts.surfaceWithLabel again with the arguments captured when
 * it was built.
 */
public final class SizedComposable implements Function2 {
    public final Function0 action;
    public final LabelState labelState;
    public final float size;
    public final Modifier modifier;
    public final Shape shape;
    public final long containerColor;
    public final long contentColor;
    public final SurfaceProperties properties;
    public final Function2 content;
    /**
     * changed and defaults are int bit flags that go back as surfaceWithLabel's last two
     * arguments.
     */
    public final int changed;
    public final int defaults;

    public SizedComposable(Function0 function0, LabelState labelState, float f, Modifier modifier, Shape shape, long j, long j2, SurfaceProperties surfaceProperties, Function2 function2, int i, int i2) {
        float baseSize = SizeTokens.baseSize;
        this.action = function0;
        this.labelState = labelState;
        this.size = f;
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = j;
        this.contentColor = j2;
        this.properties = surfaceProperties;
        this.content = function2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        float baseSize = SizeTokens.baseSize;
        Composer composer = (Composer) obj;
        int flags = ComposerKt.updateChangedFlags(this.changed | 1);
        // Only changed goes through updateChangedFlags, with bit 0 set first.
        // defaults is passed as it was captured.
        int defaultFlags = this.defaults;
        SurfaceLayouts.surfaceWithLabel(this.action, this.labelState, this.size, this.modifier, this.shape, this.containerColor, this.contentColor, this.properties, this.content, composer, flags, defaultFlags);
        // Returns Unit.INSTANCE because Function2 must return an Object.
        return Unit.INSTANCE;
    }
}
