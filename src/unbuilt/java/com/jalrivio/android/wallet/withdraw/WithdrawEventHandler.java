/*
 * Wraps one-argument functions chosen by variant, with no captured data besides the variant.
 * Several variants pass a withdraw, withdraw confirmation or web contract event to singleton
 * helpers, and 13 to 15 pass a String to WithdrawConfirmationScreenKt. Variants 19 and up pass a
 * screen's State object to static helpers on account view models covering activity, connected
 * devices, account deletion, password change and two-factor setup. The argument type depends on
 * the variant, so a caller must supply the matching kind.
 */
package com.jalrivio.android.wallet.withdraw;

import com.jalrivio.android.wallet.withdraw.confirmation.ComposableSingletons$WithdrawConfirmationScreenKt;
import com.jalrivio.android.wallet.withdraw.confirmation.WithdrawConfirmationRoute;
import com.jalrivio.android.wallet.withdraw.confirmation.WithdrawConfirmationScreenKt;
import com.jalrivio.android.webview.ComposableSingletons$WebScreenKt;
import com.jalrivio.android.webview.WebRoute;
import com.jalrivio.shared.features.account.ui.activity.AccountActivityContract;
import com.jalrivio.shared.features.account.ui.activity.AccountActivityViewModel;
import com.jalrivio.shared.features.account.ui.connectedDevices.ConnectedDevicesContract;
import com.jalrivio.shared.features.account.ui.connectedDevices.ConnectedDevicesViewModel;
import com.jalrivio.shared.features.account.ui.delete.DeleteAccountContract;
import com.jalrivio.shared.features.account.ui.delete.DeleteAccountViewModel;
import com.jalrivio.shared.features.account.ui.password.ChangePasswordContract;
import com.jalrivio.shared.features.account.ui.password.ChangePasswordViewModel;
import com.jalrivio.shared.features.account.ui.twofactor.TwoFactorSetupContract;
import com.jalrivio.shared.features.account.ui.twofactor.TwoFactorSetupViewModel;
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawContract;
import com.jalrivio.shared.features.wallet.ui.withdraw.confirmation.WithdrawConfirmationContract;
import com.jalrivio.shared.features.webview.ui.WebContract;

import kotlin.jvm.functions.Function1;

import app.navigation.j_2;

public final class WithdrawEventHandler implements Function1 {
	public final int variant;

	public WithdrawEventHandler(int variant) {
		this.variant = variant;
	}

	/**
	 * Returns whatever the selected helper returns. The argument is cast before the call, so a
	 * wrong kind fails with ClassCastException before the helper runs.
	 */
	@Override
	public final Object invoke(Object value) {
		switch (variant) {
			// Variants 0 to 3 all take a WithdrawContract.Event and route it to four different
			// withdraw screen singleton helpers.
			case 0:
				return ComposableSingletons$WithdrawScreenKt.ignoreInputScreenEvent((WithdrawContract.Event) value);
			case 1:
				return ComposableSingletons$WithdrawScreenKt.ignoreStep4PreviewEvent((WithdrawContract.Event) value);
			case 2:
				return ComposableSingletons$WithdrawScreenKt.ignoreFeesPreviewEvent((WithdrawContract.Event) value);
			case 3:
				return ComposableSingletons$WithdrawScreenKt.ignoreFeesScreenEvent((WithdrawContract.Event) value);
			case 4:
				return ((WithdrawRoute.Companion) null).configureNavArgument((j_2) value);
			case 5:
				// Variants 5 and 6 take a WithdrawConfirmationContract.Event instead.
				return ComposableSingletons$WithdrawConfirmationScreenKt.ignoreEvent((WithdrawConfirmationContract.Event) value);
			case 6:
				return ComposableSingletons$WithdrawConfirmationScreenKt.ignoreEventAlt((WithdrawConfirmationContract.Event) value);
			case 7:
				return ((WithdrawConfirmationRoute.Companion) null).configureRequiredArgumentOne((j_2) value);
			case 8:
				return ((WithdrawConfirmationRoute.Companion) null).configureRequiredArgumentFour((j_2) value);
			case 9:
				return ((WithdrawConfirmationRoute.Companion) null).configureRequiredArgumentTwo((j_2) value);
			case 10:
				return ((WithdrawConfirmationRoute.Companion) null).configureRequiredArgumentThree((j_2) value);
			case 11:
				return ((WithdrawConfirmationRoute.Companion) null).configureOptionalArgument((j_2) value);
			case 12:
				return ((WithdrawConfirmationRoute.Companion) null).configureOptionalArgumentAlt((j_2) value);
			case 13:
				// Variants 13 to 15 expect a String, unlike the event and State branches around
				// them.
				return WithdrawConfirmationScreenKt.ignoreExtraStepChange((String) value);
			case 14:
				return WithdrawConfirmationScreenKt.ignoreAddressChange((String) value);
			case 15:
				return WithdrawConfirmationScreenKt.ignoreSymbolChange((String) value);
			case 16:
				// Variants 16 and 17 take a WebContract.Event for the web screen singletons.
				return ComposableSingletons$WebScreenKt.ignoreWebPreviewEvent((WebContract.Event) value);
			case 17:
				return ComposableSingletons$WebScreenKt.ignoreWebAlternateEvent((WebContract.Event) value);
			case 18:
				return ((WebRoute.Companion) null).configureWebArgument((j_2) value);
			case 19:
				// From here on the argument is a State object for one of the account screens, and
				// the cast type changes with the variant.
				return AccountActivityViewModel.withLoadingState((AccountActivityContract.State) value);
			case 20:
				return ConnectedDevicesViewModel.loadingStateForFetch((ConnectedDevicesContract.State) value);
			case 21:
				return ConnectedDevicesViewModel.loadingStateForLogout((ConnectedDevicesContract.State) value);
			case 22:
				// Variants 22 to 26 all take a DeleteAccountContract.State and differ only in the
				// helper called.
				return DeleteAccountViewModel.reduceValid((DeleteAccountContract.State) value);
			case 23:
				return DeleteAccountViewModel.reduceInvalid((DeleteAccountContract.State) value);
			case 24:
				return DeleteAccountViewModel.reduceLoading((DeleteAccountContract.State) value);
			case 25:
				return DeleteAccountViewModel.reduceModalVisible((DeleteAccountContract.State) value);
			case 26:
				return DeleteAccountViewModel.reduceReset((DeleteAccountContract.State) value);
			case 27:
				// Variants 27 and 28 both take a ChangePasswordContract.State.
				return ChangePasswordViewModel.reduceCurrentPassword((ChangePasswordContract.State) value);
			case 28:
				return ChangePasswordViewModel.reduceSubmitEnabled((ChangePasswordContract.State) value);
			default:
				// Variant 29 and any unmatched value land here, so an out-of-range variant such as
				// 40 casts its argument to TwoFactorSetupContract.State.
				return TwoFactorSetupViewModel.withEnableLoading((TwoFactorSetupContract.State) value);
		}
	}
}
