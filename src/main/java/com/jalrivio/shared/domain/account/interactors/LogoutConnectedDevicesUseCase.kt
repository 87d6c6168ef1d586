package com.jalrivio.shared.domain.account.interactors

/**
 * Pass-through; the repository result is returned unchanged.
 */
class LogoutConnectedDevicesUseCase(private val repository: AccountRepositoryContract) {
    suspend operator fun invoke() = repository.logoutDevices()
}
