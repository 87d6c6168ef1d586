/*
 * Invoking it returns the repository's consume result, either a stored command or null.
 */
package com.jalrivio.shared.domain.navigation.deeplink

internal class ConsumeLatestDeepLinkUseCase(
    private val repository: UnhandledDeepLinkRepositoryContract
) {

    operator fun invoke(): DeepLinkCommand? = repository.consume()
}
