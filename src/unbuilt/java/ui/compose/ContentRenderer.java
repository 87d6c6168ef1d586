/*
 * Captured call to ContentRendererKt.render: the constructor stores every argument, and invoke
 * replays the call against the composer it is given, returning Unit. The Integer that invoke
 * receives is unboxed but otherwise ignored, so each replay uses the flag words stored at capture
 * time rather than the caller's.
 */
package ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentRenderer implements Function2 {
    public final String label;
    public final Function1 onClick;
    public final g2.q_2 state;
    public final boolean enabled;
    public final boolean selected;
    public final r3.m0_2 colors;
    public final ButtonShape shape;
    public final ButtonBorder border;
    public final boolean clipToBounds;
    public final int minWidth;
    public final int minHeight;
    public final w3.e0_2 contentPadding;
    public final Function1 onLongClick;
    public final o0.i_2 interactionSource;
    public final n2.d1_2 textStyle;
    public final wh.n icon;
    /**
     * Flag words recorded at capture time; invoke passes both through q1.g_2.A, setting bit 1 on
     * the first only, and passes defaultBits through untouched.
     */
    public final int changedBits;
    public final int changedBits2;
    public final int defaultBits;

    public ContentRenderer(String label, Function1 onClick, g2.q_2 state, boolean enabled, boolean selected, r3.m0_2 colors, ButtonShape shape, ButtonBorder border, boolean clipToBounds, int minWidth, int minHeight, w3.e0_2 contentPadding, Function1 onLongClick, o0.i_2 interactionSource, n2.d1_2 textStyle, wh.n icon, int changedBits, int changedBits2, int defaultBits) {
        this.label = label;
        this.onClick = onClick;
        this.state = state;
        this.enabled = enabled;
        this.selected = selected;
        this.colors = colors;
        this.shape = shape;
        this.border = border;
        this.clipToBounds = clipToBounds;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.contentPadding = contentPadding;
        this.onLongClick = onLongClick;
        this.interactionSource = interactionSource;
        this.textStyle = textStyle;
        this.icon = icon;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int i = changedBits;
        ((Integer) changed).intValue();
        // Setting bit 1 before the transform marks the first flag word on every replay.
        int changed2 = q1.g_2.A(i | 0b1);

        int i2 = changedBits2;
        int changed3 = q1.g_2.A(i2);

        // Neighbouring parameters share types, such as enabled and selected or minWidth and
        // minHeight, so a swapped pair would still compile; the order must match render's
        // declaration.
        ContentRendererKt.render(this.label, this.onClick, this.state, this.enabled, this.selected, this.colors, this.shape, this.border, this.clipToBounds, this.minWidth, this.minHeight, this.contentPadding, this.onLongClick, this.interactionSource, this.textStyle, this.icon, (q1.m_2) composer, changed2, changed3, this.defaultBits);

        return Unit.INSTANCE;
    }
}
