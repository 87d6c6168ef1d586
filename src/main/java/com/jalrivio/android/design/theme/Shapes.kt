/*
 * Shared shapes: Material small, medium and large all use 8-pixel corners; buttons use a pill
 * shape.
 */
package com.jalrivio.android.design.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes

val JalriVioShapes = Shapes(
    small = RoundedCornerShape(8f),
    medium = RoundedCornerShape(8f),
    large = RoundedCornerShape(8f)
)

/**
 * Integer argument is a percent of the shorter side, so 50 gives fully rounded ends.
 */
val RoundedButtonShape = RoundedCornerShape(50)
