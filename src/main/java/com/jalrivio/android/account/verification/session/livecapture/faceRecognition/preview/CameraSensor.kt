package com.jalrivio.android.account.verification.session.livecapture.faceRecognition.preview

import androidx.camera.core.Camera

/**
 * Being sealed, a when over this covers only Unbound and Bound.
 */
internal sealed class CameraSensor{
    /**
     * Aparat nie jest powiązany
     */
    object Unbound : CameraSensor()

    /**
     * Znaleziono aparat
     * @param camera znaleziony urządzenie kamera
     */
    data class Bound(
        val camera: Camera
    ) : CameraSensor()
}
