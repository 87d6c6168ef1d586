/*
 * Terminates a virtual card by id, delegating directly to the repository.
 */
package com.jalrivio.shared.domain.wallet.interactors

class TerminateVirtualCardUseCase(private val repository: WalletRepositoryContract) {

    suspend operator fun invoke(cardId: String) =
        repository.terminateVirtualCard(cardId)

}
