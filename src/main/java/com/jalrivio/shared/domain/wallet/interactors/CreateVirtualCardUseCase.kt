/*
 * Requests a new virtual card by forwarding all six arguments, in the same order and unchanged, to
 * the repository's createVirtualCard and returning its Result.
 */
package com.jalrivio.shared.domain.wallet.interactors

class CreateVirtualCardUseCase(private val repository: WalletRepositoryContract) {

    /**
     * bvnNumber and kYCDocumentNumber may be null and pass through unchanged.
     */
    suspend operator fun invoke(
        cardType: String,
        fromCrypto: String,
        amountInUSD: String,
        termsAccepted: String,
        bvnNumber: String?,
        kYCDocumentNumber: String?
    ) = repository.createVirtualCard(cardType, fromCrypto, amountInUSD, termsAccepted, bvnNumber, kYCDocumentNumber)

}
