/*
 * Replays a ProgressIndicators.progressIndicator call with the progress supplier, modifier,
 * indicator and track colors, cap, gap and draw callback captured at construction. invoke uses
 * only the Composer argument.
 */
package app.ui.compose;

import composeUi.Composer;
import composeUi.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import uiTheme.Modifier;

public final class ProgressComposable implements Function2 {
    public final Function0 progress;
    public final Modifier modifier;
    public final long color;
    public final long trackColor;
    public final int cap;
    public final float gap;
    /**
     * A callback of one argument, forwarded as the last value before the composer.
     */
    public final Function1 onDraw;
    public final int changed;

    public ProgressComposable(Function0 function0, Modifier modifier, long j, long j2, int i, float f, Function1 function1, int i2) {
        this.progress = function0;
        this.modifier = modifier;
        this.color = j;
        this.trackColor = j2;
        this.cap = i;
        this.gap = f;
        this.onDraw = function1;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Setting bit 0 on the stored changed flags before updating them matches the other replay
        // lambdas here.
        int flags = ComposerKt.updateChangedFlags(this.changed | 1);
        ProgressIndicators.progressIndicator(this.progress, this.modifier, this.color, this.trackColor, this.cap, this.gap, this.onDraw, composer, flags);
        return Unit.INSTANCE;
    }
}
