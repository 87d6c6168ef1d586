/*
 * Two composable drawing functions sharing a radius of 25 and a length derived from it. drawFrame
 * remembers a callback built from state, attaches it to the modifier through o3.q_2.b, and passes
 * the position and that modifier into a child call; drawDivider sizes its modifier to ARC_LENGTH
 * by RADIUS and draws with a long read through composerImpl.j. Each opens a restart group, skips
 * its body when the composer reports the inputs unchanged, and ends by storing in the restart
 * scope an object holding its original arguments.
 */
package ui.compose;

import com.jalrivio.android.account.settings.ChangedComposableLambda;
import com.jalrivio.android.design.composables.status.MultiActionLambda;

import k1.g2_2;

import kotlin.jvm.functions.Function1;

import q0.f2_2;

import q1.v1_2;

public abstract class ButtonDrawing {
    public static final float RADIUS;
    public static final float ARC_LENGTH;

    static {
        RADIUS = 25;
        // 50 / 2.4142137 gives about 20.71.
        ARC_LENGTH = (float)((RADIUS * 2.0f) / 2.4142137f);
    }

    public static final void drawFrame(final k1.p_2 state, final g2.q_2 modifier, long position, q1.m_2 composer, final int changed) {
        final int dirty;
        q1.i0_2 composerImpl = (q1.i0_2) composer;
        composerImpl.Z(1776202187);
        // Bits 2 and 4 report state unchanged or changed, 16 and 32 the modifier, and 128 is
        // always set for position.
        int change = (composerImpl.f(state) ? 4 : 2) | changed | (composerImpl.f(modifier) ? 32 : 16) | 128;
        // With state and modifier both unchanged, change & 0x93 is 2 | 16 | 128 = 0x92, so the
        // second argument turns false and the body is skipped unless bit 1 is set.
        if (composerImpl.O(change & 1, (change & 0b10010011) != 0b10010010)) {
            composerImpl.T();
            // Clears the three bits of the position slot before they are passed on.
            final int maskedChange = change & ~0x380;
            // When bit 1 is set and y() is false, the caller's position is kept; in every other
            // case it is replaced.
            if ((changed & 1) != 0 && !composerImpl.y()) {
                composerImpl.R();
                dirty = maskedChange;
            } else {
                dirty = maskedChange;
                // default position when the caller supplied none
                position = 9205357640488583168L;
            }
            composerImpl.q();
            // Keeps only state's bits; the value is 4 only when state was reported changed.
            final int groupKey = dirty & 0xE;
            final boolean isNotZero = (groupKey != 4) ? false : true;
            Object l = composerImpl.L();
            // The callback is rebuilt when state changed or when nothing is remembered yet, and is
            // reused otherwise.
            if (isNotZero || l == q1.l_2.a) {
                l = new m0.z(state, 29);
                composerImpl.i0(l);
            }
            final g2.q_2 b = o3.q_2.b(modifier, false, (Function1) l);

            // The child receives state's bits plus fixed flags 0x1B0.
            k1.g1_2.a(state, g2.b_2.e, a2.m_2.e(-1653527038, new o1.b1_2(position, b), composerImpl), composerImpl, groupKey | 0x1B0);
        }
        else {
            composerImpl.R();
        }
        // r is null when no restart scope exists, and then nothing is stored.
        v1_2 r = composerImpl.r();
        if (r != null) {
            r.d = new n1.y4_2(state, modifier, position, changed);
        }
    }

    public static final void drawDivider(g2.q_2 modifier, final int changed, q1.m_2 composer, final int defaults) {
        int dirty;
        q1.i0_2 composerImpl = (q1.i0_2) composer;
        composerImpl.Z(694251107);
        // Bit 1 of defaults means the caller omitted the modifier, so its change bits are forced
        // to 6.
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else {
            dirty = changed | (composerImpl.f(modifier) ? 4 : 2);
        }
        // Skipped only when bit 1 of dirty is clear and the modifier is unchanged, which leaves
        // dirty & 3 equal to 2.
        if (!composerImpl.O(dirty & 1, (dirty & 3) != 2)) {
            composerImpl.R();
        } else {
            if (modifierDefault != 0) {
                // The replacement modifier is also what the restart object captures, since
                // modifier is reassigned here.
                modifier = g2.n.a;
            }
            final g2.q_2 n = f2_2.n(modifier, ButtonDrawing.ARC_LENGTH, ButtonDrawing.RADIUS);
            long a = ((k1.f2_2) composerImpl.j(g2_2.a)).a;
            q0.c_2.g(k2.i_2.e(n, new MultiActionLambda(a, 3)), composerImpl);
        }
        final v1_2 r = composerImpl.r();
        if (r != null) {
            // The restart object gets the original changed and defaults, not dirty.
            r.d = new ChangedComposableLambda(modifier, changed, defaults);
        }
    }
}
