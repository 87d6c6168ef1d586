/*
 * Turns the shared ScreenOrientation values into Android ActivityInfo orientation constants and
 * writes them to the wrapped Activity's requestedOrientation. UNSET maps to null, so the setter
 * returns early and the activity keeps whatever orientation it already requested. Each other value
 * maps one-to-one onto its platform constant.
 */
package com.jalrivio.android.design.system

import android.app.Activity
import android.content.pm.ActivityInfo

/**
 * Holds the Activity for its whole life, so instances are meant to be remembered per activity.
 */
class ActivityHostController(
    private val activity: Activity
): ScreenController {

    private fun ScreenOrientation.toAndroidFlag(): Int? {
        // The when is exhaustive over the enum, so adding a ScreenOrientation value without a
        // branch here stops compilation.
        return when (this) {
            ScreenOrientation.UNSET -> null
            ScreenOrientation.UNSPECIFIED -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            ScreenOrientation.LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            ScreenOrientation.PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            ScreenOrientation.USER -> ActivityInfo.SCREEN_ORIENTATION_USER
            ScreenOrientation.BEHIND -> ActivityInfo.SCREEN_ORIENTATION_BEHIND
            ScreenOrientation.SENSOR -> ActivityInfo.SCREEN_ORIENTATION_SENSOR
            ScreenOrientation.NO_SENSOR -> ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
            ScreenOrientation.SENSOR_LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            ScreenOrientation.SENSOR_PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            ScreenOrientation.REVERSE_LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            ScreenOrientation.REVERSE_PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
            ScreenOrientation.FULL_SENSOR -> ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            ScreenOrientation.USER_LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
            ScreenOrientation.USER_PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
            ScreenOrientation.FULL_USER -> ActivityInfo.SCREEN_ORIENTATION_FULL_USER
            ScreenOrientation.LOCKED -> ActivityInfo.SCREEN_ORIENTATION_LOCKED
        }
    }

    override fun setRequestedOrientation(orientation: ScreenOrientation) {
        // Elvis return skips the assignment for UNSET, leaving the platform setting untouched
        // instead of resetting it.
        val mode = orientation.toAndroidFlag() ?: return
        activity.requestedOrientation = mode
    }
}
