package com.jalrivio.shared.domain.account.interactors

/**
 * Pass-through; the activity result comes back untyped as Any?.
 */
class GetAccountActivityUseCase(
        private val repository: AccountRepositoryContract
) {
    suspend operator fun invoke(): Any? = repository.getActivity()
}
