/*
 * Holds one default size, 40 dp, for the swipe-to-refresh indicator.
 */
package com.jalrivio.android.design.composables.indicator

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object JalriVioSwipeToRefreshIndicatorDefaults {

    val DefaultSize: Dp = 40.dp
}
