/*
 * Holds the arguments for one of two calls and replays them when invoked with two more values.
 * Each constructor fixes classId and fills the shared fields with that call's arguments, so the
 * subject, detail and extra slots hold different types in each case. invoke switches on classId
 * and casts the slots back. It casts its first argument to m_2, unboxes the second from Integer,
 * forwards everything and returns the callee's result.
 */
package app.lambdas;

import com.jalrivio.android.design.composables.definitions.DefinitionIconKt;
import com.jalrivio.android.trade.composables.swapForm.SwapShortcutButtonsKt;
import com.jalrivio.shared.domain.payments.Definition;

import g2.q_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import n2.u_2;

import q1.m_2;

import app.core.s_2;

// Restart lambda holding the arguments of one of two composables; classId selects which one.
public final class CapturedArgsLambda implements Function2 {
    /**
     * Set only by the constructors, 0 or 1. It decides how invoke casts the untyped slots, so it
     * must match the constructor that filled them.
     */
    public final int classId;
    public final q_2 modifier;
    public final Object subject;
    public final Object detail;
    public final Object extra;
    public final long size;
    public final int state;
    public final int style;

    public CapturedArgsLambda(q_2 modifier, Definition definition, u_2 config, s_2 alignment, long offset, int state, int style) {
        this.classId = 0;
        this.modifier = modifier;
        this.subject = definition;
        this.detail = config;
        this.extra = alignment;
        // The offset goes into the same long slot that the other constructor uses for size.
        this.size = offset;
        this.state = state;
        this.style = style;
    }

    public CapturedArgsLambda(q_2 modifier, String type, String label, long size, Function0 onClick, int state, int style) {
        this.classId = 1;
        this.modifier = modifier;
        this.subject = type;
        this.detail = label;
        this.size = size;
        // Here extra holds the click callback, while the first constructor stores an s_2 in it;
        // the default branch of invoke casts it back to Function0.
        this.extra = onClick;
        this.state = state;
        this.style = style;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0: {
                Definition definition = (Definition) this.subject;
                u_2 config = (u_2) this.detail;
                s_2 alignment = (s_2) this.extra;
                m_2 composer = (m_2) obj;
                int changed = ((Integer) obj2).intValue();
                return DefinitionIconKt.restartDefinitionIcon(this.modifier, definition, config, alignment, this.size, this.state, this.style, composer, changed);
            }
            default: {
                String type = (String) this.subject;
                String label = (String) this.detail;
                Function0 onClick = (Function0) this.extra;
                m_2 composer = (m_2) obj;
                int changed = ((Integer) obj2).intValue();
                return SwapShortcutButtonsKt.restartSwapShortcutButton(this.modifier, type, label, this.size, onClick, this.state, this.style, composer, changed);
            }
        }
    }
}
