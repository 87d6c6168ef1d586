/*
 * Lists orientation requests: UNSET means make no request, every other value names an Android
 * orientation mode.
 */
package com.jalrivio.android.design.system

enum class ScreenOrientation {
    UNSET,
    UNSPECIFIED,
    LANDSCAPE,
    PORTRAIT,
    USER,
    BEHIND,
    SENSOR,
    NO_SENSOR,
    SENSOR_LANDSCAPE,
    SENSOR_PORTRAIT,
    REVERSE_LANDSCAPE,
    REVERSE_PORTRAIT,
    FULL_SENSOR,
    USER_LANDSCAPE,
    USER_PORTRAIT,
    FULL_USER,
    LOCKED
}
