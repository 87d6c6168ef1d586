/*
 * Packs one of two disclaimer composable bodies into a single three-argument callback: the
 * constructor chosen fixes kind, and invoke passes the stored mask and the action object, along
 * with the caller's scope, composer and changed flags, to the matching DisclaimerKt function.
 */
package com.jalrivio.android.design.composables;

import q0.c2_2;
import q0.x;

import q1.m_2;

import r3.g_2;

import wh.n;

public final class DisclaimerContentLambda implements n {
// Selects which composable body invoke runs.
public final int kind;
public final long mask;
/**
 * Holds a DisclaimerAction when kind is 0 and a g_2 value when kind is 1, and invoke casts it back
 * to that type.
 */
public final Object action;

public DisclaimerContentLambda(long mask, DisclaimerAction action) {
this.kind = 0;
this.mask = mask;
this.action = action;
}

public DisclaimerContentLambda(g_2 labelData, long mask) {
this.kind = 1;
this.action = labelData;
this.mask = mask;
}

@Override
public final Object invoke(Object scope, Object composer, Object changed) {
int kind = this.kind;
long mask = this.mask;
Object action = this.action;
switch (kind) {
case 0:
return DisclaimerKt.DisclaimerActionButton(mask, (DisclaimerAction) action, (x) scope, (m_2) composer, (Integer) changed);
default:
return DisclaimerKt.DisclaimerTextContent((g_2) action, mask, (c2_2) scope, (m_2) composer, (Integer) changed);
}
}


}
