/*
 * Captures a withdraw state, a cancel callback, a content function and an event callback. On
 * invoke it forwards them, with the caller's m_2 value and Integer, to the info body for variant 0
 * or to the info actions for any other variant.
 */
package com.jalrivio.android.wallet.withdraw;

import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawContract;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class WithdrawInfoLambda implements Function2 {
	public final int variant;
	public final WithdrawContract.State state;
	public final Function0 onClick;
	public final Function2 content;
	public final Function1 onAction;
	public final int changed;

	/**
	 * Stores cancel as onClick and eventEmitter as onAction. Both targets receive the same four
	 * values plus changed, in the same order.
	 */
	public WithdrawInfoLambda(WithdrawContract.State state, Function0 cancel, Function2 content, Function1 eventEmitter, int changed, int variant) {
		this.variant = variant;
		this.state = state;
		this.onClick = cancel;
		this.content = content;
		this.onAction = eventEmitter;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object first, Object second) {
		switch (this.variant) {
			case 0:
				m_2 composer = (m_2) first;
				return WithdrawInfoContentKt.withdrawInfoBodyWithChangedFlags(state, onClick, content, onAction, changed, composer, (Integer) second);
			default:
				m_2 composer2 = (m_2) first;
				return WithdrawInfoContentKt.withdrawInfoActionsWithChangedFlags(state, onClick, content, onAction, changed, composer2, (Integer) second);
		}
	}
}
