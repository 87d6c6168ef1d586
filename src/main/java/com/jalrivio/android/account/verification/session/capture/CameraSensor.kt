/*
 * Tracks whether a CameraX camera is bound and carries that camera once binding succeeds.
 */
package com.jalrivio.android.account.verification.session.capture

import androidx.camera.core.Camera

internal sealed class CameraSensor {
    object Unbound: CameraSensor()
    data class Bound(
        val camera: Camera
    ) : CameraSensor()
}
