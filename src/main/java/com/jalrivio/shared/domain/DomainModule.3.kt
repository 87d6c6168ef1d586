package com.jalrivio.shared.domain

import com.jalrivio.shared.domain.account.interactors.AccountRepositoryContract
import com.jalrivio.shared.domain.auth.interactors.ExtraStepVerificationChangeUseCase
import com.jalrivio.shared.domain.payments.DefinitionsRepositoryContract
import com.jalrivio.shared.domain.payments.FindDefinitionDetailsUseCase
import com.jalrivio.shared.domain.payments.GetCurrenciesUseCase
import com.jalrivio.shared.domain.payments.GetNeedPremiumCardInfoUseCase
import com.jalrivio.shared.domain.payments.GetOffersFilterStatesUseCase
import com.jalrivio.shared.domain.payments.GetPaymentMethodsCategoriesUseCase
import com.jalrivio.shared.domain.payments.GetPaymentMethodsUseCase
import com.jalrivio.shared.domain.payments.GetPopularCountryUseCase
import com.jalrivio.shared.domain.payments.GetPopularCurrencyUseCase
import com.jalrivio.shared.domain.payments.GetPopularPaymentMethodsUseCase
import com.jalrivio.shared.domain.payments.GetVirtualCardPremiumKycDocumentTypeUseCase
import com.jalrivio.shared.domain.payments.GetVirtualCardPremiumNeedDocumentInputUseCase
import com.jalrivio.shared.domain.payments.SaveVirtualCardPremiumInputFlagsUseCase
import com.jalrivio.shared.domain.rates.GetRateUseCase
import com.jalrivio.shared.domain.rates.GetSwapRateUseCase
import com.jalrivio.shared.domain.rates.RatesRepositoryContract
import com.jalrivio.shared.domain.rates.SwapCryptosUseCase
import com.jalrivio.shared.domain.swap.SwapRepositoryContract
import com.jalrivio.shared.domain.swap.interactors.CreateSwapTransactionUseCase
import com.jalrivio.shared.domain.swap.interactors.GetCryptoSwapRateUseCase
import com.jalrivio.shared.domain.swap.interactors.GetSwapTransactionsUseCase
import com.jalrivio.shared.domain.system.AppOnBackgroundUseCase
import com.jalrivio.shared.domain.system.CheckConnectivityUseCase
import com.jalrivio.shared.domain.system.CopyToClipboardUseCase
import com.jalrivio.shared.domain.system.DeleteSharedFileUseCase
import com.jalrivio.shared.domain.system.NotificationPermissionCheckUseCase
import com.jalrivio.shared.domain.system.NotificationPermissionRequiredUseCase
import com.jalrivio.shared.domain.system.RegisterForNotificationsUseCase
import com.jalrivio.shared.domain.system.StorePushTokenUseCase
import com.jalrivio.shared.domain.system.SystemRepositoryContract

import org.koin.core.module.Module

/**
 * Each helper is private to this file, so its definitions are registered only when it is called on
 * a Module from within this file.
 */
private fun Module.rates() {
//    Use Cases
    factory<GetRateUseCase> {
        // get() resolves the repository when this factory runs, not when the module is loaded, so
        // a missing binding fails only at the first request for this use case.
        GetRateUseCase(ratesRepository = get<RatesRepositoryContract>())
    }

    factory<GetSwapRateUseCase> {
        // Built with no arguments, so this use case needs nothing else from the graph and resolves
        // even when no rates repository is bound.
        GetSwapRateUseCase()
    }

    factory<SwapCryptosUseCase> {
        SwapCryptosUseCase()
    }
}

private fun Module.swap() {
    // All three swap use cases share the same SwapRepositoryContract binding, so whether they see
    // the same repository instance depends on how that contract is declared.
    factory<GetCryptoSwapRateUseCase> {
        GetCryptoSwapRateUseCase(swapRepository = get<SwapRepositoryContract>())
    }
    factory<GetSwapTransactionsUseCase> {
        GetSwapTransactionsUseCase(swapRepository = get<SwapRepositoryContract>())
    }
    factory<CreateSwapTransactionUseCase> {
        CreateSwapTransactionUseCase(swapRepository = get<SwapRepositoryContract>())
    }
}

