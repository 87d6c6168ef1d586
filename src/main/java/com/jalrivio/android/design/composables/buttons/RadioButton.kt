/*
 * Draws a radio button as one circle outline on a Canvas. Its color, diameter and stroke width are
 * read from the color, size and stroke providers as delegated state, so changes recompose the
 * button. A non-null onClick makes the canvas selectable with radio-button semantics and an
 * unbounded ripple; a null onClick leaves it unclickable.
 */
package com.jalrivio.android.design.composables.buttons

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
public fun RadioButton(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: RadioButtonColors = RadioButtonDefaults.colors(),
    buttonStroke: RadioButtonStroke = RadioButtonDefaults.stroke(),
    buttonSizes: RadioButtonSizes = RadioButtonDefaults.size()
) {
    val radioColor by colors.radioColor(enabled = enabled, selected = selected)
    val sizePreSelection by buttonSizes.size(enabled = enabled)
    val strokePreSelection by buttonStroke.strokeSize(selected = selected)

    // With a null onClick the interactionSource goes unused, and there is no ripple or click
    // semantics; enabled still changes the color and size.
    val rippleModifier = if (onClick != null) {
        Modifier.selectable(
            selected = selected,
            interactionSource = interactionSource,
            indication = ripple(
                bounded = false,
                radius = RadioButtonRippleRadius
            ),
            enabled = enabled,
            role = Role.RadioButton,
            onClick = onClick
        )
    } else {
        Modifier
    }
    // selectable comes before wrapContentSize and requiredSize, so the touch area spans the space
    // the caller's modifier gives, while the circle is centered in it at exactly the resolved
    // diameter.
    Canvas(
        modifier = modifier
            .then(rippleModifier)
            .wrapContentSize(Alignment.Center)
            .requiredSize(sizePreSelection)
    ) {
        drawRadio(
            color = radioColor,
            size = sizePreSelection,
            stroke = strokePreSelection
        )
    }
}

private fun DrawScope.drawRadio(
    color: Color,
    size: Dp,
    stroke: Dp
) {
    // Only an outline is drawn. The stroke is inset by half its width, so at size 22.dp (radius 11)
    // a 10.dp stroke covers 1 to 11dp from the center. It stays inside the canvas.
    drawCircle(
        color = color,
        radius = RadioRadius(size).toPx() - stroke.toPx() / 2,
        style = Stroke(width = stroke.toPx())
    )
}

private fun RadioRadius(size: Dp): Dp = size / 2

private const val RadioAnimationDuration = 100

/**
 * Unbounded, so the 24dp ripple spreads past the 22dp default canvas.
 */
private val RadioButtonRippleRadius = 24.dp

internal val RadioButtonSize = 22.dp
internal val RadioStrokeWidthUnselected = 2.dp
/**
 * The selected stroke (10dp) stays below the 11dp default radius, so the inset radius in drawRadio
 * stays positive.
 */
internal val RadioStrokeWidthSelected = 10.dp
