package com.jalrivio.shared.domain

import com.jalrivio.shared.domain.listings.interactors.OffersUseCase
import com.jalrivio.shared.domain.navigation.deeplink.ConsumeLatestDeepLinkUseCase
import com.jalrivio.shared.domain.navigation.deeplink.StorePendingDeepLinkUseCase
import com.jalrivio.shared.domain.navigation.deeplink.UnhandledDeepLinkExistsUseCase
import com.jalrivio.shared.domain.payments.FindDefinitionDetailsUseCase
import com.jalrivio.shared.domain.payments.GetCryptosUseCase
import com.jalrivio.shared.domain.payments.GetCurrenciesUseCase
import com.jalrivio.shared.domain.payments.GetNeedExtraInfoUseCase
import com.jalrivio.shared.domain.payments.GetNeedPremiumCardInfoUseCase
import com.jalrivio.shared.domain.payments.GetOffersFilterStatesUseCase
import com.jalrivio.shared.domain.payments.GetPaymentMethodsCategoriesUseCase
import com.jalrivio.shared.domain.payments.GetPaymentMethodsUseCase
import com.jalrivio.shared.domain.payments.GetPopularCountryUseCase
import com.jalrivio.shared.domain.payments.GetPopularCurrencyUseCase
import com.jalrivio.shared.domain.payments.GetPopularPaymentMethodsUseCase
import com.jalrivio.shared.domain.payments.GetUserHasEnabled2FAUseCase
import com.jalrivio.shared.domain.payments.GetVirtualCardPremiumKycDocumentTypeUseCase
import com.jalrivio.shared.domain.payments.GetVirtualCardPremiumNeedBNVInputUseCase
import com.jalrivio.shared.domain.payments.GetVirtualCardPremiumNeedDocumentInputUseCase
import com.jalrivio.shared.domain.payments.InitializeDefinitionsUseCase
import com.jalrivio.shared.domain.payments.SaveNeedExtraInfoUseCase
import com.jalrivio.shared.domain.payments.SaveNeedPremiumCardKycUseCase
import com.jalrivio.shared.domain.payments.SaveUserHasEnabled2FAUseCase
import com.jalrivio.shared.domain.payments.SaveVirtualCardPremiumInputFlagsUseCase

import org.koin.core.module.Module

/**
 * Private extension, so these listing definitions are registered only when a function in this file
 * calls it on a module.
 */
private fun Module.listings() {
    // factory builds a new instance on every injection. Each get() resolves one constructor
    // parameter by type, and resolution fails at injection time, not at startup, if no matching
    // definition is registered.
    factory { OffersUseCase(get(), get()) }
}

private fun Module.navigation() {
    // Each deep-link use case is a separate factory. Any pending link they share must live in the
    // injected dependency, not in the use case instances.
    factory {
        StorePendingDeepLinkUseCase(
            get(),
        )
    }
    factory {
        ConsumeLatestDeepLinkUseCase(
            get(),
        )
    }
    factory {
        UnhandledDeepLinkExistsUseCase(
            get(),
        )
    }
}

/**
 * Every payment use case is a factory taking a single resolved dependency, so Koin never reuses an
 * instance across injections.
 */
private fun Module.payments() {
    factory { InitializeDefinitionsUseCase(get()) }
    factory { GetCryptosUseCase(get()) }
    factory { GetPaymentMethodsUseCase(get()) }
    factory { GetPopularPaymentMethodsUseCase(get()) }
    factory { GetPaymentMethodsCategoriesUseCase(get()) }
    factory { GetPopularCountryUseCase(get()) }
    factory { GetPopularCurrencyUseCase(get()) }
    factory { GetOffersFilterStatesUseCase(get()) }
    factory { GetCurrenciesUseCase(get()) }
    factory { FindDefinitionDetailsUseCase(get()) }
    factory { SaveNeedExtraInfoUseCase(get()) }
    factory { SaveNeedPremiumCardKycUseCase(get()) }
    factory { SaveUserHasEnabled2FAUseCase(get()) }
    factory { GetUserHasEnabled2FAUseCase(get()) }
    factory { GetNeedExtraInfoUseCase(get()) }
    factory { GetVirtualCardPremiumNeedBNVInputUseCase(get()) }
    factory { GetVirtualCardPremiumNeedDocumentInputUseCase(get()) }
    factory { GetVirtualCardPremiumKycDocumentTypeUseCase(get()) }
    factory { SaveVirtualCardPremiumInputFlagsUseCase(get()) }
    factory { GetNeedPremiumCardInfoUseCase(get()) }
}