private fun Module.system() {
    factory<CopyToClipboardUseCase> {
        CopyToClipboardUseCase(systemRepository = get<SystemRepositoryContract>())
    }
    factory<CheckConnectivityUseCase> {
        CheckConnectivityUseCase(systemRepository = get<SystemRepositoryContract>())
    }
    factory<AppOnBackgroundUseCase> {
        AppOnBackgroundUseCase(systemRepository = get<SystemRepositoryContract>())
    }
    factory<NotificationPermissionCheckUseCase> {
        NotificationPermissionCheckUseCase(systemRepository = get<SystemRepositoryContract>())
    }
    factory<ExtraStepVerificationChangeUseCase> {
        // This use case takes the account repository rather than the system one, so resolving it
        // needs an AccountRepositoryContract binding even though it sits among the system use
        // cases.
        ExtraStepVerificationChangeUseCase(repository = get<AccountRepositoryContract>())
    }
    factory<NotificationPermissionRequiredUseCase> {
        NotificationPermissionRequiredUseCase(systemRepository = get<SystemRepositoryContract>())
    }
    factory<RegisterForNotificationsUseCase> {
        RegisterForNotificationsUseCase(systemRepository = get<SystemRepositoryContract>())
    }
    factory<StorePushTokenUseCase> {
        StorePushTokenUseCase(systemRepository = get<SystemRepositoryContract>())
    }
    factory<DeleteSharedFileUseCase> {
        DeleteSharedFileUseCase(systemRepository = get<SystemRepositoryContract>())
    }
}

private fun Module.payments() {
    // Every payments use case depends only on DefinitionsRepositoryContract, so that single
    // binding must be present before any of them can be injected.
    factory<GetPaymentMethodsUseCase> {
        GetPaymentMethodsUseCase(definitionsRepository = get<DefinitionsRepositoryContract>())
    }

    factory<GetPopularPaymentMethodsUseCase> {
        GetPopularPaymentMethodsUseCase(definitionsRepository = get<DefinitionsRepositoryContract>())
    }

    factory<GetPaymentMethodsCategoriesUseCase> {
        GetPaymentMethodsCategoriesUseCase(definitionsRepository = get<DefinitionsRepositoryContract>())
    }

    factory<GetPopularCountryUseCase> {
        GetPopularCountryUseCase(definitionsRepository = get<DefinitionsRepositoryContract>())
    }

    factory<GetPopularCurrencyUseCase> {
        GetPopularCurrencyUseCase(definitionsRepository = get<DefinitionsRepositoryContract>())
    }

    factory<GetOffersFilterStatesUseCase> {
        GetOffersFilterStatesUseCase(definitionsRepository = get<DefinitionsRepositoryContract>())
    }

    factory<GetCurrenciesUseCase> {
        GetCurrenciesUseCase(definitionsRepository = get<DefinitionsRepositoryContract>())
    }

    factory<FindDefinitionDetailsUseCase> {
        FindDefinitionDetailsUseCase(definitionsRepository = get<DefinitionsRepositoryContract>())
    }

    factory<GetNeedPremiumCardInfoUseCase> {
        GetNeedPremiumCardInfoUseCase(
            definitionsRepository = get<DefinitionsRepositoryContract>(),
        )
    }

    factory<SaveVirtualCardPremiumInputFlagsUseCase> {
        SaveVirtualCardPremiumInputFlagsUseCase(
            definitionsRepository = get<DefinitionsRepositoryContract>(),
        )
    }

    factory<GetVirtualCardPremiumKycDocumentTypeUseCase> {
        GetVirtualCardPremiumKycDocumentTypeUseCase(
            definitionsRepository = get<DefinitionsRepositoryContract>(),
        )
    }
    factory<GetVirtualCardPremiumNeedDocumentInputUseCase> {
        GetVirtualCardPremiumNeedDocumentInputUseCase(
            definitionsRepository = get<DefinitionsRepositoryContract>(),
        )
    }
}
