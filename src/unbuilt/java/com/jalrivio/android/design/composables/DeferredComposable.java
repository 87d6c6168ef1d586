/*
 * Holds every argument of one of three composable calls, so the call can be rerun later as a
 * Function2 that receives the remaining two arguments. Each constructor sets kind itself. The
 * String overload sets 0 for blur text recomposition, the Function2 content overload sets 1 and
 * the a2.l_2 content overload sets 2; kinds 1 and 2 both forward to v9_2. action and content hold
 * different types per kind and are cast back in each branch.
 */
package com.jalrivio.android.design.composables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.compose.v9_2;

public final class DeferredComposable implements Function2 {
    // Selects which lambda body invoke runs.
    public final int kind;
    public final Object action;
    public final g2.q_2 modifier;
    public final long fontSize;
    public final Object content;
    public final long color;
    public final boolean isBold;
    public final boolean isItalic;
    public final int isUnderline;
    public final int nonNull;

    /**
     * Kind 0 stores the text in action and a v3.s_2 style in content. Both are passed through
     * untouched.
     */
    public DeferredComposable(String action, g2.q_2 modifier, long fontSize, v3.s_2 content, long color, boolean isBold, boolean isItalic, int isUnderline, int nonNull) {
        this.kind = 0;
        this.action = action;
        this.modifier = modifier;
        this.fontSize = fontSize;
        this.content = content;
        this.color = color;
        this.isBold = isBold;
        this.isItalic = isItalic;
        this.isUnderline = isUnderline;
        this.nonNull = nonNull;
    }

    /**
     * Kind 2 stores content as an a2.l_2 and keeps its two trailing ints in isUnderline and
     * nonNull for v9_2.a.
     */
    public DeferredComposable(boolean isBold, Function0 action, g2.q_2 modifier, boolean isItalic, long fontSize, long color, a2.l_2 content, int isUnderline, int nonNull) {
        this.kind = 2;
        this.isBold = isBold;
        this.action = action;
        this.modifier = modifier;
        this.isItalic = isItalic;
        this.fontSize = fontSize;
        this.color = color;
        this.content = content;
        this.isUnderline = isUnderline;
        this.nonNull = nonNull;
    }

    /**
     * Kind 1 differs from kind 2 only in its Function2 content type and its argument order, and it
     * forwards to v9_2.b.
     */
    public DeferredComposable(boolean isBold, Function0 action, g2.q_2 modifier, boolean isItalic, Function2 content, long fontSize, long color, int isUnderline, int nonNull) {
        this.kind = 1;
        this.isBold = isBold;
        this.action = action;
        this.modifier = modifier;
        this.isItalic = isItalic;
        this.content = content;
        this.fontSize = fontSize;
        this.color = color;
        this.isUnderline = isUnderline;
        this.nonNull = nonNull;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    String text = (String) this.action;
                    v3.s_2 style = (v3.s_2) this.content;
                    q1.m_2 composer = (q1.m_2) obj;
                    int intValue = (Integer) obj2;
                    // Kind 0 passes the call's int straight on to recomposeBlurText, unlike the
                    // other kinds.
                    return BlurTextKt.recomposeBlurText(text, this.modifier, this.fontSize, style, this.color, this.isBold, this.isItalic, this.isUnderline, this.nonNull, composer, intValue);
                }
            case 1:
                {
                    Function0 function0 = (Function0) this.action;
                    Function2 function2 = (Function2) this.content;
                    q1.m_2 composer = (q1.m_2) obj;
                    ((Integer) obj2).getClass();
                    // The low bit is set before q1.g_2.A is applied. For example, a stored 6
                    // becomes 7, and a stored 7 stays 7.
                    int updateChangedFlags = q1.g_2.A(this.isUnderline | 1);
                    v9_2.b(this.isBold, function0, this.modifier, this.isItalic, function2, this.fontSize, this.color, composer, updateChangedFlags, this.nonNull);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Function0 function0 = (Function0) this.action;
                    a2.l_2 lambdaContent = (a2.l_2) this.content;
                    q1.m_2 composer = (q1.m_2) obj;
                    ((Integer) obj2).getClass();
                    int updateChangedFlags = q1.g_2.A(this.isUnderline | 1);
                    // Same as kind 1, except for the content type and that v9_2.a receives content
                    // after color rather than after isItalic.
                    v9_2.a(this.isBold, function0, this.modifier, this.isItalic, this.fontSize, this.color, lambdaContent, composer, updateChangedFlags, this.nonNull);
                    return Unit.INSTANCE;
                }
        }
    }
}
