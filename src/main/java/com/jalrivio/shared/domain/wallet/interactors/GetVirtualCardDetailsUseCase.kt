/*
 * Fetches virtual card details from the definitions repository rather than the wallet repository,
 * taking no arguments.
 */
package com.jalrivio.shared.domain.wallet.interactors

import com.jalrivio.shared.domain.payments.DefinitionsRepositoryContract

class GetVirtualCardDetailsUseCase(private val repository: DefinitionsRepositoryContract) {

    suspend operator fun invoke() = repository.getVirtualCardDetails()

}
