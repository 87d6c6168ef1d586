/*
 * Holds the selfie, left, right and smile face photos and two flags in mutable fields. The take*
 * checks enforce capture order selfie, left, right, smile: each is true only once every earlier
 * photo exists and its own is missing.
 */
package com.jalrivio.shared.features.account.ui.verification.session

import com.jalrivio.shared.domain.trades.SharedFile

data class FaceRecognitionState(
    var faceSelfieSharedFile: SharedFile? = null,
    var faceLeftSharedFile: SharedFile? = null,
    var faceRightSharedFile: SharedFile? = null,
    var faceSmileSharedFile: SharedFile? = null,
    var faceRecognitionEnded: Boolean = false,
    var isCapturing: Boolean = false
) {
    /**
     * Returns the non-null photos in left, right, smile, selfie order, so the selfie comes last.
     */
    fun getSharedFileList(): List<SharedFile> {
        val list = mutableListOf<SharedFile>()
        faceLeftSharedFile?.let { list.add(it) }
        faceRightSharedFile?.let { list.add(it) }
        faceSmileSharedFile?.let { list.add(it) }
        faceSelfieSharedFile?.let { list.add(it) }
        return list
    }

    fun takeLeftPhoto(): Boolean{
        return faceSelfieSharedFile != null && faceLeftSharedFile == null
    }

    fun takeRightPhoto(): Boolean{
        return faceSelfieSharedFile != null && faceLeftSharedFile != null && faceRightSharedFile == null
    }

    fun takeSmilePhoto(): Boolean{
        return faceSelfieSharedFile != null && faceLeftSharedFile != null && faceRightSharedFile != null && faceSmileSharedFile == null
    }
}
