/*
 * Draws a 58 dp circular button with a shadow and a click handler, centering a 24 dp drawable, and
 * previews it alone and in a row. The modifier order matters: size fixes the bounds first, then
 * the graphics layer clips to a circle, and only then are the background and the click indication
 * drawn. Moving background or clickable before graphicsLayer would draw a square fill or a square
 * ripple.
 */
package com.jalrivio.android.design.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalrivio.android.design.theme.PreviewTheme
import androidx.compose.ui.Alignment

@Composable
fun CircleIcon(
    modifier: Modifier = Modifier,
    color: Color = Color.White,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .size(58.dp)
            .graphicsLayer {
                // Inside the layer scope, toPx uses the current density, so the shadow has the
                // same dp height on every screen.
                shadowElevation = 2.dp.toPx()
                shape = CircleShape
                // Clipping to CircleShape keeps the later background and ripple inside the circle.
                clip = true
            }
            .background(color)
            .clickable {
                onClick()
            },
        contentAlignment = Alignment.Center
    ) {
        // The icon keeps its fixed 24 dp size inside the 58 dp circle, whatever size the drawable
        // has.
        Image(
            painterResource(iconRes),
            contentDescription = "",
            modifier = Modifier.size(24.dp)
        )
    }
}

@Preview(showBackground = true)
@Composable
fun CircleIconPreview() = PreviewTheme {
    CircleIcon(iconRes = android.R.drawable.ic_menu_add, onClick = {})
}

@Preview(showBackground = true)
@Composable
fun CircleIconPreviewRow() = PreviewTheme {
    // The two icons sit side by side with no spacing between them.
    Row {
        CircleIcon(iconRes = android.R.drawable.ic_menu_add, onClick = {})
        CircleIcon(iconRes = android.R.drawable.ic_menu_share, onClick = {})
    }
}
