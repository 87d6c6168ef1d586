/*
 * Names a query key that a Deeplink expects; the key is required unless isOptional is set.
 */
package com.jalrivio.shared.domain.navigation.deeplink

class DeepLinkParam(val key: String, val isOptional: Boolean = false)
