/*
 * Provides stateless two-argument functions selected only by variant, with no other captured data.
 * Variants 0 to 22 cast their arguments to m_2 and Integer and call a render or preview function
 * from the withdraw info, input, screen, confirmation or web screen singletons. Variants 23 and up
 * cast them to a Koin Scope and ParametersHolder instead, and call a factory in the navigation,
 * network or storage modules. That lets the same class serve as Koin definition callbacks. The
 * caller must pair each variant with the matching argument kinds, since the casts fail otherwise.
 */
package com.jalrivio.android.wallet.withdraw;

import com.jalrivio.android.wallet.withdraw.confirmation.ComposableSingletons$WithdrawConfirmationScreenKt;
import com.jalrivio.android.webview.ComposableSingletons$WebScreenKt;
import com.jalrivio.shared.features.navigation.NavigationFeatureModuleKt;
import com.jalrivio.shared.network.NetworkModuleKt;
import com.jalrivio.shared.network.PlatformNetworkModuleKt;
import com.jalrivio.shared.storage.PlatformStorageModuleKt;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import q1.m_2;

public final class WithdrawComposableLambda implements Function2 {
	/**
	 * The only state, so two instances with the same variant behave identically.
	 */
	public final int variant;

	public WithdrawComposableLambda(int variant) {
		this.variant = variant;
	}

	@Override
	public final Object invoke(Object first, Object second) {
		switch (variant) {
			case 0:
				// Variants 0 to 4 render withdraw info pieces, 5 to 8 withdraw input pieces, and 9
				// to 17 withdraw screen states.
				return ComposableSingletons$WithdrawInfoContentKt.renderBeneficiaryHint((m_2) first, (Integer) second);
			case 1:
				return ComposableSingletons$WithdrawInfoContentKt.renderYesOption((m_2) first, (Integer) second);
			case 2:
				return ComposableSingletons$WithdrawInfoContentKt.renderNoOption((m_2) first, (Integer) second);
			case 3:
				return ComposableSingletons$WithdrawInfoContentKt.renderInfoAlternate((m_2) first, (Integer) second);
			case 4:
				return ComposableSingletons$WithdrawInfoContentKt.renderInfoPreview((m_2) first, (Integer) second);
			case 5:
				return ComposableSingletons$WithdrawInputContentKt.renderScanIcon((m_2) first, (Integer) second);
			case 6:
				return ComposableSingletons$WithdrawInputContentKt.renderOptionalLabel((m_2) first, (Integer) second);
			case 7:
				return ComposableSingletons$WithdrawInputContentKt.renderAmountAlternate((m_2) first, (Integer) second);
			case 8:
				return ComposableSingletons$WithdrawInputContentKt.renderAmountDefault((m_2) first, (Integer) second);
			case 9:
				return ComposableSingletons$WithdrawScreenKt.renderInputDefaultScreen((m_2) first, (Integer) second);
			case 10:
				return ComposableSingletons$WithdrawScreenKt.renderFeesScreenDefault((m_2) first, (Integer) second);
			case 11:
				return ComposableSingletons$WithdrawScreenKt.renderInfoScreenPreview((m_2) first, (Integer) second);
			case 12:
				return ComposableSingletons$WithdrawScreenKt.renderStep4Screen((m_2) first, (Integer) second);
			case 13:
				return ComposableSingletons$WithdrawScreenKt.renderInputPreviewScreen((m_2) first, (Integer) second);
			case 14:
				return ComposableSingletons$WithdrawScreenKt.renderBackIcon((m_2) first, (Integer) second);
			case 15:
				return ComposableSingletons$WithdrawScreenKt.renderFeesScreenPreview((m_2) first, (Integer) second);
			case 16:
				return ComposableSingletons$WithdrawScreenKt.renderWithdrawInfoScreen((m_2) first, (Integer) second);
			case 17:
				return ComposableSingletons$WithdrawScreenKt.renderStep4Default((m_2) first, (Integer) second);
			case 18:
				// Variants 18 and 19 are the two withdraw confirmation previews, and 20 to 22 the
				// web screen previews.
				return ComposableSingletons$WithdrawConfirmationScreenKt.previewWithdrawConfirmationAlt((m_2) first, (Integer) second);
			case 19:
				return ComposableSingletons$WithdrawConfirmationScreenKt.previewWithdrawConfirmation((m_2) first, (Integer) second);
			case 20:
				return ComposableSingletons$WebScreenKt.renderWebTitlePreview((m_2) first, (Integer) second);
			case 21:
				return ComposableSingletons$WebScreenKt.renderWebContentPreview((m_2) first, (Integer) second);
			case 22:
				return ComposableSingletons$WebScreenKt.renderWebPagePreview((m_2) first, (Integer) second);
			case 23:
				// From here on the arguments are a Koin Scope and ParametersHolder rather than m_2
				// and Integer. Passing composition arguments to these variants throws
				// ClassCastException.
				return NavigationFeatureModuleKt.provideNavigator((Scope) first, (ParametersHolder) second);
			case 24:
				return NetworkModuleKt.createBaseUrlProvider((Scope) first, (ParametersHolder) second);
			case 25:
				return NetworkModuleKt.createApiClient((Scope) first, (ParametersHolder) second);
			case 26:
				return NetworkModuleKt.createNetworkConnectivity((Scope) first, (ParametersHolder) second);
			case 27:
				return PlatformNetworkModuleKt.createSystemProperties((Scope) first, (ParametersHolder) second);
			case 28:
				return PlatformStorageModuleKt.createUserSettingsFactory((Scope) first, (ParametersHolder) second);
			// Any variant from 29 upward, or any negative one, lands here and calls
			// encryptedSettingsFactory.
			default:
				return PlatformStorageModuleKt.encryptedSettingsFactory((Scope) first, (ParametersHolder) second);
		}
	}
}
