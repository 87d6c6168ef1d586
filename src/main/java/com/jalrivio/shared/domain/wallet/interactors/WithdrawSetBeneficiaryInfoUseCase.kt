package com.jalrivio.shared.domain.wallet.interactors

class WithdrawSetBeneficiaryInfoUseCase(private val repository: WalletRepositoryContract) {

    /**
     * selfBeneficiary and selfCustodial are separate flags; nothing here stops both being true or both
     * false.
     */
    suspend operator fun invoke(
        withdrawalId: String,
        selfBeneficiary: Boolean,
        selfCustodial: Boolean,
        beneficiaryFullName: String,
        beneficiaryVaspId: String
    ) = repository.withdrawSetBeneficiaryInfo(
        withdrawalId,
        selfBeneficiary,
        selfCustodial,
        beneficiaryFullName,
        beneficiaryVaspId
    )

}
