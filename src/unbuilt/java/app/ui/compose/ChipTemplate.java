/*
 * Builds a chip for a composer as a three-argument function taking leading content, the composer
 * and a change-flag int. It first fills in change bits for the leading content when the caller
 * gave none, then either skips the group or renders through ChipLayout with a freshly created
 * ChipLabel. The kind code picks between two variants that differ in how the content is read as
 * text and where leading, trailing and supporting slots go in the render call.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import functions.ThreeArgFunction;
import graphics.Style;
import input.InputSource;
import input.TextValue;
import app.screens.ComposableLambdaImpl;
import lambdas.ComposableLambdas;
import runtime.Composer;
import runtime.ComposerImpl;
import shapes.ChipShape;

public final class ChipTemplate implements ThreeArgFunction {

    public final ChipHandler handler;
    public final Function2 leading;
    public final Function2 trailing;
    public final Function2 supporting;

    public final InputSource source;
    public final Object content;
    public final boolean enabled;
    public final boolean checked;
    public final boolean selected;
    public final ChipShape shape;

    public final Style style;

    /**
     * 0 selects the String-content branch; any other value treats content as a TextValue.
     */
    public final int kind;


    public ChipTemplate(Object content,
                        boolean enabled,
                        boolean checked,
    InputSource source,
    ChipShape shape,
    boolean selected,
    Function2 leading,
    Function2 trailing,
    Function2 supporting,

    ChipHandler handler,
    Style style
    , int kind) {
        this.kind = kind;

        this.content = content;
        this.enabled = enabled;
        this.checked = checked;
        this.source = source;
        this.shape = shape;
        this.selected = selected;
        this.leading = leading;
        this.trailing = trailing;
        this.supporting = supporting;
        this.handler = handler;
        this.style = style;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Function2 leadingContent = (Function2)p1;
        Composer composer = (Composer)p2;
        int i = ((Number)p3).intValue();

        switch (kind) {
            case 0: {
                // Only when the caller supplied no change bits for the leading content (both 2 and
                // 4 clear) is the instance itself compared: 4 marks it changed, 2 unchanged.
                if ((i & 6) == 0) {
                    i |= ((ComposerImpl) composer).changedInstance(leadingContent) ? 4 : 2;
                }
                // Clean only when the masked bits equal exactly 18 (2 and 16 set, 1 clear): i = 18
                // gives 18 and may skip, while i = 4 gives 0 and must run.
                boolean dirty = (i & 0x13) != 18;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(i & 1, dirty)) {
                    ChipLayout layout = ChipLayout.INSTANCE;
                    // Assumes kind 0 instances are built with a String; any other content type
                    // throws ClassCastException here.
                    String text = (String) this.content;
                    Style style = this.style;
                    boolean enabled = this.enabled;
                    boolean selected = this.selected;
                    ChipShape shape = this.shape;
                    ChipHandler handler = this.handler;
                    // Label uses ChipLabel variant 0 and a fixed key so this branch's label stays
                    // distinct from the other branch's.
                    ComposableLambdaImpl label = ComposableLambdas.create(-656940872, new ChipLabel(enabled, selected, shape, handler, style, 0), composer);
                    // Shifts i's bits under 0x0E left by three into 0x70 for render, so i = 4
                    // sends 32; leading, trailing and supporting sit right after the first null.
                    layout.render(text, leadingContent, enabled, this.checked, this.source, shape, selected, null, this.leading, this.trailing, this.supporting, null, handler, null, label, composer, i << 3 & 0x70);
                } else {
                    // Nothing changed, so the composer jumps past this group without rendering.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                if ((i & 6) == 0) {
                    i |= ((ComposerImpl) composer).changedInstance(leadingContent) ? 4 : 2;
                }
                boolean dirty = (i & 0x13) != 18;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(i & 1, dirty)) {
                    ChipLayout layout = ChipLayout.INSTANCE;
                    // In this branch content must be a TextValue; the text of its annotated value
                    // becomes the chip text.
                    String text = ((TextValue) this.content).annotated.text;
                    Style style = this.style;
                    boolean enabled = this.enabled;
                    boolean selected = this.selected;
                    ChipShape shape = this.shape;
                    ChipHandler handler = this.handler;
                    ComposableLambdaImpl label = ComposableLambdas.create(1409265477, new ChipLabel(enabled, selected, shape, handler, style, 1), composer);
                    // Slot order differs from kind 0: leading and trailing move one position
                    // earlier and supporting one position later, with two nulls between.
                    layout.render(text, leadingContent, enabled, this.checked, this.source, shape, selected, this.leading, this.trailing, null, null, this.supporting, handler, null, label, composer, i << 3 & 0x70);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
