/*
 * Captures the arguments for rendering a section so it can be recomposed later as a two-argument
 * function taking the composer and an int. Invocation ignores the incoming int and calls render on
 * the stored section with the stored modifier, size, style, colour and defaults.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import graphics.Style;
import modifier.Modifier;
import runtime.Composer;
import runtime.ComposerKt;

public final class SectionRenderer implements Function2 {
    public final SectionState section;
    public final Modifier modifier;
    public final float width;
    public final float height;
    public final Style style;
    public final long color;

    public final int defaults;

    public SectionRenderer(SectionState section, Modifier modifier, float width, float height, Style style, long color, int changed, int defaults) {
        this.section = section;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.style = style;
        this.color = color;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();

        // Flags come from a fixed constant, so every re-run passes the same changed mask; defaults
        // are forwarded as stored.
        int changed = ComposerKt.changedFlags(196609);
        this.section.render(this.modifier, this.width, this.height, this.style, this.color, composer, changed, this.defaults);
        return Unit.INSTANCE;
    }
}
