/*
 * Captures a card's content, title, subtitle, text style and two colours so the card can be
 * recomposed later through a two-argument function. Invocation ignores the incoming int, derives
 * changed flags from a fixed constant and forwards the stored values with the composer to
 * CardScreens.renderCard.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.screens.ComposableLambdaImpl;
import runtime.Composer;
import runtime.ComposerKt;
import typography.LabelState;

public final class CardSlot implements Function2 {
    public final ComposableLambdaImpl content;
    public final Function2 title;
    public final Function2 subtitle;
    public final LabelState textStyle;
    public final long containerColor;
    public final long contentColor;

    public CardSlot(ComposableLambdaImpl content, Function2 title, Function2 subtitle, LabelState textStyle, long containerColor, long contentColor, int flags) {
        this.content = content;
        this.title = title;
        this.subtitle = subtitle;
        this.textStyle = textStyle;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Number)p2).intValue();
        // Fixed input 1 means the flags never depend on the caller's int, so the card is always
        // rendered with the same changed mask.
        int changed = ComposerKt.changedFlags(1);
        CardScreens.renderCard(this.content, this.title, this.subtitle, this.textStyle, this.containerColor, this.contentColor, composer, changed);
        return Unit.INSTANCE;
    }
}
