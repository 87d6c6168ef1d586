/*
 * Adapts one of two composable calls to a two-argument function. The constructor used fixes which
 * call, and invoke forwards the stored arguments plus the composer and the int it receives. Kind 0
 * reruns the theme with two colors, an orientation, a full-screen flag and child content. Kind 1
 * calls invokeStatusTitle with a modifier, text and the same long, boolean and int values.
 */
package app.compose.function;

import com.jalrivio.android.design.system.ScreenOrientation;
import com.jalrivio.android.design.theme.JalrivioThemeKt;
import com.jalrivio.android.trade.open.states.OpenTradeStatesContentKt;

import g2.q_2;

import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class OpenTradeStatesFunction implements Function2 {
    /**
     * Set by the constructor: 0 for the theme call, 1 for the status-title call. Invoke treats any
     * value other than 0 as 1.
     */
    public final int kind;
    /**
     * The types of params and content depend on kind, so invoke casts them, and each branch relies
     * on the matching constructor having set them.
     */
    public final Object params;
    public final Object content;
    public final long background;
    public final long foreground;
    public final boolean fullScreen;
    public final int changedA;
    public final int changedB;

    public OpenTradeStatesFunction(q_2 modifier, String str, long j, long j2, boolean z, int i, int i2) {
        kind = 1;
        this.params = modifier;
        this.content = str;
        this.background = j;
        this.foreground = j2;
        this.fullScreen = z;
        this.changedA = i;
        this.changedB = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an m_2 and the second a non-null Integer, or the cast or the
        // unboxing throws.
        switch (kind) {
            case 0:
                return JalrivioThemeKt.rerunJalriVioTheme(background, foreground, (ScreenOrientation) params, fullScreen, (Function2) content, changedA, changedB, (m_2) obj, ((Integer) obj2).intValue());
            default:
                return OpenTradeStatesContentKt.invokeStatusTitle((q_2) params, (String) content, background, foreground, fullScreen, changedA, changedB, (m_2) obj, ((Integer) obj2).intValue());
        }
    }

    public OpenTradeStatesFunction(long j, long j2, ScreenOrientation screenOrientation, boolean z, Function2 function2, int i, int i2) {
        kind = 0;
        this.background = j;
        this.foreground = j2;
        this.params = screenOrientation;
        this.fullScreen = z;
        this.content = function2;
        this.changedA = i;
        this.changedB = i2;
    }
}
