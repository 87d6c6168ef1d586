/*
 * Forwards the three premium virtual card input flags unchanged and in the same order to the
 * repository, returning that call's result.
 */
package com.jalrivio.shared.domain.payments

class SaveVirtualCardPremiumInputFlagsUseCase(private val repository: DefinitionsRepositoryContract) {
    suspend operator fun invoke(
        virtualCardPremiumRequested: Boolean,
        virtualCardPremiumInputShown: Boolean,
        virtualCardPremiumInputShownVersion: String,
    ) = repository.saveVirtualCardPremiumInputFlags(
        virtualCardPremiumRequested,
        virtualCardPremiumInputShown,
        virtualCardPremiumInputShownVersion
    )
}
