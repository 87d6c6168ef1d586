/*
 * Colour whose four channels are clamped to 0..255, so RGBColor(300, -5, 10) stores 255, 0, 10
 * with opacity 255.
 */
package com.jalrivio.shared.domain.ui

class RGBColor(
    red: Int,
    green: Int,
    blue: Int,
    opacity: Int = 255,
) {
    val red = (red).coerceIn(0, 255)
    val green = (green).coerceIn(0, 255)
    val blue = (blue).coerceIn(0, 255)
    val opacity = (opacity).coerceIn(0, 255)
}
