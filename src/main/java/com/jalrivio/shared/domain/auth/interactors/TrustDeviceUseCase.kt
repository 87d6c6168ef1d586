package com.jalrivio.shared.domain.auth.interactors

/**
 * Use case to trust current device
 */
class TrustDeviceUseCase(private val repository: AuthRepositoryContract) {

    /**
     * When called, the device is marked as trusted device
     */
    suspend operator fun invoke(deviceId: String) = repository.trustDevice(deviceId)
}
