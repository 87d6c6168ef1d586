/*
 * Names which camera is chosen, where NONE means no camera.
 */
package com.jalrivio.shared.features.account.ui.verification.session

enum class SelectedCamera {
    NONE, FRONT, BACK
}
