/*
 * Captures a withdraw state, an event callback and a changed value. On invoke it forwards them,
 * with the caller's m_2 value and Integer, to one of four withdraw content functions chosen by
 * variant.
 */
package com.jalrivio.android.wallet.withdraw;

import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawContract;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class WithdrawInputLambda implements Function2 {
	public final int variant;
	public final WithdrawContract.State state;
	public final Function1 onEvent;
	public final int changed;

	public WithdrawInputLambda(WithdrawContract.State state, Function1 eventEmitter, int changed, int variant) {
		this.variant = variant;
		this.state = state;
		this.onEvent = eventEmitter;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object first, Object second) {
		int variant = this.variant;
		m_2 composer = (m_2) first;
		// Both arguments are cast and the Integer is unboxed before the switch, so a null second
		// argument throws NullPointerException whatever the variant.
		int intValue = (Integer) second;
		switch (variant) {
			case 0:
				return WithdrawInfoContentKt.withdrawInfoAltWithChangedFlags(this.state, this.onEvent, this.changed, composer, intValue);
			case 1:
				// Variants 1 and 2 go to the amount and address input updates respectively.
				return WithdrawInputContentKt.amountUpdate(this.state, this.onEvent, this.changed, composer, intValue);
			case 2:
				return WithdrawInputContentKt.addressUpdate(this.state, this.onEvent, this.changed, composer, intValue);
			// Variant 3 and any other unmatched value render the whole withdraw content.
			default:
				return WithdrawScreenKt.renderWithdrawContent(this.state, this.onEvent, this.changed, composer, intValue);
		}
	}
}
