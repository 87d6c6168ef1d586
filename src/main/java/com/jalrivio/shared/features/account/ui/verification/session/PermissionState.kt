/*
 * Holds permission UI flags; by default, permission counts as denied and no error or rationale
 * shows.
 */
package com.jalrivio.shared.features.account.ui.verification.session

data class PermissionState(
    val isPermissionDenied: Boolean = true,
    val isPermissionErrorVisible: Boolean = false,
    val isRationaleVisible: Boolean = false
)
