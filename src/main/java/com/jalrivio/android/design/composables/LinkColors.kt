/*
 * Pairs a link's text color with its background color while pressed.
 */
package com.jalrivio.android.design.composables

import androidx.compose.ui.graphics.Color

data class LinkColors(val textColor: Color, val pressedBackgroundColor: Color)
