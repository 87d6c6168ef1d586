/*
 * Suspending use case that passes a DeepLinkCommand to the repository's store call.
 */
package com.jalrivio.shared.domain.navigation.deeplink

class StorePendingDeepLinkUseCase(
    private val repository: UnhandledDeepLinkRepositoryContract
) {

    suspend operator fun invoke(command: DeepLinkCommand) {
        repository.store(command)
    }
}
