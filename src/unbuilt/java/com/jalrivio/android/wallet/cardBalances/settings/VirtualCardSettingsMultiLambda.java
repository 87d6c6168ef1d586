/*
 * Packs several unrelated three-argument bodies into one class: an int fixed at construction
 * selects the body, and two untyped slots, primary and secondary, carry the captured values that
 * each body casts to its own types. Variants 0, 1, 2 and 6 forward to screen functions elsewhere;
 * 3 and the default build a modifier from objects created once and reused; 4 forwards to a channel
 * function; 5 refills a collector; 7 computes a snap bound from velocity and page offset. A
 * variant that does not match what was stored surfaces only as a ClassCastException inside invoke.
 */
package com.jalrivio.android.wallet.cardBalances.settings;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.jalrivio.android.design.composables.pager.PagerIndicatorKt;
import com.jalrivio.android.trade.open.details.OpenTradeDetailsContentKt;
import com.jalrivio.android.wallet.transaction.TransactionStatusPageScreenKt;
import com.jalrivio.shared.domain.trades.OpenTradeDetails;
import com.jalrivio.shared.domain.wallet.Transaction;
import com.jalrivio.shared.features.wallet.data.GestureCallback;
import com.jalrivio.shared.features.wallet.ui.cardBalances.VirtualCardSettingsContract;

import app.actions.f2_2;

import g2.q_2;

import java.util.List;

import k1.w0_2;
import k1.x0_2;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferedChannel;

import app.dispatch.r1_2;

import m2.b_2;

import layout.j_2;

import o0.i_2;

import q0.t1_2;
import q0.x;

import q1.b1_2;
import q1.d0_2;
import q1.d_2;
import q1.g_2;
import q1.i0_2;
import q1.l_2;
import q1.m_2;
import q1.s2_2;

import rd.fd_2;

import v0.a0_2;
import v0.y;

import app.navigation.q0_2;

import wh.n;

import ui.compose.c1_2;

/** Three-argument function shared by several call sites; the variant selects which body runs. */
public final class VirtualCardSettingsMultiLambda implements n {
    /**
     * Not range-checked, so any value other than 0 to 7 runs the default body.
     */
    public final int variant;
    /**
     * Its type depends on the variant: a settings State for 0, a Transaction for 1, a Function0
     * for 3, and a GestureCallback for the default.
     */
    public final Object primary;
    /**
     * A Function1 in variants 0, 1, 3, 4, 5 and 6, a List in 2, an e4.m_2 in 7, and an i_2 in the
     * default.
     */
    public final Object secondary;

