/*
 * Registers the wallet feature's data-layer and UI-layer dependencies with Koin. `walletFeature`
 * runs `dataModule` and then `uiModule` inside one module block, so all their definitions land in
 * the same Koin module. The data layer binds APIs and repositories to the types consumers ask for.
 * The UI layer declares view-model factories that combine runtime values passed by the caller with
 * use cases Koin resolves. Every definition is a factory except `TransactionsCache`, so callers
 * must pass parameters in the exact order each `params.get(i)` reads them.
 */
package com.jalrivio.shared.features.wallet.di

import com.jalrivio.shared.domain.payments.GetCryptosUseCase
import com.jalrivio.shared.domain.payments.GetNeedPremiumCardInfoUseCase
import com.jalrivio.shared.domain.payments.GetUserHasEnabled2FAUseCase
import com.jalrivio.shared.domain.payments.GetVirtualCardPremiumKycDocumentTypeUseCase
import com.jalrivio.shared.domain.payments.GetVirtualCardPremiumNeedBNVInputUseCase
import com.jalrivio.shared.domain.payments.GetVirtualCardPremiumNeedDocumentInputUseCase
import com.jalrivio.shared.domain.rates.RatesRepositoryContract
import com.jalrivio.shared.domain.system.CopyToClipboardUseCase
import com.jalrivio.shared.domain.wallet.interactors.CreateVirtualCardUseCase
import com.jalrivio.shared.domain.wallet.interactors.CryptoConversionUseCase
import com.jalrivio.shared.domain.wallet.interactors.FetchVirtualCardDetailsUseCase
import com.jalrivio.shared.domain.wallet.interactors.FinalizeWithdrawUseCase
import com.jalrivio.shared.domain.wallet.interactors.FreezeVirtualCardUseCase
import com.jalrivio.shared.domain.wallet.interactors.GetVirtualCardDetailsUseCase
import com.jalrivio.shared.domain.wallet.interactors.GetWalletUseCase
import com.jalrivio.shared.domain.wallet.interactors.TerminateVirtualCardUseCase
import com.jalrivio.shared.domain.wallet.interactors.UnFreezeVirtualCardUseCase
import com.jalrivio.shared.domain.wallet.interactors.WalletRepositoryContract
import com.jalrivio.shared.domain.wallet.interactors.WithdrawInitializeUseCase
import com.jalrivio.shared.domain.wallet.interactors.WithdrawSetBeneficiaryInfoUseCase
import com.jalrivio.shared.domain.wallet.interactors.WithdrawSetFeesUseCase
import com.jalrivio.shared.features.rate.data.RatesApi
import com.jalrivio.shared.features.rate.data.RatesRepository
import com.jalrivio.shared.features.swap.ui.SwapViewModel
import com.jalrivio.shared.features.wallet.data.TransactionsCache
import com.jalrivio.shared.features.wallet.data.WalletApi
import com.jalrivio.shared.features.wallet.data.WalletRepository
import com.jalrivio.shared.features.wallet.ui.balances.WalletViewModel
import com.jalrivio.shared.features.wallet.ui.cardBalances.VirtualCardSettingsViewModel
import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.CreateVirtualCardViewModel
import com.jalrivio.shared.features.wallet.ui.cardBalances.loadUnloadMoney.VirtualCardLoadUnloadMoneyViewModel
import com.jalrivio.shared.features.wallet.ui.deposit.DepositViewModel
import com.jalrivio.shared.features.wallet.ui.transactionStatus.TransactionStatusViewModel
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawViewModel
import com.jalrivio.shared.features.wallet.ui.withdraw.confirmation.WithdrawConfirmationViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * A Koin module for wiring up the Wallet feature.
 */
val walletFeature = module {
    // Koin resolves dependencies when an instance is created, not when it is registered, so these
    // two registration calls do not depend on each other's order.
    dataModule()
    uiModule()
}

/**
 * Declared as an extension on `Module` so its definitions are added to the module being built by
 * `walletFeature`.
 */
