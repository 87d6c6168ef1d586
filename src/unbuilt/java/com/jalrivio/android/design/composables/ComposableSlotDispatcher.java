/*
 * Routes six three-argument content slots to lambdas in the date picker, pin keyboard, read-all
 * button and title app bar singletons. All three arguments are cast once, before the switch, and
 * passed on unchanged whatever the kind.
 */
package com.jalrivio.android.design.composables;

import q0.c2_2;

public final class ComposableSlotDispatcher implements wh.n {
    // Selects which composable singleton lambda invoke runs.
    public final int kind;

    public ComposableSlotDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        c2_2 TextButton = (c2_2) obj;
        q1.m_2 it = (q1.m_2) obj2;
        // obj3 must be a non-null Integer, or unboxing throws before any case runs.
        int it2 = (Integer) obj3;
        switch (this.kind) {
            case 0:
                return ComposableSingletons$DatePickerKt.okTextButtonContent$lambda$38(TextButton, it, it2);
            case 1:
                return ComposableSingletons$DatePickerKt.cancelTextButtonContent$lambda$34(TextButton, it, it2);
            case 2:
                return ComposableSingletons$PinKeyboardKt.ZeroButton$lambda$29(TextButton, it, it2);
            case 3:
                return ComposableSingletons$ReadAllButtonKt.ReadAllButton$lambda$6(TextButton, it, it2);
            case 4:
                return ComposableSingletons$TitleAppBarKt.titleTextSlot$lambda$9(TextButton, it, it2);
            // Kind 5, and any value outside 0 to 4, runs the title app bar actions text slot.
            default:
                return ComposableSingletons$TitleAppBarKt.actionsTextSlot$lambda$11(TextButton, it, it2);
        }
    }
}
