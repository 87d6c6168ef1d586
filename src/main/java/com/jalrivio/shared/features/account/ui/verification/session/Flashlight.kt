/*
 * Flashlight is either absent or present with an on/off flag.
 */
package com.jalrivio.shared.features.account.ui.verification.session

sealed class Flashlight {
    data class Available(val isEnabled: Boolean) : Flashlight()
    object Unavailable : Flashlight()
}
