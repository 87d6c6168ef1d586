/*
 * Defines a data-class NavigationCommand that wraps one MailContent, plus a companion factory that
 * fills in only the subject and the message.
 */
package com.jalrivio.shared.domain.navigation.general

import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToComposeMail(
    val content: MailContent,
) : NavigationCommand {
    companion object {
        /**
         * If message is omitted the body is empty, and recipients keep MailContent's default
         * single-address list.
         */
        fun goToMailSupport(
            subject: String,
            message: String = "",
        ) = GoToComposeMail(
            content =
                MailContent(
                    subject = subject,
                    message = message,
                ),
        )
    }
}
