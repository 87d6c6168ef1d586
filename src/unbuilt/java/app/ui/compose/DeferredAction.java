/*
 * Callback that, when invoked, pushes the dismiss callback, flag options, offset and layout
 * direction captured at construction into the SheetDialogWrapper through updateParameters.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import units.LayoutDirection;

public final class DeferredAction implements Function0 {
    public final SheetDialogWrapper state;
    public final Function0 onDismiss;
    public final FlagsHolder options;
    /**
     * The offset is kept packed in a long and passed on as is.
     */
    public final long offset;
    public final LayoutDirection layoutDirection;

    public DeferredAction(SheetDialogWrapper sheetDialogWrapper, Function0 function0, FlagsHolder flagsHolder, long j, LayoutDirection layoutDirection) {
        this.state = sheetDialogWrapper;
        this.onDismiss = function0;
        this.options = flagsHolder;
        this.offset = j;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public final Object invoke() {
        long offset = this.offset;
        LayoutDirection layoutDirection = this.layoutDirection;
        // The wrapper receives these values only when this action runs, not at construction.
        this.state.updateParameters(this.onDismiss, this.options, offset, layoutDirection);
        return Unit.INSTANCE;
    }
}
