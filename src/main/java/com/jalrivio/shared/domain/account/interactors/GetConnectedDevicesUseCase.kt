package com.jalrivio.shared.domain.account.interactors

/**
 * Pass-through; the device list comes back untyped as Any?.
 */
class GetConnectedDevicesUseCase(private val repository: AccountRepositoryContract) {
    suspend operator fun invoke(): Any? = repository.getConnectedDevices()
}
