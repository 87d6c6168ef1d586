package com.jalrivio.shared.domain

import com.jalrivio.shared.domain.payments.DefinitionsRepositoryContract
import com.jalrivio.shared.domain.wallet.interactors.AmountVisibilityUseCase
import com.jalrivio.shared.domain.wallet.interactors.CreateVirtualCardUseCase
import com.jalrivio.shared.domain.wallet.interactors.CryptoConversionUseCase
import com.jalrivio.shared.domain.wallet.interactors.DepositUseCase
import com.jalrivio.shared.domain.wallet.interactors.FetchVirtualCardDetailsUseCase
import com.jalrivio.shared.domain.wallet.interactors.FetchVirtualCardTransactionsUseCase
import com.jalrivio.shared.domain.wallet.interactors.FinalizeWithdrawUseCase
import com.jalrivio.shared.domain.wallet.interactors.FreezeVirtualCardUseCase
import com.jalrivio.shared.domain.wallet.interactors.GetVirtualCardDetailsUseCase
import com.jalrivio.shared.domain.wallet.interactors.GetWalletUseCase
import com.jalrivio.shared.domain.wallet.interactors.TerminateVirtualCardUseCase
import com.jalrivio.shared.domain.wallet.interactors.TransactionsUseCase
import com.jalrivio.shared.domain.wallet.interactors.UnFreezeVirtualCardUseCase
import com.jalrivio.shared.domain.wallet.interactors.VirtualCardLoadFundsUseCase
import com.jalrivio.shared.domain.wallet.interactors.VirtualCardUnLoadFundsUseCase
import com.jalrivio.shared.domain.wallet.interactors.WalletRepositoryContract
import com.jalrivio.shared.domain.wallet.interactors.WithdrawExecuteUseCase
import com.jalrivio.shared.domain.wallet.interactors.WithdrawInitializeUseCase
import com.jalrivio.shared.domain.wallet.interactors.WithdrawSetBeneficiaryInfoUseCase
import com.jalrivio.shared.domain.wallet.interactors.WithdrawSetFeesUseCase
import org.koin.core.module.Module

// Registers the wallet use cases with Koin as factories.
private fun Module.wallet() {
    // Each block runs on every injection, so callers never share a use case instance. get resolves
    // the repository only when a use case is requested. A missing WalletRepositoryContract binding
    // therefore fails on first request, not when this module loads. It also means the order of
    // these lines does not matter.
    factory { GetWalletUseCase(get<WalletRepositoryContract>()) }
    factory { DepositUseCase(get<WalletRepositoryContract>()) }
    factory { WithdrawSetFeesUseCase(get<WalletRepositoryContract>()) }
    factory { FinalizeWithdrawUseCase(get<WalletRepositoryContract>()) }
    factory { WithdrawSetBeneficiaryInfoUseCase(get<WalletRepositoryContract>()) }
    factory { WithdrawExecuteUseCase(get<WalletRepositoryContract>()) }
    factory { TransactionsUseCase(get<WalletRepositoryContract>()) }
    factory { WithdrawInitializeUseCase(get<WalletRepositoryContract>()) }
    factory { AmountVisibilityUseCase(get<WalletRepositoryContract>()) }
    factory { FetchVirtualCardDetailsUseCase(get<WalletRepositoryContract>()) }
    factory { UnFreezeVirtualCardUseCase(get<WalletRepositoryContract>()) }
    factory { VirtualCardLoadFundsUseCase(get<WalletRepositoryContract>()) }
    factory { VirtualCardUnLoadFundsUseCase(get<WalletRepositoryContract>()) }
    factory { FreezeVirtualCardUseCase(get<WalletRepositoryContract>()) }
    factory { TerminateVirtualCardUseCase(get<WalletRepositoryContract>()) }
    // Unlike FetchVirtualCardDetailsUseCase above, this one is built from
    // DefinitionsRepositoryContract, so resolving it needs that binding rather than the wallet
    // repository.
    factory { GetVirtualCardDetailsUseCase(get<DefinitionsRepositoryContract>()) }
    factory { CreateVirtualCardUseCase(get<WalletRepositoryContract>()) }
    factory { CryptoConversionUseCase(get<WalletRepositoryContract>()) }
    factory { FetchVirtualCardTransactionsUseCase(get<WalletRepositoryContract>()) }
}
