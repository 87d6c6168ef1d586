package com.jalrivio.shared.domain.wallet.interactors

class WithdrawSetBeneficiaryInfoUseCase(private val repository: WalletRepositoryContract) {

    /**
     * isPerson and isBusiness are separate flags; nothing here stops both being true or both
     * false.
     */
    suspend operator fun invoke(
        withdrawalId: String,
        isPerson: Boolean,
        isBusiness: Boolean,
        name: String,
        country: String
    ) = repository.withdrawSetBeneficiaryInfo(
        withdrawalId,
        isPerson,
        isBusiness,
        name,
        country
    )

}
