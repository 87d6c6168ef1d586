/*
 * Helpers for the notification and camera runtime permissions, plus a density conversion. A
 * composable remembers a launcher for a single-permission request and passes its Boolean result to
 * a callback. Extension functions launch that request, check the current grant, or ask whether a
 * rationale should be shown.
 */
package com.jalrivio.android.extensions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat

@Composable
fun rememberPermissionLauncher(
    onPermissionResult: (Boolean) -> Unit
): ManagedActivityResultLauncher<String, Boolean> {
    // Each result reaches the callback as true when the permission was granted and false
    // otherwise.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { onPermissionResult(it) }
    )
    return launcher
}

fun ManagedActivityResultLauncher<String, Boolean>.requestNotificationsPermission() {
    this.launch(Manifest.permission.POST_NOTIFICATIONS)
}

fun Context.hasNotificationsPermission(): Boolean = ContextCompat.checkSelfPermission(
    this,
    Manifest.permission.POST_NOTIFICATIONS
) == PackageManager.PERMISSION_GRANTED

@Composable
fun Dp.asPixels(): Float {
    // Uses the density of the current composition, so 10.dp at a density of 2 gives 20f.
    val density = LocalDensity.current
    return with(density) { this@asPixels.toPx() }
}

fun ManagedActivityResultLauncher<String, Boolean>.requestCameraPermission() {
    this.launch(Manifest.permission.CAMERA)
}

fun Context.hasCameraPermission(): Boolean = ContextCompat.checkSelfPermission(
    this,
    Manifest.permission.CAMERA
) == PackageManager.PERMISSION_GRANTED

fun Context.shouldShowNotificationsRationale(): Boolean {
    // Only an Activity can be asked for a rationale, so any other Context, such as the application
    // context, gives false.
    return (this as? Activity)?.let {
        if (it.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            return true
        }
        false
    } ?: false
}

fun Context.shouldShowCameraRationale(): Boolean {
    return (this as? Activity)?.let {
        if (it.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            return true
        }
        false
    } ?: false
}
