/*
 * Serves three bodies from one three-argument callback. Kinds 0 and 1 pass the enabled flag and
 * the two stored objects to the rounded button content or the swap card content. Kind 2 is set
 * only by the second constructor and computes a q_2 result inline from an h1_2 host through
 * e2_2.b. Along the way it stores three objects in the composer so later passes can reuse them.
 */
package com.jalrivio.android.design.composables.buttons;

import com.jalrivio.android.trade.composables.swapForm.SwapComposableKt;
import com.jalrivio.shared.features.swap.ui.SwapContract;

import g2.q_2;

import h3.m1_2;

import kotlin.jvm.functions.Function1;

import app.dispatch.e2_2;
import app.dispatch.m2_2;
import app.dispatch.o_2;
import app.dispatch.r1_2;

import q0.c2_2;
import q0.x;

import q1.b1_2;
import q1.i0_2;
import q1.k1_2;
import q1.l_2;
import q1.m_2;

import wh.n;

import ui.compose.d1_2;
import ui.compose.f1_2;
import ui.compose.h1_2;

public final class ButtonContentLambda implements n {
// Selects which body invoke runs.
public final int kind;
public final boolean enabled;
public final Object extra;
public final Object state;

/**
 * The caller supplies kind here. For kind 0, state and extra are cast to n. For kind 1 they are
 * cast to Function1 and SwapContract.State. The values passed must match the kind given.
 */
public ButtonContentLambda(boolean enabled, gh.g_2 state, Object extra, int kind) {
    this.kind = kind;
    this.enabled = enabled;
    this.state = state;
    this.extra = extra;
}

public ButtonContentLambda(h1_2 channelHost, boolean enabled, o0.i_2 observerRegistry) {
    this.kind = 2;
    this.state = channelHost;
    this.enabled = enabled;
    this.extra = observerRegistry;
}

@Override
public final Object invoke(Object scope, Object composer, Object changed) {
boolean reversed;
boolean scrollEnabled;
int kind = this.kind;
boolean enabled = this.enabled;
Object extra = this.extra;
Object state = this.state;
switch (kind) {
case 0:
return RoundedButtonKt.invokeButtonContent(enabled, (n) state, (n) extra, (c2_2) scope, (m_2) composer, (Integer) changed);
case 1:
return SwapComposableKt.cardContent(enabled, (Function1) state, (SwapContract.State) extra, (x) scope, (m_2) composer, (Integer) changed);
default:
((Integer) changed).intValue();
h1_2 channelHost = (h1_2) state;
k1_2 animatedFloatValue = channelHost.f;
i0_2 composerImpl = (i0_2) composer;
composerImpl.X(-2137546592);
boolean isRtl = composerImpl.j(m1_2.n) == e4.m_2.Rtl;
// The direction flag is set for vertical orientation or a left-to-right layout.
if (((r1_2) animatedFloatValue.getValue()) == r1_2.Vertical) {
reversed = true;
} else {
reversed = !isRtl;
}
// A new d1_2 is built only when f reports the host as changed or when L yields the l_2.a marker.
// Otherwise the object stored earlier is reused.
boolean hostChanged = composerImpl.f(channelHost);
Object remembered = composerImpl.L();
Object empty = l_2.a;
if (hostChanged || remembered == empty) {
remembered = new d1_2(channelHost, 0);
composerImpl.i0(remembered);
}
b1_2 updatedState = q1.g_2.w((Function1) remembered, composerImpl);
Object rememberedDraggable = composerImpl.L();
// Unlike the other two stored objects, this one is rebuilt only when L yields the l_2.a marker,
// not when the host changes. Its wrapper reads through updatedState.
if (rememberedDraggable == empty) {
rememberedDraggable = new o_2(new a9.b_2(updatedState, 7));
composerImpl.i0(rememberedDraggable);
}
m2_2 draggableState = (m2_2) rememberedDraggable;
// The non-short-circuit | makes f run on both objects on every pass, even when the first call
// already reports a change.
boolean draggableChanged = composerImpl.f(draggableState) | composerImpl.f(channelHost);
Object rememberedScrollable = composerImpl.L();
if (draggableChanged || rememberedScrollable == empty) {
rememberedScrollable = new f1_2(draggableState, channelHost);
composerImpl.i0(rememberedScrollable);
}
// Both conditions must hold: enabled true with a channelHost.b.f() reading of exactly 0.0f still
// gives false.
if (enabled && channelHost.b.f() != 0.0f) {
scrollEnabled = true;
} else {
scrollEnabled = false;
}
// Orientation comes from the same animatedFloatValue read used for reversed. extra is cast back to
// the o0.i_2 that the second constructor received.
q_2 modifier = e2_2.b((f1_2) rememberedScrollable, (r1_2) animatedFloatValue.getValue(), scrollEnabled, reversed, (o0.i_2) extra);
composerImpl.p(false);
return modifier;
}
}


}
