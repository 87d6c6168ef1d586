/*
 * Asks the repository whether a command exists, passing the authorization flag straight through.
 */
package com.jalrivio.shared.domain.navigation.deeplink

class UnhandledDeepLinkExistsUseCase(
    private val repository: UnhandledDeepLinkRepositoryContract
) {
    suspend operator fun invoke(needsAuthorization: Boolean): Boolean = repository.exists(needsAuthorization)
}
