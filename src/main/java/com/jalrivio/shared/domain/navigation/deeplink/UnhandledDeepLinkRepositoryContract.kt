/*
 * Storage contract for DeepLinkCommands; only store suspends, while consume and exists are plain
 * calls.
 */
package com.jalrivio.shared.domain.navigation.deeplink

interface UnhandledDeepLinkRepositoryContract {

    fun consume(): DeepLinkCommand?

    fun exists(needsAuthorization: Boolean): Boolean

    suspend fun store(command: DeepLinkCommand)

}
