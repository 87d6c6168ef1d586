/*
 * Captures every argument of a TextFields.fieldLayout call so the call can be replayed later with
 * a Composer. invoke takes the Composer from its first argument, ignores the second, and forwards
 * the stored values unchanged apart from the recomputed changed flags.
 */
package app.ui.compose;

import app.screens.ComposableLambdaImpl;
import composeUi.Composer;
import composeUi.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import typography.LabelState;
import uiTheme.Modifier;

public final class BoundComposable implements Function2 {
    public final Modifier modifier;
    public final Function2 firstSlot;
    public final Function2 secondSlot;
    public final Function2 thirdSlot;
    public final TradeDetails details;
    public final LabelState labelState;
    public final float spacing;
    public final ComposableLambdaImpl content;
    /**
     * The changed-flags word captured from the original call is reused on every replay.
     */
    public final int changed;

    public BoundComposable(Modifier modifier, Function2 firstSlot, Function2 secondSlot, Function2 thirdSlot, TradeDetails tradeDetails, LabelState labelState, float f, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.modifier = modifier;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.details = tradeDetails;
        this.labelState = labelState;
        this.spacing = f;
        this.content = composableLambdaImpl;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is set on the stored flags before updateChangedFlags; the flags passed as the
        // second invoke argument are not used.
        int flags = ComposerKt.updateChangedFlags(this.changed | 1);
        TextFields.fieldLayout(this.modifier, this.firstSlot, this.secondSlot, this.thirdSlot, this.details, this.labelState, this.spacing, this.content, composer, flags);
        return Unit.INSTANCE;
    }
}
