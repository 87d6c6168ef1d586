package com.jalrivio.android.extensions

import android.content.Context
import androidx.compose.ui.unit.IntSize

/**
 * The display's size in pixels, width first; the capture screens compare the two to tell portrait
 * from landscape.
 */
fun Context.getDisplaySize(): IntSize {
    val metrics = resources.displayMetrics
    return IntSize(metrics.widthPixels, metrics.heightPixels)
}
