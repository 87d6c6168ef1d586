/*
 * Models an async action's status as idle, loading, succeeded, or failed with its Throwable.
 */
package com.jalrivio.shared.features.listings.ui.create

sealed class ActionState {
    object None : ActionState()
    object Loading : ActionState()
    object Success : ActionState()
    data class Error(val error: Throwable) : ActionState()
}
