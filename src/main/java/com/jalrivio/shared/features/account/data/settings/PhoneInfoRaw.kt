/*
 * Serializable phone record; its four strings lack defaults, so all are required.
 */
package com.jalrivio.shared.features.account.data.settings

import kotlinx.serialization.Serializable

@Serializable
data class PhoneInfoRaw(
    val number: String,
    val code: String,
    val dialing: String,
    val type: String,
)
