/*
 * Bundles the arguments of one of two calls into a two-argument function object, and the
 * constructor used decides which call invoke makes. The String/Function1 constructor sets
 * caseIndex to 0, and invoke then forwards to VirtualCardOtpDialogKt.restartOtpDialog. The
 * g2.q_2/r7_2 constructor sets caseIndex to 1, and invoke then calls s7_2.a and returns
 * Unit.INSTANCE.
 */
package com.jalrivio.android.wallet.cardBalances;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.compose.r7_2;
import app.ui.compose.s7_2;

public final class OtpDialogContent implements Function2 {
    public final int caseIndex;
    public final boolean enabled;
    /**
     * Typed Object because it holds a String in case 0 and a g2.q_2 in case 1, and onValueChange
     * likewise holds a Function1 or an r7_2. The casts in invoke only hold for values set by the
     * matching constructor.
     */
    public final Object modifier;
    public final Object onValueChange;
    public final int modifierFlags;
    public final Function0 onClick;
    public final boolean enabledState;

    public OtpDialogContent(boolean z, String str, Function1 function1, int i, Function0 function0, boolean z2) {
        this.caseIndex = 0;
        this.enabled = z;
        this.modifier = str;
        this.onValueChange = function1;
        this.modifierFlags = i;
        this.onClick = function0;
        this.enabledState = z2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (caseIndex) {
            case 0:
                return VirtualCardOtpDialogKt.restartOtpDialog(this.enabled, (String) this.modifier, (Function1) this.onValueChange, this.modifierFlags, this.onClick, this.enabledState, (q1.m_2) obj, ((Integer) obj2).intValue());
            default:
                g2.q_2 modifier = (g2.q_2) this.modifier;
                r7_2 onValueChange = (r7_2) this.onValueChange;
                q1.m_2 composer = (q1.m_2) obj;
                // Sets the lowest bit before passing the flags on, so 6 becomes 7 while 7 stays 7.
                // The second call argument is not read in this case.
                int changed = q1.g_2.A(this.modifierFlags | 1);
                s7_2.a(this.enabled, this.onClick, modifier, this.enabledState, onValueChange, composer, changed);
                return Unit.INSTANCE;
        }
    }

    public OtpDialogContent(boolean z, Function0 function0, g2.q_2 modifier, boolean z2, r7_2 onValueChange, int i) {
        this.caseIndex = 1;
        this.enabled = z;
        this.onClick = function0;
        this.modifier = modifier;
        this.enabledState = z2;
        this.onValueChange = onValueChange;
        this.modifierFlags = i;
    }
}
