/*
 * Holds a deposit state, an a2_2 value and an event callback. As a three-argument function it
 * forwards them, with the caller's three arguments, to one of two DepositScreenKt content
 * functions chosen by variant.
 */
package com.jalrivio.android.wallet.deposit;

import com.jalrivio.shared.features.wallet.ui.deposit.DepositContract;

import app.anim.e0_2;

import k0.a2_2;

import kotlin.jvm.functions.Function1;

import q0.t1_2;

import q1.m_2;

import wh.n;

public final class DepositScreenLambda implements n {
	public final int variant;
	public final DepositContract.State state;
	public final a2_2 model;
	public final Function1 onEvent;

	public DepositScreenLambda(DepositContract.State state, a2_2 model, Function1 onEvent, int variant) {
		this.variant = variant;
		this.state = state;
		this.model = model;
		this.onEvent = onEvent;
	}

	@Override
	public final Object invoke(Object first, Object second, Object third) {
		switch (variant) {
			case 0:
				// Variant 0 casts the first argument to e0_2, and any other variant casts it to
				// t1_2, so a mismatched caller fails with ClassCastException.
				return DepositScreenKt.invokeFadeVisibleContent(this.state, this.model, this.onEvent, (e0_2) first, (m_2) second, (Integer) third);
			default:
				return DepositScreenKt.invokeDepositContentBody(this.state, this.model, this.onEvent, (t1_2) first, (m_2) second, (Integer) third);
		}
	}
}
