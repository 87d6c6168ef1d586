/*
 * Captures a selectable row's modifier, three boolean states, text, three callbacks and trade
 * details so the row can be recomposed later as a two-argument function. Invocation ignores the
 * incoming int, derives changed flags from a fixed constant and forwards the stored values with
 * the composer to RowScreens.selectableRow, always returning Unit.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import modifier.Modifier;
import runtime.Composer;
import runtime.ComposerKt;

public final class SelectableRow implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    public final boolean checked;
    public final String text;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onHover;
    public final TradeDetails content;

    public SelectableRow(Modifier modifier, boolean enabled, boolean selected, boolean checked, String text, Function0 onClick, Function0 onLongClick, Function0 onHover, TradeDetails content, int flags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.checked = checked;
        this.text = text;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onHover = onHover;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Fixed input 7 means the flags never depend on the caller's int, so each re-run renders
        // with the same changed mask.
        int changed = ComposerKt.changedFlags(7);
        RowScreens.selectableRow(this.modifier, this.enabled, this.selected, this.checked, this.text, this.onClick, this.onLongClick, this.onHover, this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
