/*
 * Captures a count, a label string, a width and a flags value, and on each invoke forwards them
 * with the caller's m_2 value and Integer to DepositScreenKt.invokeTokenTabLabel.
 */
package com.jalrivio.android.wallet.deposit;

import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class DepositScreenLabelLambda implements Function2 {
	public final int amount;
	public final int width;
	public final String label;
	public final int flags;

	/**
	 * Takes label before width, while invoke passes width before label.
	 */
	public DepositScreenLabelLambda(int count, String label, int width, int flags) {
		this.amount = count;
		this.width = width;
		this.label = label;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object first, Object second) {
		return DepositScreenKt.invokeTokenTabLabel(this.amount, this.width, this.label, this.flags, (m_2) first, (Integer) second);
	}
}
