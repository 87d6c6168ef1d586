/*
 * A sealed hierarchy, so a when over it can cover all four states: none, loading, error and
 * success.
 */
package com.jalrivio.shared.features.account.ui.phone

sealed class AttachmentState {

    data class Error(
        val error: Throwable
    ) : AttachmentState()

    object Loading : AttachmentState()

    object None : AttachmentState()

    data class Success(
        val message: String? = null,
        val retryIn: Int
    ) : AttachmentState()
}
