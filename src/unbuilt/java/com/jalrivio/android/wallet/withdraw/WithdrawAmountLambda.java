/*
 * Captures a modifier, three strings and two flag ints as a two-argument function. On invoke it
 * forwards them, with the caller's m_2 value and Integer, to a fee breakdown item for variant 0 or
 * to an adjusted amount banner otherwise.
 */
package com.jalrivio.android.wallet.withdraw;

import com.jalrivio.android.wallet.cardBalances.createVirtualCard.composables.AdjustedAmountBannerKt;

import g2.q_2;

import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class WithdrawAmountLambda implements Function2 {
	public final int variant;
	public final q_2 modifier;
	public final String amount;
	public final String currency;
	public final String address;
	public final int changed;
	public final int changedMask;

	/**
	 * Fixes variant to 0. This constructor and the next have different parameter orders, and that
	 * order alone decides which target invoke calls.
	 */
	public WithdrawAmountLambda(q_2 modifier, String amount, String currency, String address, int changed, int changedMask) {
		this.variant = 0;
		this.modifier = modifier;
		this.amount = amount;
		this.currency = currency;
		this.address = address;
		this.changed = changed;
		this.changedMask = changedMask;
	}

	/**
	 * Fixes variant to 1, with the three strings first and the modifier fourth.
	 */
	public WithdrawAmountLambda(String amount, String currency, String address, q_2 modifier, int changed, int changedMask) {
		this.variant = 1;
		this.amount = amount;
		this.currency = currency;
		this.address = address;
		this.modifier = modifier;
		this.changed = changed;
		this.changedMask = changedMask;
	}

	@Override
	public final Object invoke(Object first, Object second) {
		switch (this.variant) {
			case 0:
				return WithdrawFeesContentKt.breakdownItemWithChangedFlags(modifier, amount, currency, address, changed, changedMask, (m_2) first, (Integer) second);
			// Any variant other than 0 reaches here, though the constructors only ever set 1.
			default:
				return AdjustedAmountBannerKt.adjustedAmountBannerContent(modifier, amount, currency, address, changed, changedMask, (m_2) first, (Integer) second);
		}
	}
}
