/*
 * Serializable pair of a url and a refresh flag, carried as one navigation argument.
 */
package com.jalrivio.android.webview

import kotlinx.serialization.Serializable

@Serializable
data class WebArguments(
    val url: String,
    val isRefreshEnabled: Boolean,
)
