/*
 * Captures a modifier, a withdraw state, an event callback and two flag ints. On invoke it
 * forwards them, with the caller's m_2 value and Integer, to the fees, info, input or fourth-step
 * content chosen by variant. Every target receives the captured values in the same order, so only
 * the variant decides which one runs.
 */
package com.jalrivio.android.wallet.withdraw;

import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawContract;

import g2.q_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class WithdrawStepLambda implements Function2 {
	public final int variant;
	public final q_2 modifier;
	public final WithdrawContract.State state;
	public final Function1 onEvent;
	public final int changed;
	public final int changedMask;

	/**
	 * variant is the last parameter, after the flag values. 0 selects fees, 1 info, 2 input, and
	 * anything else the fourth step.
	 */
	public WithdrawStepLambda(q_2 modifier, WithdrawContract.State state, Function1 eventEmitter, int changed, int changedMask, int variant) {
		this.variant = variant;
		this.modifier = modifier;
		this.state = state;
		this.onEvent = eventEmitter;
		this.changed = changed;
		this.changedMask = changedMask;
	}

	@Override
	public final Object invoke(Object first, Object second) {
		switch (this.variant) {
			case 0:
				m_2 composer = (m_2) first;
				return WithdrawFeesContentKt.withdrawFeesContentWithChangedFlags(modifier, this.state, this.onEvent, changed, changedMask, composer, (Integer) second);
			case 1:
				m_2 composer2 = (m_2) first;
				return WithdrawInfoContentKt.withdrawInfoContentWithChangedFlags(modifier, this.state, this.onEvent, changed, changedMask, composer2, (Integer) second);
			case 2:
				m_2 composer4 = (m_2) first;
				return WithdrawInputContentKt.withdrawInputContentUpdate(modifier, this.state, this.onEvent, changed, changedMask, composer4, (Integer) second);
			// Variant 3 or any other unmatched value, such as -1, reaches WithdrawStep4Kt.
			default:
				m_2 composer3 = (m_2) first;
				return WithdrawStep4Kt.updateWithdrawStep4(modifier, this.state, this.onEvent, changed, changedMask, composer3, (Integer) second);
		}
	}
}
