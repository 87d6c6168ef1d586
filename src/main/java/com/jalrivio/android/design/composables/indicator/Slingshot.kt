/*
 * Every field is backed by mutableStateOf and starts at zero, so a write updates any composition
 * or drawing that read it.
 */
package com.jalrivio.android.design.composables.indicator

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Observable state of a slingshot indicator
 */
internal class Slingshot {
    var offset by mutableStateOf(0)

    var startTrim by mutableStateOf(0f)

    var endTrim by mutableStateOf(0f)

    var rotation by mutableStateOf(0f)

    var arrowScale by mutableStateOf(0f)
}
