/*
 * Abstracts applying a requested screen orientation so callers never touch an Activity.
 */
package com.jalrivio.android.design.system

interface ScreenController {
    fun setRequestedOrientation(orientation: ScreenOrientation)
}
