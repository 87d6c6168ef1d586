/*
 * Splash startup status: idle, loading, success carrying login status, or failure carrying its
 * cause.
 */
package com.jalrivio.shared.features.connect.ui.splash

sealed class BootState {
    object None : BootState()
    object Loading : BootState()
    data class Success(val isLoggedIn: Boolean) : BootState()
    data class Error(val exception: Throwable) : BootState()
}
