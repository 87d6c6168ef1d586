/*
 * Ties the camera permission prompt to the lifecycle of whatever owner this observer is added to.
 * Every callback except onStart only calls the default implementation. onStart calls
 * checkRequestPermission with the context, the launcher and onEvent, but only when the step
 * reports an available camera and a denied permission. Because this check runs on each start,
 * coming back to the screen can trigger it again.
 */
package com.jalrivio.android.account.verification.session.capture

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionStep
import androidx.activity.compose.ManagedActivityResultLauncher

class CaptureContentOvalLifecycleObserver(
    private val step: VerificationSessionStep.Capture,
    private val context: Context,
    private val permissionsLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val onEvent: (VerificationSessionContract.Event) -> Unit,
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        // Both flags are read from the step captured at construction, so a newer step needs a new
        // observer before this check can see it.
        if (step.isAnyCameraAvailable && step.permissionState.isPermissionDenied) {
            checkRequestPermission(context, permissionsLauncher, onEvent)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
}
