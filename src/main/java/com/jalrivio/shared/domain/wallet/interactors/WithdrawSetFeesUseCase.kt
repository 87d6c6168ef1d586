package com.jalrivio.shared.domain.wallet.interactors

import com.jalrivio.shared.domain.wallet.WithdrawFee

class WithdrawSetFeesUseCase(private val repository: WalletRepositoryContract) {

    /**
     * feesHash is a plain String, and fee is forwarded as the given WithdrawFee.
     */
    suspend operator fun invoke(
        withdrawalId: String,
        feesHash: String,
        fee: WithdrawFee
    ) = repository.withdrawSetFees(
        withdrawalId,
        feesHash,
        fee
    )

}
