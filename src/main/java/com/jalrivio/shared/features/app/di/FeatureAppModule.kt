/*
 * Wires the app feature into Koin: one shared HostController, a fresh deep-link list and decipher
 * on each lookup, and one shared store for pending deep links. The module is built with
 * createdAtStart set to false, so its singles are created on first request rather than when Koin
 * starts. Lookups chain: HostController pulls a DeepLinkDecipher, which pulls the List<Deeplink>,
 * which pulls FindDefinitionDetailsUseCase. Each of these, and every use case fetched below, must
 * be defined in some loaded module, or resolution fails at that first request.
 */
package com.jalrivio.shared.features.app.di

import com.jalrivio.shared.domain.analytics.TrackEventUseCase
import com.jalrivio.shared.domain.auth.interactors.GetAuthenticationMethodUseCase
import com.jalrivio.shared.domain.auth.interactors.LoggedUseCase
import com.jalrivio.shared.domain.auth.interactors.LogoutUseCase
import com.jalrivio.shared.domain.navigation.account.AccountDeepLink
import com.jalrivio.shared.domain.navigation.account.VerificationInfoDeepLink
import com.jalrivio.shared.domain.navigation.account.VerificationSessionDeepLink
import com.jalrivio.shared.domain.navigation.connect.RestorePasswordDeepLink
import com.jalrivio.shared.domain.navigation.connect.VerifyEmailDeepLink
import com.jalrivio.shared.domain.navigation.deeplink.DeepLinkDecipher
import com.jalrivio.shared.domain.navigation.deeplink.Deeplink
import com.jalrivio.shared.domain.navigation.deeplink.StorePendingDeepLinkUseCase
import com.jalrivio.shared.domain.navigation.deeplink.UnhandledDeepLinkRepositoryContract
import com.jalrivio.shared.domain.navigation.listings.CreateListingDeepLink
import com.jalrivio.shared.domain.navigation.listings.ListingDetailsDeepLink
import com.jalrivio.shared.domain.navigation.listings.ListingsDeepLink
import com.jalrivio.shared.domain.navigation.listings.OffersDeepLink
import com.jalrivio.shared.domain.navigation.profile.TraderProfileDeepLink
import com.jalrivio.shared.domain.navigation.trades.OpenTradeDeepLink
import com.jalrivio.shared.domain.navigation.trades.TradesDeepLink
import com.jalrivio.shared.domain.navigation.wallet.WalletDeepLink
import com.jalrivio.shared.domain.navigation.wallet.WithdrawConfirmDeepLink
import com.jalrivio.shared.domain.payments.FindDefinitionDetailsUseCase
import com.jalrivio.shared.domain.payments.SaveNeedExtraInfoUseCase
import com.jalrivio.shared.domain.payments.SaveNeedPremiumCardKycUseCase
import com.jalrivio.shared.domain.payments.SaveUserHasEnabled2FAUseCase
import com.jalrivio.shared.domain.payments.SaveVirtualCardPremiumInputFlagsUseCase
import com.jalrivio.shared.domain.session.SessionRepositoryContract
import com.jalrivio.shared.domain.system.AppOnBackgroundUseCase
import com.jalrivio.shared.domain.system.CheckConnectivityUseCase
import com.jalrivio.shared.domain.trades.interactors.RecentlyChangedTradesUseCase
import com.jalrivio.shared.domain.trades.interactors.share.OnSharingFileReceivedUseCase
import com.jalrivio.shared.features.app.deeplink.UnhandledDeepLinkRepository
import com.jalrivio.shared.features.app.logged.HostController
import com.jalrivio.shared.viewmodel.Navigator
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

val appFeature: Module = module(createdAtStart = false) {
    initAppFeature(this)
}

/**
 * Called with the module itself as argument, so the receiver and the parameter are the same object
 * and every definition lands on appFeature.
 */
private fun Module.initAppFeature(module: Module) {
    // This is a single, so the HostController keeps the DeepLinkDecipher it was built with, even
    // though the decipher is a factory.
    module.single {
        provideHostController(this, it)
    }

    // This is a factory, so each lookup builds new Deeplink objects and no two deciphers share
    // them.
    module.factory {
        provideDeepLinks(this, it)
    }

    module.factory {
        provideDeepLinkDecipher(this, it)
    }

    // This must stay a single, because a command stored through one holder is only seen by consume
    // or exists if they reach the same instance.
    module.single {
        provideUnhandledDeepLinkRepository(this, it)
    }
}

