/*
 * Turns a single Function1 callback into a no-argument function, with variant picking which helper
 * receives the callback on invoke. Variants 0 to 28 each pass onValue to a helper in withdraw
 * fees, withdraw info, withdraw input, web view, listing or swap code. Anything else invokes
 * onValue directly with a new y3_2 built from 1 and returns Unit. One class serves actions across
 * several unrelated screens, so the variant number, not the type, identifies the action.
 */
package com.jalrivio.android.wallet.withdraw;

import com.jalrivio.android.listings.create.composables.ListingTypeSectionKt;
import com.jalrivio.android.trade.composables.swapForm.SwapComposableKt;
import com.jalrivio.android.webview.WebScreenKt;

import io.ktor.http.parsing.ParserDslKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.ui.compose.y3_2;

public final class WithdrawCallbackLambda implements Function0 {
	public final int variant;
	public final Function1 onValue;

	/**
	 * The variant must match the intended action. The callback is stored as onValue, and the
	 * parameter name does not limit which actions it is used for.
	 */
	public WithdrawCallbackLambda(Function1 emitDepositErrorContinue, int variant) {
		this.variant = variant;
		this.onValue = emitDepositErrorContinue;
	}

	@Override
	public final Object invoke() {
		// Each case hands the same stored callback to a different helper, so two instances that
		// differ only in variant trigger different actions.
		switch (variant) {
			case 0:
				return WithdrawFeesContentKt.emitLearnMore(this.onValue);
			case 1:
				return WithdrawFeesContentKt.emitReplaceAlternativeAmount(this.onValue);
			case 2:
				return WithdrawInfoContentKt.emitDismissInfo(this.onValue);
			case 3:
				return WithdrawInfoContentKt.emitContinueInfo(this.onValue);
			case 4:
				return WithdrawInfoContentKt.emitInfoLinkClick(this.onValue);
			case 5:
				return WithdrawInfoContentKt.emitYesSelected(this.onValue);
			case 6:
				return WithdrawInfoContentKt.emitNoSelected(this.onValue);
			case 7:
				return WithdrawInfoContentKt.emitCloseWarning(this.onValue);
			case 8:
				return WithdrawInfoContentKt.emitInfoDetails(this.onValue);
			case 9:
				return WithdrawInfoContentKt.emitInfoShare(this.onValue);
			case 10:
				// Variants 10 to 12 go to withdraw input helpers, and 13 to the withdraw screen's
				// close handler.
				return WithdrawInputContentKt.addressScannerClicked(this.onValue);
			case 11:
				return WithdrawInputContentKt.amountSwapClicked(this.onValue);
			case 12:
				return WithdrawInputContentKt.useMaxClicked(this.onValue);
			case 13:
				return WithdrawScreenKt.onCloseRequested(this.onValue);
			case 14:
				return WebScreenKt.invokeOnBackEnabled(this.onValue);
			case 15:
				return WebScreenKt.invokeOnBackDisabled(this.onValue);
			case 16:
				return WebScreenKt.invokeOnRefresh(this.onValue);
			case 17:
				return ParserDslKt.a(this.onValue);
			case 18:
				// Variants 18 to 21 cover the four listing type selections, and 22 to 28 the swap
				// form actions.
				return ListingTypeSectionKt.selectSellFirst(this.onValue);
			case 19:
				return ListingTypeSectionKt.selectBuyLast(this.onValue);
			case 20:
				return ListingTypeSectionKt.selectBuyFirst(this.onValue);
			case 21:
				return ListingTypeSectionKt.selectSellLast(this.onValue);
			case 22:
				return SwapComposableKt.onAmountMaxClicked(this.onValue);
			case 23:
				return SwapComposableKt.onReverseClicked(this.onValue);
			case 24:
				return SwapComposableKt.onSourceCryptoClicked(this.onValue);
			case 25:
				return SwapComposableKt.onTargetCryptoClicked(this.onValue);
			case 26:
				return SwapComposableKt.onBackPress(this.onValue);
			case 27:
				return SwapComposableKt.onConvertClicked(this.onValue);
			case 28:
				return SwapComposableKt.onAmountMinClicked(this.onValue);
			// Reached for any variant above 28 or below 0. Unlike the other branches, it builds
			// the value itself and passes new y3_2(1) to onValue.
			default:
				this.onValue.invoke(new y3_2(1));
				return Unit.INSTANCE;
		}
	}
}
