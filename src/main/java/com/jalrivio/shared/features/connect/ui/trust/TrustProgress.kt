/*
 * Progress of a trust submission: Error keeps the thrown failure, and None means idle.
 */
package com.jalrivio.shared.features.connect.ui.trust

sealed class TrustProgress {
    object Loading : TrustProgress()
    object Success : TrustProgress()
    data class Error(val error: Throwable) : TrustProgress()
    object None : TrustProgress()
}
