/*
 * Checks the camera permission again each time the observed lifecycle starts, so a permission that
 * was denied earlier is requested again on every return to the started state.
 */
package com.jalrivio.android.account.verification.session.capture

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionStep
import androidx.activity.compose.ManagedActivityResultLauncher

class CaptureLifecycleObserver(
    private val step: VerificationSessionStep.Capture,
    private val context: Context,
    private val permissionsLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val onEvent: (VerificationSessionContract.Event) -> Unit,
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        // Without a camera no request is made at all, even when the permission is denied; the
        // other lifecycle callbacks keep the default no-op behaviour.
        if (step.isAnyCameraAvailable) {
            if (step.permissionState.isPermissionDenied) {
                checkRequestPermission(context, permissionsLauncher, onEvent)
            }
        }
    }
}
