/*
 * Completes a withdrawal by passing its id, hash and verification code to the repository's
 * finalizeWithdraw and returning that Result.
 */
package com.jalrivio.shared.domain.wallet.interactors

class FinalizeWithdrawUseCase(private val repository: WalletRepositoryContract) {

    /**
     * hash and verificationCode are forwarded unchanged.
     */
    suspend operator fun invoke(withdrawalId: String, hash: String, verificationCode: String) =
        repository.finalizeWithdraw(withdrawalId, hash, verificationCode)

}
