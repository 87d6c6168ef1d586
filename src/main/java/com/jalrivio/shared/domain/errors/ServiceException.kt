package com.jalrivio.shared.domain.errors

/**
 * Use to represent an [DisplayableException] that occurred due
 * to a remote service failure/misuse
 *
 * @property [status] - HTTP status code if applicable
 * @param [message] - HTTP response message from server
 * @property [reason] - optional HTTP response reason from server (if applicable)
 */
class ServiceException(
    val status: Int,
    message: String?,
    val reason: String? = null
) : DisplayableException(message ?: "")