/**
 * Fetches sixteen dependencies from the scope and passes them to HostController by position. The
 * argument order differs from the fetch order, since the save use cases and trackEventUseCase are
 * reordered. When the constructor changes, match it against the call below, not against the gets.
 */
private fun provideHostController(scope: Scope, parametersHolder: ParametersHolder): HostController {
    val navigator = scope.get<com.jalrivio.shared.viewmodel.Navigator>()
    val appOnBackgroundUseCase = scope.get<AppOnBackgroundUseCase>()
    val session = scope.get<SessionRepositoryContract>()
    val loggedUseCase = scope.get<LoggedUseCase>()
    val deepLinkDecipher = scope.get<DeepLinkDecipher>()
    val checkConnectivityUseCase = scope.get<CheckConnectivityUseCase>()
    val recentlyChangedTradesUseCase = scope.get<RecentlyChangedTradesUseCase>()
    val storePendingDeepLinkUseCase = scope.get<StorePendingDeepLinkUseCase>()
    val getAuthenticationMethodUseCase =
        scope.get<GetAuthenticationMethodUseCase>()
    val trackEventUseCase = scope.get<TrackEventUseCase>()
    val onSharingFileReceivedUseCase = scope.get<OnSharingFileReceivedUseCase>()
    val logoutUseCase = scope.get<LogoutUseCase>()
    val saveNeedExtraInfoUseCase = scope.get<SaveNeedExtraInfoUseCase>()
    val saveVirtualCardPremiumInputFlagsUseCase = scope.get<SaveVirtualCardPremiumInputFlagsUseCase>()
    val saveNeedPremiumCardKycUseCase = scope.get<SaveNeedPremiumCardKycUseCase>()
    val saveUserHasEnabled2FAUseCase = scope.get<SaveUserHasEnabled2FAUseCase>()
    return HostController(
        navigator,
        appOnBackgroundUseCase,
        session,
        loggedUseCase,
        deepLinkDecipher,
        checkConnectivityUseCase,
        recentlyChangedTradesUseCase,
        storePendingDeepLinkUseCase,
        getAuthenticationMethodUseCase,
        saveNeedExtraInfoUseCase,
        saveNeedPremiumCardKycUseCase,
        saveVirtualCardPremiumInputFlagsUseCase,
        trackEventUseCase,
        onSharingFileReceivedUseCase,
        logoutUseCase,
        saveUserHasEnabled2FAUseCase
    )
}

/**
 * Builds a fresh list of fourteen deep-link handlers on each call, kept in the order written here.
 * Only ListingsDeepLink needs a dependency, the definition-details finder.
 */
private fun provideDeepLinks(scope: Scope, parametersHolder: ParametersHolder): List<Deeplink> {
    val findDefinitionDetailsUseCase = scope.get<FindDefinitionDetailsUseCase>()
    return listOf(
        ListingDetailsDeepLink(),
        ListingsDeepLink(findDefinitionDetailsUseCase),
        CreateListingDeepLink(),
        OffersDeepLink(),
        VerifyEmailDeepLink(),
        RestorePasswordDeepLink(),
        WalletDeepLink(),
        WithdrawConfirmDeepLink(),
        TradesDeepLink(),
        OpenTradeDeepLink(),
        AccountDeepLink(),
        TraderProfileDeepLink(),
        VerificationInfoDeepLink(),
        VerificationSessionDeepLink()
    )
}

private fun provideDeepLinkDecipher(scope: Scope, parametersHolder: ParametersHolder): DeepLinkDecipher {
    // Koin keys generic types by their erased class, so this resolves whichever List definition is
    // registered; the factory above is the one this module provides.
    val deepLinks = scope.get<List<Deeplink>>()
    return DeepLinkDecipher(deepLinks)
}

private fun provideUnhandledDeepLinkRepository(
    scope: Scope,
    parametersHolder: ParametersHolder
): UnhandledDeepLinkRepositoryContract {
    return UnhandledDeepLinkRepository()
}
