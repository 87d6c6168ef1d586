/*
 * Serves six two-argument bodies from one boolean, three Object-like fields and an int, with each
 * constructor storing its own types in them. Kinds 0 to 3 forward the fields to the attachment
 * sheet, the message actions sheet, the 2FA warning dialog and the withdraw fees content. Kinds 4
 * and 5 call j3.o and c_2.a directly with the fields, the m_2 argument and a value built from
 * flags. The general constructor takes the kind as its last int, and the three narrower ones set
 * it to 3, 4 or 5.
 */
package com.jalrivio.android.trade.open.sheets;

import app.screens.l_2;

import com.jalrivio.android.wallet.cardBalances.VirtualCardEnable2FAWarningDialogKt;
import com.jalrivio.android.wallet.withdraw.WithdrawFeesContentKt;
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawFeesState;

import g2.d_2;
import g2.q_2;

import gh.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.compose.j3;

import q0.c_2;

import q1.m_2;

public final class SheetActionsLambda implements Function2 {
    // selects the lambda body run by invoke
    public final int kind;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 come only from the general constructor. Kind 0 expects Function1
                // callbacks in onConfirm and fees, while kind 1 expects Function0 callbacks there.
                return AttachmentSheetKt.attachmentSheetContent(this.enabled, (Function1) this.onConfirm, (Function1) this.fees, (Function2) this.onDismiss, this.flags, (m_2) obj, ((Integer) obj2).intValue());
            case 1:
                return MessageActionsSheetKt.messageActionsSheetContent(this.enabled, (Function0) this.onConfirm, (Function0) this.fees, (Function2) this.onDismiss, this.flags, (m_2) obj, ((Integer) obj2).intValue());
            case 2:
                // Kind 2 keeps a String in onConfirm and Function0 callbacks in fees and
                // onDismiss.
                return VirtualCardEnable2FAWarningDialogKt.virtualCardEnable2FAWarningDialogContent(this.enabled, (String) this.onConfirm, (Function0) this.fees, (Function0) this.onDismiss, this.flags, (m_2) obj, ((Integer) obj2).intValue());
            case 3:
                // Here fees holds the WithdrawFeesState.Fees and is passed first, ahead of
                // enabled.
                return WithdrawFeesContentKt.withdrawFeesContent((WithdrawFeesState.Fees) this.fees, this.enabled, (Function1) this.onConfirm, (Function0) this.onDismiss, this.flags, (m_2) obj, ((Integer) obj2).intValue());
            case 4:
                Function0 function0 = (Function0) this.onConfirm;
                q_2 modifier = (q_2) this.fees;
                l_2 composableLambdaImpl = (l_2) this.onDismiss;
                m_2 composer = (m_2) obj;
                ((Integer) obj2).intValue();
                // Bit 0 of flags is set before q1.g_2.A is called. For flags 6 the value passed is
                // 7, and flags 7 stays 7. The Integer second argument is unboxed but not used.
                j3.o(function0, this.enabled, modifier, composableLambdaImpl, composer, q1.g_2.A(this.flags | 1));
                return Unit.a;
            default:
                q_2 modifier2 = (q_2) this.onConfirm;
                d_2 brush = (d_2) this.fees;
                l_2 composableLambdaImpl2 = (l_2) this.onDismiss;
                m_2 composer2 = (m_2) obj;
                ((Integer) obj2).intValue();
                // Uses the same flag handling as kind 4, with the q_2 taken from onConfirm and the
                // d_2 from fees.
                c_2.a(modifier2, brush, this.enabled, composableLambdaImpl2, composer2, q1.g_2.A(this.flags | 1));
                return Unit.a;
        }
    }

    /**
     * Sets kind to 4 and puts the q_2 in fees and the l_2 in onDismiss, which are the slots the
     * kind 4 body reads.
     */
    public SheetActionsLambda(Function0 function0, boolean z, q_2 modifier, l_2 composableLambdaImpl, int i) {
        this.kind = 4;
        this.onConfirm = function0;
        this.enabled = z;
        this.fees = modifier;
        this.onDismiss = composableLambdaImpl;
        this.flags = i;
    }

    /**
     * Sets kind to 5. Unlike kind 4, the q_2 goes to onConfirm and the d_2 to fees.
     */
    public SheetActionsLambda(q_2 modifier, d_2 brush, boolean z, l_2 composableLambdaImpl, int i) {
        this.kind = 5;
        this.onConfirm = modifier;
        this.fees = brush;
        this.enabled = z;
        this.onDismiss = composableLambdaImpl;
        this.flags = i;
    }

    /**
     * Sets kind to 3 and keeps the Fees in fees, the Function1 in onConfirm and the Function0 in
     * onDismiss.
     */
    public SheetActionsLambda(WithdrawFeesState.Fees fees, boolean z, Function1 function1, Function0 function0, int i) {
        this.kind = 3;
        this.fees = fees;
        this.enabled = z;
        this.onConfirm = function1;
        this.onDismiss = function0;
        this.flags = i;
    }

    /**
     * i2 becomes kind and i becomes flags. For example, (true, s, f, g, 0, 2) selects the 2FA
     * warning dialog with flags 0.
     */
    public SheetActionsLambda(boolean z, Object obj, g_2 firstFunction, g_2 secondFunction, int i, int i2) {
        this.kind = i2;
        this.enabled = z;
        this.onConfirm = obj;
        this.fees = firstFunction;
        this.onDismiss = secondFunction;
        this.flags = i;
    }

    /**
     * Passed in every kind: first for kinds 0 to 2, second for kinds 3 and 4, and third for kind
     * 5.
     */
    public final boolean enabled;
    public final Object onConfirm;
    public final Object fees;
    public final g_2 onDismiss;
    /**
     * Passed unchanged in kinds 0 to 3. In kinds 4 and 5 it is first ORed with 1.
     */
    public final int flags;
}
