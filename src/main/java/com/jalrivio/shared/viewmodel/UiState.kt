/*
 * Marker for UI state that is Loggable, logging itself through its toString output.
 */
package com.jalrivio.shared.viewmodel

import com.jalrivio.shared.domain.log.Loggable

public interface UiState : Loggable {
    override fun logMessage(): String = "$this"
}
