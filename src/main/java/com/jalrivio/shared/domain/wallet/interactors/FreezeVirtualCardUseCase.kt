/*
 * Freezes a virtual card by id, delegating directly to the repository.
 */
package com.jalrivio.shared.domain.wallet.interactors

class FreezeVirtualCardUseCase(private val repository: WalletRepositoryContract) {

    suspend operator fun invoke(cardId: String) =
        repository.freezeVirtualCard(cardId)

}
