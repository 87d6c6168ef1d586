package com.jalrivio.shared.domain.navigation

import com.jalrivio.shared.domain.log.Loggable

/**
 * An interface representing a navigation command. All navigation commands should implement this interface.
 */
interface NavigationCommand : Loggable {
    /**
     * Defaults to toString(), so data class commands log their property values.
     */
    override fun logMessage(): String = toString()
}
