/*
 * Unfreezes a card, passing token to the repository as its twoFACode argument.
 */
package com.jalrivio.shared.domain.wallet.interactors

class UnFreezeVirtualCardUseCase(private val repository: WalletRepositoryContract) {

    suspend operator fun invoke(cardId: String, token: String) =
        repository.unfreezeVirtualCard(cardId, token)

}
