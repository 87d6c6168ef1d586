package com.jalrivio.shared.domain.wallet.interactors

class FinalizeWithdrawUseCase(private val repository: WalletRepositoryContract) {

    /**
     * token is passed as the repository's walletToken; code is forwarded unchanged.
     */
    suspend operator fun invoke(withdrawalId: String, code: String, token: String) =
        repository.finalizeWithdraw(withdrawalId, code, token)

}
