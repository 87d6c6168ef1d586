/*
 * Holds the optional msg, code and reason fields decoded from a response body.
 */
package com.jalrivio.shared.network.jalrivio

import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so JSON missing any of these keys still decodes.
 */
@Serializable
open class JalriVioResponseRaw(
    val msg: String? = null,
    val code: String? = null,
    val reason: String? = null,
)
