/*
 * Replays a SurfaceLayouts.surface call with the click action, modifier, shape, container and
 * content colors, properties and content captured at construction. invoke takes the Composer from
 * its first argument, ignores the second, and passes two flag words.
 */
package app.ui.compose;

import composeRuntime.Shape;
import composeUi.Composer;
import composeUi.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import uiTheme.Modifier;

public final class ForwardingComposable implements Function2 {
    public final Function0 action;
    public final Modifier modifier;
    public final Shape shape;
    public final long containerColor;
    public final long contentColor;
    public final SurfaceProperties properties;
    public final Function2 content;
    public final int changed;
    /**
     * A defaults bitmask forwarded unchanged as the last surface argument.
     */
    public final int defaults;

    public ForwardingComposable(Function0 function0, Modifier modifier, Shape shape, long j, long j2, SurfaceProperties surfaceProperties, Function2 function2, int i, int i2) {
        this.action = function0;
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
        Composer composer = (Composer) obj;
        // Only the changed word is updated, with bit 0 set; defaults goes through untouched.
        int flags = ComposerKt.updateChangedFlags(this.changed | 1);
        SurfaceLayouts.surface(this.action, this.modifier, this.shape, this.containerColor, this.contentColor, this.properties, this.content, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
