package com.jalrivio.android.extensions

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.DisplayMetrics

import android.os.Handler
import androidx.activity.ComponentActivity
import androidx.core.os.ExecutorCompat

import java.util.concurrent.Executor

/**
 * Walks the ContextWrapper chain; returns null when no activity is underneath, such as for an
 * application context.
 */
fun Context.getActivity(): ComponentActivity? = when (this) {
    is ComponentActivity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}

// Width in the upper 32 bits, height in the lower 32 bits
val Context.displaySize: Long
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        ((getActivity()?.windowManager?.currentWindowMetrics?.bounds?.width() ?: 0).toLong()  shl 32) or
            ((getActivity()?.windowManager?.currentWindowMetrics?.bounds?.height() ?: 0).toLong() and 0xFFFFFFFFL)
    } else {
        // Without an activity the metrics stay zero, so the result is 0. For a 1080x2400 display
        // the result is (1080L shl 32) or 2400.
        val displayMetrics = DisplayMetrics().also {
            getActivity()?.windowManager?.defaultDisplay?.getMetrics(it)
        }
        (displayMetrics.widthPixels.toLong() shl 32) or (displayMetrics.heightPixels.toLong() and 0xFFFFFFFFL)
    }

/**
 * Context.mainExecutor exists only from API 28, so a looper-backed executor stands in below that.
 */
val Context.mainExecutorCompat: Executor
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) mainExecutor
    else ExecutorCompat.create(Handler(mainLooper))

/**
 * Make a phone vibration
 * @param durationMillis : The duration in millis of the vibration
 **/
fun Context.makeVibration(durationMillis: Long = 350) {
    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // Amplitude must be 1–255 or DEFAULT_AMPLITUDE; other values throw.
        val vibrationEffect = VibrationEffect.createOneShot(
            durationMillis,
            5, // amplitude
        )
        vibrator.cancel()
        vibrator.vibrate(vibrationEffect)
    }
    else {
        // Below S the duration-only overload is used, so there is no amplitude control.
        vibrator.vibrate(durationMillis)
    }
}
