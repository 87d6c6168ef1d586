/*
 * Packs up to three captured arguments and two int flag values into one two-argument function
 * whose behaviour is chosen by an integer variant. Each call to invoke receives an m_2 value and
 * an Integer and forwards them, with the captured fields, to one of eight functions, most of them
 * deposit, withdraw, transaction status, trade or verification content. The constructor used must
 * match the variant. invoke casts argOne, argTwo and argThree to the types that variant's target
 * expects, and a mismatch fails with ClassCastException.
 */
package com.jalrivio.android.wallet.deposit;

import app.screens.l_2;

import com.jalrivio.android.account.verification.session.inform.InformContentKt;
import com.jalrivio.android.trade.open.components.OpenTradeStatusButtonKt;
import com.jalrivio.android.wallet.transaction.TransactionStatusPageScreenKt;
import com.jalrivio.android.wallet.withdraw.WithdrawFeesContentKt;
import com.jalrivio.android.wallet.withdraw.WithdrawScreenKt;
import com.jalrivio.shared.domain.trades.OpenTradeStatus;
import com.jalrivio.shared.domain.wallet.Balance;
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract;
import com.jalrivio.shared.features.wallet.ui.deposit.DepositTokenType;
import com.jalrivio.shared.features.wallet.ui.withdraw.Breakdown;
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawContract;
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawViewModel;

import g2.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q0.r_2;

import q1.g_2;
import q1.m_2;

import u0.r0_2;

import app.navigation.k_2;

public final class DepositScreenArgsLambda implements Function2 {
	/**
	 * Selects the target in invoke, and any value outside 0 to 6 falls through to the default
	 * branch.
	 */
	public final int variant;
	public final Object argOne;
	public final int changed;
	public final Object argTwo;
	public final Object argThree;
	/**
	 * Passed on unchanged to every target except variant 6, where its lowest bit is set first.
	 */
	public final int changedMask;

	/**
	 * Fixes variant to 6, and its argument order differs from the general constructor: changed
	 * comes second and changedMask last.
	 */
	public DepositScreenArgsLambda(Object value, int changed, r0_2 options, l_2 content, int changedMask) {
		this.variant = 6;
		this.argOne = value;
		this.changed = changed;
		this.argTwo = options;
		this.argThree = content;
		this.changedMask = changedMask;
	}

	/**
	 * General form, where the caller supplies variant and must pass argOne to argThree in the
	 * order the chosen target casts them.
	 */
	public DepositScreenArgsLambda(Object argOne, Object argTwo, Object argThree, int changed, int changedMask, int variant) {
		this.variant = variant;
		this.argOne = argOne;
		this.argTwo = argTwo;
		this.argThree = argThree;
		this.changed = changed;
		this.changedMask = changedMask;
	}

	/**
	 * Fixes variant to 4 and stores scope in argTwo and modifier in argOne. Case 4 reads them back
	 * in that swapped order, so changing either side alone breaks the casts.
	 */
	public DepositScreenArgsLambda(r_2 scope, q_2 modifier, WithdrawContract.State state, int changed, int changedMask) {
		this.variant = 4;
		this.argTwo = scope;
		this.argOne = modifier;
		this.argThree = state;
		this.changed = changed;
		this.changedMask = changedMask;
	}

	@Override
	public final Object invoke(Object first, Object second) {
		switch (this.variant) {
			case 0:
				return DepositScreenKt.depositTokenTypeContentWithChangedFlags((q_2) this.argOne, (DepositTokenType) this.argTwo, (Function1) this.argThree, changed, changedMask, (m_2) first, (Integer) second);
			case 1:
				return TransactionStatusPageScreenKt.transactionStatusPageWithChangedFlags((String) this.argOne, (String) this.argTwo, (Function0) this.argThree, changed, changedMask, (m_2) first, (Integer) second);
			case 2:
				return WithdrawFeesContentKt.breakdownContentWithChangedFlags((q_2) this.argOne, (Breakdown) this.argTwo, (Function0) this.argThree, changed, changedMask, (m_2) first, (Integer) second);
			case 3:
				return WithdrawScreenKt.withdrawScreenWithChangedFlags((k_2) this.argOne, (Balance) this.argTwo, (WithdrawViewModel) this.argThree, changed, changedMask, (m_2) first, (Integer) second);
			case 4:
				return WithdrawScreenKt.withdrawRowContentWithChangedFlags((r_2) this.argTwo, (q_2) this.argOne, (WithdrawContract.State) this.argThree, changed, changedMask, (m_2) first, (Integer) second);
			case 5:
				return OpenTradeStatusButtonKt.openTradeStatusButtonWithChangedFlags((q_2) this.argOne, (OpenTradeStatus) this.argTwo, (Function0) this.argThree, changed, changedMask, (m_2) first, (Integer) second);
			case 6:
				m_2 composer = (m_2) first;
				((Integer) second).intValue();
				// changedMask | 1 sets the lowest bit before the g_2.A call, so a mask of 6 is
				// passed as 7 and an odd mask such as 5 stays 5.
				u0.q_2.e(this.argOne, changed, (r0_2) this.argTwo, (l_2) this.argThree, composer, g_2.A(this.changedMask | 1));
				// Returns Unit explicitly, unlike the other branches, which return whatever their
				// target returns.
				return Unit.INSTANCE;
			default:
				// Catches every variant not matched above, for example 7 or -1, and routes it to
				// the verification inform content.
				return InformContentKt.informContentWithChangedFlags((q_2) this.argOne, (VerificationSessionContract.State) this.argTwo, (Function1) this.argThree, changed, changedMask, (m_2) first, (Integer) second);
		}
	}
}
