/*
 * Thin wrapper that reads and sets the listings on-boarding flag through the repository contract.
 */
package com.jalrivio.shared.domain.onboarding

class ListingsOnBoardingUseCase(
    private val repository: ListingsOnBoardingRepositoryContract
) {
    fun isOnBoarded(): Boolean = this.repository.isListingsOnBoarded()

    fun setOnBoarded() {
        this.repository.onListingsOnBoarded()
    }
}
