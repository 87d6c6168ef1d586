/*
 * Binds a captured string to one of three text slots, from empty content, the offer button and the
 * snackbar action. The string is forwarded ahead of the three call arguments.
 */
package com.jalrivio.android.design.composables;

import q0.c2_2;

public final class StringArgSlot implements wh.n {
    // Selects which lambda body invoke runs.
    public final int kind;
    public final String text;

    public StringArgSlot(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Kind 2, and any value other than 0 and 1, selects the snackbar action text. Every branch
        // applies the same casts to the call arguments.
        switch (this.kind) {
            case 0:
                return EmptyContentKt.buttonTextContent(this.text, (c2_2) obj, (q1.m_2) obj2, (Integer) obj3);
            case 1:
                return EnableDisableOfferButtonKt.buttonTextContent(this.text, (c2_2) obj, (q1.m_2) obj2, (Integer) obj3);
            default:
                return M3SnackbarsKt.actionTextContent(this.text, (c2_2) obj, (q1.m_2) obj2, (Integer) obj3);
        }
    }
}
