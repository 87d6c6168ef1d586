/*
 * Reads and sets the amount-visibility flag, passing each call straight to the wallet repository.
 */
package com.jalrivio.shared.domain.wallet.interactors

class AmountVisibilityUseCase(private val repository: WalletRepositoryContract) {

    operator fun invoke(): Boolean =
        repository.isAmountVisible()

    fun set(isVisible: Boolean) =
        repository.setAmountVisibility(isVisible)

}
