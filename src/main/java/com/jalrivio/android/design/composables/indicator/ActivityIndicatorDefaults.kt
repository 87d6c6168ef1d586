/*
 * Holds the fixed block counts the activity indicator uses by default.
 */
package com.jalrivio.android.design.composables.indicator

internal object ActivityIndicatorDefaults {
    const val verticalBlocks: Int = 6
    const val horizontalBlocks: Int = 5
}
