/*
 * Marks the stages of submitting extra info: idle, loading, failed with its Throwable, or done.
 */
package com.jalrivio.shared.features.connect.ui.needsExtraInfoDialog

sealed class NeedExtraInfoProgress {
    data object None : NeedExtraInfoProgress()
    data object Loading : NeedExtraInfoProgress()
    data class Error(val error: Throwable) : NeedExtraInfoProgress()
    data object Success : NeedExtraInfoProgress()
}
