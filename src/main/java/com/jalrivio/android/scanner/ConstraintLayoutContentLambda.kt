/*
 * Builds the scanner screen as one ConstraintLayout and turns camera callbacks into
 * AddressScannerEvent values passed to onEvent. Only the crop area takes its size and position
 * from the parent. The overlays and the hint are placed relative to the crop area, so changing its
 * constraints moves all of them. The start and end overlays span the full height, and the top and
 * bottom overlays fill only the gap between them, so the four overlays never overlap.
 */
package com.jalrivio.android.scanner

import android.graphics.DashPathEffect
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.Black
import com.jalrivio.android.design.theme.CameraPreviewColor
import com.jalrivio.android.extensions.asPixels

/**
 * Camera preview with a dashed crop area in the middle. The space around the crop area is
 * covered by four overlays, and a hint text is placed next to the crop area.
 */
@Composable
internal fun AddressScannerLayout(onEvent: (AddressScannerEvent) -> Unit) {
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // Each of the seven references is attached to exactly one composable below; the overlays
        // refer to each other and to cropArea before those are declared, which ConstraintLayout
        // resolves in one pass.
        val (cameraPreview, topOverlay, bottomOverlay, startOverlay, endOverlay, cropArea, hint) = createRefs()

        // Emitted first so every later child is drawn on top of the preview; the trailing lambda
        // wraps camera errors as CameraError events.
        CameraPreview(
            modifier = Modifier.constrainAs(cameraPreview) {
                linkTo(parent.start, parent.top, parent.end, parent.bottom)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            onAddressReceived = { onEvent(AddressScannerEvent.AddressReceived(it)) },
            onAddressNotRecognised = { onEvent(AddressScannerEvent.AddressNotRecognised) },
        ) { onEvent(AddressScannerEvent.CameraError(it)) }

        val cropAreaBorder = 4.dp
        // Stroke and DashPathEffect measure in pixels, not dp, so every dp value is converted
        // first.
        val cropAreaBorderSize = cropAreaBorder.asPixels()
        // Dashes of 16dp alternate with 16dp gaps, and the 8dp phase shifts where the pattern
        // starts along the rectangle's outline.
        val pathEffect = DashPathEffect(
            floatArrayOf(16.dp.asPixels(), 16.dp.asPixels()),
            8.dp.asPixels()
        ).toComposePathEffect()
        // Round caps extend each dash by half the stroke width at both ends: with a 4dp border,
        // each dash grows by 2dp per end, so the visible gaps shrink from 16dp to about 12dp.
        val cropAreaStroke = Stroke(
            width = cropAreaBorderSize, cap = StrokeCap.Round, pathEffect = pathEffect
        )

        // Overlay above the crop area
        Box(
            modifier = Modifier.constrainAs(topOverlay) {
                top.linkTo(parent.top)
                bottom.linkTo(cropArea.top)
                // Bounded by the inner edges of the side overlays, which coincide with the crop
                // area's edges, so this overlay is exactly as wide as the crop area.
                start.linkTo(startOverlay.end)
                end.linkTo(endOverlay.start)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }.background(color = CameraPreviewColor, shape = RectangleShape)
        )
        // Overlay below the crop area
        Box(
            modifier = Modifier.constrainAs(bottomOverlay) {
                top.linkTo(cropArea.bottom)
                bottom.linkTo(parent.bottom)
                start.linkTo(startOverlay.end)
                end.linkTo(endOverlay.start)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }.background(color = CameraPreviewColor, shape = RectangleShape)
        )

        // Overlay at the start side of the crop area
        Box(
            modifier = Modifier.constrainAs(startOverlay) {
                // The side overlays take the full height, leaving the top and bottom overlays only
                // the column above and below the crop area.
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(cropArea.start)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }.background(color = CameraPreviewColor, shape = RectangleShape)
        )
        // Overlay at the end side of the crop area
        Box(
            modifier = Modifier.constrainAs(endOverlay) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(cropArea.end)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }.background(color = CameraPreviewColor, shape = RectangleShape)
        )

        Canvas(
            modifier = Modifier.constrainAs(cropArea) {
                centerTo(parent)
                // The width is 80% of the parent, and the 1:1 ratio makes the height match it: a
                // 1080px-wide screen gives an 864px square.
                width = Dimension.percent(0.8f)
                height = Dimension.ratio("1:1")
            }.fillMaxSize()
        ) {
            // The stroke is centred on the rectangle's edge, so half of its 4dp width lies outside
            // the crop area's bounds.
            drawRect(color = Color.White, style = cropAreaStroke)
        }

        M3Text(
            modifier = Modifier.constrainAs(hint) {
                // Centred on the crop area rather than the parent; because the crop area is itself
                // centred, the hint also lines up with the screen's centre.
                top.linkTo(cropArea.bottom, margin = 16.dp)
                centerHorizontallyTo(cropArea)
            },
            text = stringResource(R.string.crop_area_hint),
            color = Black,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
