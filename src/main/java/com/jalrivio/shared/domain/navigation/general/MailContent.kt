/*
 * Holds the recipients, subject and body of a mail; only subject is required, and the body
 * defaults to empty.
 */
package com.jalrivio.shared.domain.navigation.general

data class MailContent(
    val recipients: List<String> = listOf(DEFAULT_SUPPORT_MAIL),
    val subject: String,
    val message: String = "",
) {
    companion object {
        const val DEFAULT_SUPPORT_MAIL = "support@mail.example"
    }
}
