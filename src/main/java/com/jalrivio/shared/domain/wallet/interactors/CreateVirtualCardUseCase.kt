package com.jalrivio.shared.domain.wallet.interactors

class CreateVirtualCardUseCase(private val repository: WalletRepositoryContract) {

    /**
     * address and postalCode may be null and pass through unchanged.
     */
    suspend operator fun invoke(
        name: String,
        holderName: String,
        email: String,
        phone: String,
        address: String?,
        postalCode: String?
    ) = repository.createVirtualCard(name, holderName, email, phone, address, postalCode)

}
