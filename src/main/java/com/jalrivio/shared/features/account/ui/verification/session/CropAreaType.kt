/*
 * Crop frame shapes, each stored as a numerator and denominator; RECT_HORIZONTAL yields
 * aspectRatio "2:3" and ratio about 0.667.
 */
package com.jalrivio.shared.features.account.ui.verification.session

enum class CropAreaType(
    val numerator: Int,
    val denominator: Int
) {
    RECT_HORIZONTAL(2, 3),
    RECT_VERTICAL(2, 1),
    SQUARE(1, 1);

    val aspectRatio: String
        get() = "$numerator:$denominator"
    val ratio: Float
        get() = numerator.toFloat() / denominator
}
