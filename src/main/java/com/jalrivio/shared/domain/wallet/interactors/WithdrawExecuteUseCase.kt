/*
 * Executes a withdrawal by handing the whole Withdrawal object straight to the repository.
 */
package com.jalrivio.shared.domain.wallet.interactors

import com.jalrivio.shared.domain.wallet.Withdrawal

class WithdrawExecuteUseCase(private val repository: WalletRepositoryContract) {

    suspend operator fun invoke(withdrawal: Withdrawal) =
        repository.withdrawExecute(withdrawal)

}