private fun Module.dataModule() {
    // A factory builds a new `WalletApi` on every request; `get()` resolves the constructor
    // argument by its parameter type from whichever loaded module provides it.
    factory<WalletApi> { WalletApi(get()) }

    // One cache instance shared by every consumer.
    single { TransactionsCache() }

    // Registered under `WalletRepositoryContract`, so code that requests the contract receives a
    // new `WalletRepository`; each of the six `get()` calls is resolved by the type of its
    // constructor parameter.
    factory<WalletRepositoryContract> {
        WalletRepository(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    // Like `WalletApi`, a new `RatesApi` is built per request from one resolved dependency.
    factory<RatesApi> { RatesApi(get()) }

    // Bound to `RatesRepositoryContract`, so consumers depend on the contract, not on
    // `RatesRepository`.
    factory<RatesRepositoryContract> {
        RatesRepository(
            get(),
            get(),
            get(),
        )
    }
}

/**
 * Each view model is a factory, so every injection site gets its own instance. `params` carries
 * the values passed at that site, and `params.get(i)` reads them by position, so resolution fails
 * if the caller supplies fewer values.
 */
private fun Module.uiModule() {
    // One runtime value comes first, followed by ten dependencies resolved by constructor
    // parameter type.
    factory { params ->
        WalletViewModel(
            params.get(0),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    // Expects two runtime values. The use cases are fetched into locals with explicit type
    // arguments, but their local names do not bind them: arguments still match the constructor by
    // position, here unfreeze before freeze.
    factory { params ->
        val fetchVirtualCardDetailsUseCase = get<FetchVirtualCardDetailsUseCase>()
        val copyToClipboardUseCase = get<CopyToClipboardUseCase>()
        val freezeVirtualCardUseCase = get<FreezeVirtualCardUseCase>()
        val unFreezeVirtualCardUseCase = get<UnFreezeVirtualCardUseCase>()
        val terminateVirtualCardUseCase = get<TerminateVirtualCardUseCase>()
        val getUserHasEnabled2FAUseCase = get<GetUserHasEnabled2FAUseCase>()
        VirtualCardSettingsViewModel(
            params.get(0),
            params.get(1),
            fetchVirtualCardDetailsUseCase,
            copyToClipboardUseCase,
            unFreezeVirtualCardUseCase,
            freezeVirtualCardUseCase,
            terminateVirtualCardUseCase,
            getUserHasEnabled2FAUseCase
        )
    }
    // Takes one runtime value. The BNV-input use case is passed before the document-input use
    // case, matching the constructor's positional order rather than the order of the locals above.
    factory { params ->
        val getCryptosUseCase = get<GetCryptosUseCase>()
        val getVirtualCardDetailsUseCase = get<GetVirtualCardDetailsUseCase>()
        val createVirtualCardUseCase = get<CreateVirtualCardUseCase>()
        val cryptoConversionUseCase = get<CryptoConversionUseCase>()
        val getVirtualCardPremiumNeedDocumentInputUseCase = get<GetVirtualCardPremiumNeedDocumentInputUseCase>()
        val getVirtualCardPremiumNeedBNVInputUseCase = get<GetVirtualCardPremiumNeedBNVInputUseCase>()
        val getVirtualCardPremiumKycDocumentTypeUseCase = get<GetVirtualCardPremiumKycDocumentTypeUseCase>()
        val getNeedPremiumCardInfoUseCase = get<GetNeedPremiumCardInfoUseCase>()
        CreateVirtualCardViewModel(
            params.get(0),
            getCryptosUseCase,
            getVirtualCardDetailsUseCase,
            getVirtualCardPremiumNeedBNVInputUseCase,
            getVirtualCardPremiumNeedDocumentInputUseCase,
            getVirtualCardPremiumKycDocumentTypeUseCase,
            createVirtualCardUseCase,
            cryptoConversionUseCase,
            getNeedPremiumCardInfoUseCase
        )
    }
    // The caller must supply three runtime values in order, followed by four injected
    // dependencies.
    factory { params ->
        VirtualCardLoadUnloadMoneyViewModel(
            params.get(0),
            params.get(1),
            params.get(2),
            get(),
            get(),
            get(),
            get()
        )
    }

    // Takes one runtime value plus two resolved dependencies.
    factory { params ->
        DepositViewModel(params.get(0), get(), get())
    }

    // Takes one runtime value. `getWalletUseCase` is passed before `withdrawInitializeUseCase`,
    // even though it was fetched later.
    factory { params ->
        val withdrawSetFeesUseCase = get<WithdrawSetFeesUseCase>()
        val withdrawInitializeUseCase = get<WithdrawInitializeUseCase>()
        val getWalletUseCase = get<GetWalletUseCase>()
        val withdrawSetBeneficiaryInfoUseCase = get<WithdrawSetBeneficiaryInfoUseCase>()
        val finalizeWithdrawUseCase = get<FinalizeWithdrawUseCase>()
        val cryptoConversionUseCase = get<CryptoConversionUseCase>()
        WithdrawViewModel(
            params.get(0),
            getWalletUseCase,
            withdrawInitializeUseCase,
            withdrawSetFeesUseCase,
            withdrawSetBeneficiaryInfoUseCase,
            finalizeWithdrawUseCase,
            cryptoConversionUseCase
        )
    }

    // Takes one runtime value plus two resolved dependencies.
    factory { params ->
        WithdrawConfirmationViewModel(
            params.get(0),
            get(),
            get()
        )
    }

    // Has no injected dependencies; it is built only from the single value passed by the caller.
    factory { params ->
        TransactionStatusViewModel(params.get(0))
    }

    // Registered in the wallet module even though `SwapViewModel` belongs to the swap package; it
    // takes one runtime value plus four resolved dependencies.
    factory { params ->
        SwapViewModel(
            params.get(0),
            get(),
            get(),
            get(),
            get()
        )
    }
}
