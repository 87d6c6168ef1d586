/*
 * Fetches a card's details through showCardDetails, passing token as its twoFACode argument.
 */
package com.jalrivio.shared.domain.wallet.interactors

class FetchVirtualCardDetailsUseCase(private val repository: WalletRepositoryContract) {

    suspend operator fun invoke(cardId: String, token: String) =
        repository.showCardDetails(cardId, token)

}
