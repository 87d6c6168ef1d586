/*
 * Maps a parsed Url to a DeepLinkCommand in steps: check the scheme and host, join the path, pick
 * a Deeplink whose regexes and required keys fit, then build its command; any failed step yields
 * null.
 */
package com.jalrivio.shared.domain.navigation.deeplink

internal class DeepLinkDecipher(private val deepLinks: List<Deeplink>) {

    suspend fun decipher(url: Url): DeepLinkCommand? {
        // Rejects any scheme or host that is not in the companion lists.
        if (url.protocol !in allowedSchemes || url.host !in allowedDomains) return null

        // Blank segments are dropped, so ["", "a", " ", "b"] becomes "a/b".
        val path = url.pathSegments
            .filter { it.isNotBlank() }
            .joinToString(separator = "/")

        // Regex.matches needs the whole joined path to match, and the first fitting Deeplink in
        // list order wins.
        val deepLink = deepLinks.firstOrNull { deepLink ->
            val pathsMatch = deepLink.paths.any { it.matches(path) }
            val paramsMatch = deepLink.params
                .filter { !it.isOptional }
                .all { url.parameters.containsKey(it.key) }

            pathsMatch && paramsMatch
        } ?: return null

        val command = deepLink.toNavigationCommand(path, url.parameters.toMap()) ?: return null
        return DeepLinkCommand(deepLink, command)
    }

    companion object {

        private val allowedSchemes = listOf("btv", "https")
        private val allowedDomains = listOf("www.app.example", "app.example")

    }
}
