/*
 * Turns four untyped slots into a two-argument callback with five targets: the settings scaffold
 * content, the trader app bar restart, the address scanner restart, a block that does its own work
 * inline, and a g5_2.b call. Branches 0 to 2 and the default only cast the slots and forward them.
 * Branch 3 decides from the low bits of changed whether to do anything, creates its two callbacks
 * only when L returns q1.l_2.a, passes node values, and then runs the stored content and overlay
 * in that order.
 */
package com.jalrivio.android.account.settings;

import com.jalrivio.android.profile.profile.content.TraderAppBarKt;
import com.jalrivio.android.scanner.AddressScannerScreenKt;
import com.jalrivio.shared.features.account.ui.settings.SettingsContract;
import com.jalrivio.shared.features.profile.ui.trader.TraderProfileContract;
import com.jalrivio.shared.features.scanner.ui.AddressScannerViewModel;

import e3.t0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.compose.g5_2;
import app.ui.compose.g8_2;
import app.ui.compose.pb_2;
import app.ui.compose.w0_2;

import q0.t1_2;

import q1.b1_2;
import q1.i0_2;
import q1.p1_2;
import q1.s2_2;

public final class SettingsScaffoldLambda2 implements Function2 {
    public final int variant;
    /**
     * Slot meaning differs per variant: firstArg is the settings state for 0, a Function0 for 1,
     * the scanner view model for 2, a base modifier for 3 and a w0_2 for the default.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    /**
     * Fixes variant 4, so invoke takes the default branch, whose casts match these typed
     * parameters; the changed argument is not stored.
     */
    public SettingsScaffoldLambda2(w0_2 firstArg, g8_2 secondArg, pb_2 thirdArg, Function2 fourthArg, int changed) {
        this.variant = 4;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    /**
     * Variants 0 to 3 pick their branches; 4 and any other value fall to the default branch.
     */
    public SettingsScaffoldLambda2(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int variant) {
        this.variant = variant;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                {
                    SettingsContract.State state = (SettingsContract.State) this.firstArg;
                    v0.y pagerState = (v0.y) this.secondArg;
                    t1_2 padding = (t1_2) this.thirdArg;
                    return SettingsScreenKt.settingsScaffoldContent(state, (Function1) this.fourthArg, pagerState, padding, (q1.m_2) composerArg, (Integer) changedArg);
                }
            case 1:
                return TraderAppBarKt.traderAppBarRestart((Function0) this.firstArg, (Function0) this.secondArg, (TraderProfileContract.State) this.thirdArg,
                        (Function1) this.fourthArg, (q1.m_2) composerArg, (Integer) changedArg);
            case 2:
                return AddressScannerScreenKt.addressScannerRestart((AddressScannerViewModel) this.firstArg, (g.m_2) this.secondArg, (s2_2) this.thirdArg, (b1_2) this.fourthArg,
                        (q1.m_2) composerArg, (Integer) changedArg);
            case 3:
                {
                    g2.q_2 baseModifier = (g2.q_2) this.firstArg;
                    b1_2 sizeState = (b1_2) this.secondArg;
                    a2.l_2 content = (a2.l_2) this.thirdArg;
                    g1.c_2 overlay = (g1.c_2) this.fourthArg;
                    q1.m_2 composer = (q1.m_2) composerArg;
                    int changed = (Integer) changedArg;
                    // Worked bits: changed 2 gives shouldCompose false and forceFlag 0, changed 3
                    // gives true and 1, and changed 0 gives true and 0; only the low two bits are
                    // read.
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    i0_2 composerImpl = (i0_2) composer;
                    // When O returns false the whole body is skipped and only R runs; either way
                    // invoke returns Unit.
                    if (composerImpl.O(forceFlag, shouldCompose)) {
                        // Remembered callback that receives the layout result.
                        Object positionedCallback = composerImpl.L();
                        q1.d_2 empty = q1.l_2.a;
                        // The comparison is by reference; only on a match is a new a9.b_2 over
                        // sizeState built and passed to i0, otherwise the object L returned is
                        // used as is.
                        if (positionedCallback == empty) {
                            positionedCallback = new a9.b_2(sizeState, 5);
                            composerImpl.i0(positionedCallback);
                        }
                        g2.q_2 positionedModifier = e3.a0_2.o(baseModifier, (Function1) positionedCallback);
                        t0_2 measurePolicy = q0.o_2.d(g2.b_2.d, true);
                        // Long.hashCode folds the 64-bit T into an int as (int)(T ^ (T >>> 32)).
                        int hashCode = Long.hashCode(composerImpl.T);
                        p1_2 localMap = composerImpl.l();
                        g2.q_2 materializedModifier = g2.a_2.c(positionedModifier, composer);
                        g3.f_2 nodeFactory = g3.g_2.b;
                        composerImpl.b0();
                        // b0 runs first in both cases; S then decides between k with the node
                        // factory and l0.
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.l0();
                        }
                        q1.g_2.y(measurePolicy, g3.g_2.f, composer);
                        q1.g_2.y(localMap, g3.g_2.e, composer);
                        q1.g_2.y(hashCode, g3.g_2.g, composer);
                        q1.g_2.u(composer, g3.g_2.h);
                        q1.g_2.y(materializedModifier, g3.g_2.d, composer);
                        // content gets 0 rather than changed, and it runs after the node values
                        // above and before the overlay.
                        content.invoke(composer, Integer.valueOf(0));
                        Object overlayCallback = composerImpl.L();
                        // Same check as the first callback, here creating AffiliatesStateLambda0
                        // variant 29 over the same sizeState.
                        if (overlayCallback == empty) {
                            overlayCallback = new com.jalrivio.android.account.affiliates.AffiliatesStateLambda0(sizeState, 29);
                            composerImpl.i0(overlayCallback);
                        }
                        overlay.b((Function0) overlayCallback, composer, 6);
                        composerImpl.p(true);
                    } else {
                        composerImpl.R();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    w0_2 first = (w0_2) this.firstArg;
                    g8_2 second = (g8_2) this.secondArg;
                    pb_2 third = (pb_2) this.thirdArg;
                    Function2 content = (Function2) this.fourthArg;
                    q1.m_2 composer = (q1.m_2) composerArg;
                    // This branch passes q1.g_2.A(1) instead of changedArg.
                    g5_2.b(first, second, third, content, composer, q1.g_2.A(1));
                    return Unit.INSTANCE;
                }
        }
    }
}
