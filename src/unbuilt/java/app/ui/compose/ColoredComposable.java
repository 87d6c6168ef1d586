/*
 * Replays a DropDownMenuKt.DropDownMenu call with the modifier, animation, state, callbacks,
 * shape, color, two sizes and content captured at construction. invoke takes the Composer from its
 * first argument and ignores the second.
 */
package app.ui.compose;

import app.actions.AnimationHolder;
import app.screens.ComposableLambdaImpl;
import callbacks.ScreenCallbacks;
import composeRuntime.Shape;
import composeUi.Composer;
import composeUi.ComposerKt;
import composeUi.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import uiTheme.Modifier;

public final class ColoredComposable implements Function2 {
    public final Modifier modifier;
    public final AnimationHolder animation;
    public final MutableState state;
    public final ScreenCallbacks callbacks;
    public final Shape shape;
    /**
     * A packed 64-bit color value that is forwarded without unpacking.
     */
    public final long color;
    public final float primarySize;
    public final float secondarySize;
    public final ComposableLambdaImpl content;

    public ColoredComposable(Modifier modifier, AnimationHolder animationHolder, MutableState mutableState, ScreenCallbacks screenCallbacks, Shape shape, long j, float f, float f2, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.modifier = modifier;
        this.animation = animationHolder;
        this.state = mutableState;
        this.callbacks = screenCallbacks;
        this.shape = shape;
        this.color = j;
        this.primarySize = f;
        this.secondarySize = f2;
        this.content = composableLambdaImpl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags come from a constant passed through updateChangedFlags, not from a stored
        // field, so every replay sends the same flags.
        int flags = ComposerKt.updateChangedFlags(385);
        DropDownMenuKt.DropDownMenu(this.modifier, this.animation, this.state, this.callbacks, this.shape, this.color, this.primarySize, this.secondarySize, this.content, composer, flags);
        return Unit.INSTANCE;
    }
}
