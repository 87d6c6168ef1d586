/*
 * Bundles two unrelated Function1 bodies that share one seven-field capture layout. Case 0 treats
 * the four object slots as strings and forwards them, the two flags and a ktor ParametersBuilder
 * to WalletApi.maximumWithdrawableAmountParameters. Any other selector handles a tap on a text
 * field. It first acts on focus or the session depending on fieldState.b() and firstFlag. Then,
 * when secondFlag is set, it either places the cursor at the tapped offset or passes the tap to
 * selectionHandler. Each slot means something different per case, so the constructor argument
 * order must match the chosen case.
 */
package com.jalrivio.shared.features.wallet.data;

import h3.m2_2;
import h3.n1_2;

import i1.l_2;

import io.ktor.http.ParametersBuilder;

import k1.a2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import l2.v_2;

import r3.d0_2;

import w3.q_2;
import w3.x;

import ui.compose.e0_2;
import ui.compose.l1_2;
import ui.compose.p0_2;
import ui.compose.t_2;

/** Two unrelated functions share this class; {@link #classId} selects which one runs. */
public final class WalletAmountInputFunction implements Function1 {
    public final int classId;
    public final Object first;
    /**
     * Holds a String for case 0 and focusTarget for the tap case; third and fourth switch meaning
     * the same way.
     */
    public final Object second;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Object third;
    public final Object fourth;

    public WalletAmountInputFunction(Object first, Object second, boolean firstFlag, boolean secondFlag, Object third, Object fourth, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                String str = (String) this.first;
                String str2 = (String) this.second;
                String str3 = (String) this.third;
                String str4 = (String) this.fourth;
                ParametersBuilder parametersBuilder = (ParametersBuilder) obj;
                // Every captured value is forwarded unchanged, in constructor order, with the
                // builder last.
                return WalletApi.maximumWithdrawableAmountParameters(str, str2, this.firstFlag, this.secondFlag, str3, str4, parametersBuilder);
            default:
                p0_2 fieldState = (p0_2) this.first;
                v_2 focusTarget = (v_2) this.second;
                a2_2 selectionHandler = (a2_2) this.third;
                q_2 mapping = (q_2) this.fourth;
                m2.b_2 tapEvent = (m2.b_2) obj;
                // When fieldState.b() is false, v_2.a is called on focusTarget. When it is true
                // and firstFlag is false, b() is called on the session only if one exists, so a
                // null session is skipped without error.
                if (!fieldState.b()) {
                    v_2.a(focusTarget);
                } else if (!this.firstFlag) {
                    m2_2 session = fieldState.c;
                    if (session != null) {
                        ((n1_2) session).b();
                    }
                }
                // fieldState.b() is read again after the calls above, so any change they make to
                // it affects whether the cursor logic runs.
                if (fieldState.b() && this.secondFlag) {
                    // Unless the field reports e0_2.Selection, the tap is turned into an offset;
                    // in the Selection case the event goes to selectionHandler.g instead.
                    if (fieldState.a() != e0_2.Selection) {
                        l1_2 layout = fieldState.d();
                        // Without a layout no offset can be computed, so the tap is ignored here.
                        if (layout != null) {
                            long position = tapEvent.a;
                            l_2 editor = fieldState.d;
                            t_2 onChange = fieldState.v;
                            // The tap position passes through layout.b and then mapping.a to give
                            // one offset. For example, if mapping.a returns 4, d0_2.b receives (4,
                            // 4).
                            int offset = mapping.a(layout.b(position, true));
                            // The value built from the same offset twice is copied into editor.e
                            // via x.a, and the result goes to onChange.
                            onChange.invoke(x.a((x) editor.e, null, d0_2.b(offset, offset), 5));
                            // The cursor mode is set only when the text read through
                            // fieldState.a.a.e is non-empty; for an empty string fieldState.k is
                            // left unchanged.
                            if (fieldState.a.a.e.length() > 0) {
                                fieldState.k.setValue(e0_2.Cursor);
                            }
                        }
                    } else {
                        selectionHandler.g(tapEvent);
                    }
                }
                // Every path of the tap handler ends here, so invoke returns Unit for any non-zero
                // selector.
                return Unit.INSTANCE;
        }
    }
}