    public VirtualCardSettingsMultiLambda(int variant, Object primary, Object secondary) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (variant) {
            case 0:
                // Variants 0, 1, 2 and 6 only cast and forward; third is unboxed, so a null there
                // throws before the call.
                return VirtualCardSettingsScreenKt.settingsContent((VirtualCardSettingsContract.State) this.primary,
                        (Function1) this.secondary, (t1_2) first, (m_2) second, (Integer) third);
            case 1:
                return TransactionStatusPageScreenKt.statusContent((Transaction) this.primary, (Function1) this.secondary,
                        (t1_2) first, (m_2) second, (Integer) third);
            case 2:
                return PagerIndicatorKt.indicatorModifier((y) this.primary, (List) this.secondary, (q_2) first,
                        (m_2) second, (Integer) third);
            case 3:
                {
                    Function0 valueProvider = (Function0) this.primary;
                    Function1 modifierFactory = (Function1) this.secondary;
                    q_2 modifier = (q_2) first;
                    m_2 composerParam = (m_2) second;
                    ((Integer) third).getClass();
                    i0_2 composer = (i0_2) composerParam;
                    // The single return path below ends with p(false) after this X call; a new
                    // early return between them would skip that closing call.
                    composer.X(759876635);
                    // Each object here is built only when the value read back equals l_2.a, then
                    // stored with i0; the casts below assume reads arrive in storing order:
                    // derived, animatable, effect, provider.
                    Object derivedValue = composer.L();
                    d_2 empty = l_2.a;
                    if (derivedValue == empty) {
                        derivedValue = g_2.i(valueProvider);
                        composer.i0(derivedValue);
                    }
                    s2_2 derived = (s2_2) derivedValue;
                    Object animatableValue = composer.L();
                    if (animatableValue == empty) {
                        // The animatable starts from the long field a of the derived value as read
                        // on the first pass; later passes reuse the stored one instead of
                        // rebuilding it.
                        long initial = ((b_2) derived.getValue()).a;
                        b_2 initialValue = new b_2(initial);
                        f2_2 converter = x0_2.b;
                        long threshold = x0_2.c;
                        b_2 thresholdValue = new b_2(threshold);
                        animatableValue = new f0.c_2(initialValue, converter, thresholdValue, 8);
                        composer.i0(animatableValue);
                    }
                    f0.c_2 animatable = (f0.c_2) animatableValue;
                    Unit unit = Unit.INSTANCE;
                    boolean animatableChanged = composer.h(animatable);
                    Object effect = composer.L();
                    if (animatableChanged || effect == empty) {
                        effect = new a8.g_2(derived, animatable, null, 9);
                        composer.i0(effect);
                    }
                    // Keeps the animated value in step with the derived target.
                    d0_2.f(unit, (Function2) effect, composer);
                    f0.m_2 animatedState = animatable.c;
                    // The provider wraps animatable.c and is rebuilt when that field reports a
                    // change, so modifierFactory receives one bound to the current state object.
                    boolean stateChanged = composer.f(animatedState);
                    Object provider = composer.L();
                    if (stateChanged || provider == empty) {
                        provider = new w0_2(animatedState, 0);
                        composer.i0(provider);
                    }
                    q_2 result = (q_2) modifierFactory.invoke((Function0) provider);
                    composer.p(false);
                    return result;
                }
            case 4:
                {
                    Function1 onUndelivered = (Function1) this.secondary;
                    // Reorders the arguments for BufferedChannel.a: secondary, then primary, then
                    // first as the Throwable, second untyped, and third as the CoroutineContext.
                    Throwable cause = (Throwable) first;
                    CoroutineContext context = (CoroutineContext) third;
                    return BufferedChannel.a(onUndelivered, this.primary, cause, second, context);
                }
            case 5:
                {
                    Function1 builder = (Function1) this.secondary;
                    l0.c_2 target = (l0.c_2) this.primary;
                    x scope = (x) first;
                    m_2 composerParam = (m_2) second;
                    int intValue = (Integer) third;
                    // shouldCompose is false only when bit 0x10 is set and bit 0x01 is clear: 16
                    // gives false, while 17 and 0 give true; it goes to O together with the low
                    // bit.
                    boolean shouldCompose = (intValue & 0x11) != 16;
                    int lowBit = intValue & 1;
                    i0_2 composer = (i0_2) composerParam;
                    if (composer.O(lowBit, shouldCompose)) {
                        Object collectorValue = composer.L();
                        if (collectorValue == l_2.a) {
                            collectorValue = new l0.d_2();
                            composer.i0(collectorValue);
                        }
                        l0.d_2 collector = (l0.d_2) collectorValue;
                        // The collector is cleared before builder runs so that entries from an
                        // earlier pass do not pile up with the new ones.
                        collector.a.clear();
                        builder.invoke(collector);
                        collector.a(target, composerParam, 0);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                return OpenTradeDetailsContentKt.detailsContent((OpenTradeDetails) this.primary, (Function1) this.secondary,
                        (x) first, (m_2) second, (Integer) third);
            case 7:
                {
                    // Picks the snap bound from the fling velocity and the current page offset.
                    y pagerState = (y) this.primary;
                    e4.m_2 layoutDirection = (e4.m_2) this.secondary;
                    float velocity = (Float) first;
                    float lowerBound = (Float) second;
                    float upperBound = (Float) third;
                    // forward comes from fd_2.b for this velocity; it is inverted below only when
                    // the orientation is not Vertical and the layout direction is not Ltr.
                    boolean forward = fd_2.b(pagerState, velocity);
                    r1_2 orientation = pagerState.l().e;
                    r1_2 vertical = r1_2.Vertical;
                    int direction = 0;
                    if (orientation != vertical && layoutDirection != e4.m_2.Ltr) {
                        if (!forward) {
                            forward = true;
                        } else {
                            forward = false;
                        }
                    }
                    int pageSize = pagerState.l().b;
                    float offset;
                    // A page size of 0 would divide by zero, so offset is forced to 0, which makes
                    // the fraction 0 too.
                    if (pageSize == 0) {
                        offset = 0.0F;
                    } else {
                        offset = fd_2.a(pagerState) / pageSize;
                    }
                    // The fraction keeps the sign of offset: 2.7 gives about 0.7, and -1.3 gives
                    // about -0.3.
                    float fraction = offset - (int) offset;
                    e4.c_2 density = pagerState.n;
                    // Direction stays 0 when the speed is below density.W(j_2.a); otherwise it is
                    // 1 for positive velocity and 2 for the rest.
                    if (!(Math.abs(velocity) < density.W(j_2.a))) {
                        if (velocity > 0.0F) {
                            direction = 1;
                        } else {
                            direction = 2;
                        }
                    }
                    if (direction == 0) {
                        // With slow velocity, the tests run in order. Past half a page (|fraction|
                        // > 0.5), follow forward. Else, if |offset| reaches min(W(a0_2.a), n()/2)
                        // divided by n(), take the opposite of forward. Else, take upperBound when
                        // it is no farther from zero. For example, fraction 0.7 with forward true
                        // returns upperBound.
                        if (Math.abs(fraction) > 0.5F ? forward
                                : Math.abs(offset) >= Math.abs(Math.min(pagerState.n.W(a0_2.a), pagerState.n() / 2.0F) / pagerState.n()) ? !forward
                                : !(Math.abs(lowerBound) < Math.abs(upperBound))) {
                            lowerBound = upperBound;
                        }
                    } else if (direction != 1) {
                        if (direction != 2) {
                            lowerBound = 0.0F;
                        }
                    } else {
                        lowerBound = upperBound;
                    }
                    return lowerBound;
                }
            default:
                {
                    GestureCallback callback = (GestureCallback) this.primary;
                    i_2 inputKey = (i_2) this.secondary;
                    q_2 modifier = (q_2) first;
                    m_2 composerParam = (m_2) second;
                    ((Integer) third).getClass();
                    i0_2 composer = (i0_2) composerParam;
                    composer.X(-102778667);
                    Object scopeValue = composer.L();
                    d_2 empty = l_2.a;
                    if (scopeValue == empty) {
                        // The coroutine scope and the holder, which starts as null, are each made
                        // once on the first pass and reused afterwards.
                        scopeValue = d0_2.h(EmptyCoroutineContext.INSTANCE, composer);
                        composer.i0(scopeValue);
                    }
                    CoroutineScope scope = (CoroutineScope) scopeValue;
                    Object holderValue = composer.L();
                    if (holderValue == empty) {
                        holderValue = g_2.q(null);
                        composer.i0(holderValue);
                    }
                    b1_2 holder = (b1_2) holderValue;
                    b1_2 callbackState = g_2.w(callback, composer);
                    boolean keyChanged = composer.f(inputKey);
                    Object disposer = composer.L();
                    // A new disposer capturing holder and inputKey is built whenever inputKey
                    // changes, and d0_2.c registers it under that key.
                    if (keyChanged || disposer == empty) {
                        disposer = new q0_2(7, holder, inputKey);
                        composer.i0(disposer);
                    }
                    d0_2.c(inputKey, (Function1) disposer, composer);
                    // The non-short-circuit | runs all three checks on every pass; with ||, a
                    // change found in scope would skip the checks on inputKey and callbackState.
                    boolean changed = composer.h(scope) | composer.f(inputKey) | composer.f(callbackState);
                    Object handlerValue = composer.L();
                    if (changed || handlerValue == empty) {
                        handlerValue = new c1_2(scope, holder, inputKey, callbackState);
                        composer.i0(handlerValue);
                    }
                    PointerInputEventHandler handler = (PointerInputEventHandler) handlerValue;
                    // The modifier is built from g2.n.a, inputKey and the handler, and is returned
                    // after p(false).
                    q_2 result = a3.q0_2.a(g2.n.a, inputKey, handler);
                    composer.p(false);
                    return result;
                }
        }
    }

    /**
     * Unlike the other constructor, this one takes the function first and stores it in secondary,
     * with primary last; passing arguments in the other constructor's order puts each value in the
     * wrong slot.
     */
    public VirtualCardSettingsMultiLambda(Function1 function, int variant, Object primary) {
        this.variant = variant;
        this.secondary = function;
        this.primary = primary;
    }
}
