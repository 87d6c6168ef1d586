/*
 * Builds the tappable cards for onboarding: a generic outlined button with rounded corners, a
 * light fill and a gray border that can hold any content, and a definition variant that fills it
 * with a circular gradient icon badge and the definition's name. The definition variant passes its
 * modifier and click handler straight through, so callers size and handle both kinds the same way.
 */
package com.jalrivio.android.listings.listings.onboarding

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.definitions.iconPainter
import com.jalrivio.android.design.composables.shadow.coloredShadow
import com.jalrivio.android.design.theme.Emperor
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.TowerGray
import com.jalrivio.android.design.theme.White
import com.jalrivio.android.design.theme.White_Alabaster
import com.jalrivio.android.design.theme.lighten
import com.jalrivio.android.extensions.mainColor
import com.jalrivio.shared.domain.payments.Definition

@Composable
fun OnboardingButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // The 16 dp corners, Alabaster fill and 1 dp gray border give every onboarding button the same
    // card look.
    OutlinedButton(
        onClick = { onClick() },
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = White_Alabaster,
        ),
        border = BorderStroke(1.dp, TowerGray)
    ) {
        content.invoke()
    }
}

@Composable
fun OnboardingDefinitionButton(
    modifier: Modifier = Modifier,
    definition: Definition,
    onClick: () -> Unit
) {
    OnboardingButton(modifier = modifier, onClick = onClick) {
        ConstraintLayout(Modifier.fillMaxWidth()) {
            val (icon, text) = createRefs()
            // The guideline sits at 17% of the layout width. The icon's start is pinned to it
            // rather than to the parent, which leaves that strip before the badge empty.
            val iconGuideline = createGuidelineFromStart(0.17f)

            val mainColor = definition.mainColor()
            // The gradient runs from the bottom-left corner to the top-right corner, because
            // Compose resolves infinite offsets to the edges of the draw area. Padding comes after
            // background, so the circle fills the whole badge while the glyph is inset 14 dp on
            // each side.
            val iconModifier = Modifier
                .constrainAs(icon) {
                    start.linkTo(iconGuideline)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // The badge is 42% of the parent width wide, and aspectRatio(1f) makes its
                    // height match. On a 200 dp card it is 84 dp square, starts at 34 dp, and
                    // leaves a 56 dp glyph.
                    width = Dimension.percent(0.42f)
                }
                .aspectRatio(1f)
                .coloredShadow(mainColor, offsetY = 4.dp, offsetX = 0.dp)
                .background(
                    Brush.linearGradient(
                        listOf(
                            mainColor,
                            mainColor.lighten(0.20f)
                        ),
                        start = Offset(0f, Float.POSITIVE_INFINITY),
                        end = Offset(Float.POSITIVE_INFINITY, 0f)
                    ),
                    shape = CircleShape
                )
                .padding(14.dp)
            // With a null contentDescription the icon is decorative, so accessibility relies on
            // the name text beside it.
            Icon(
                painter = definition.iconPainter(),
                contentDescription = null,
                modifier = iconModifier,
                tint = White
            )
            val textModifier = Modifier
                .constrainAs(text) {
                    start.linkTo(icon.end, margin = 12.dp)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // fillToConstraints gives the text exactly the span from 12 dp past the icon's
                    // end to the parent's end. Long names wrap within it instead of overlapping
                    // the badge.
                    width = Dimension.fillToConstraints
                }
                .fillMaxHeight()
                .padding(horizontal = 8.dp)
            M3Text(
                text = definition.name,
                modifier = textModifier,
                color = Emperor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                maxLines = 2
            )
        }
    }
}

@Composable
@Preview
fun OnboardingDefinitionButtonPreview() {
    PreviewTheme {

    }
}

@Composable
@Preview
fun OnboardingDefinitionButtonPreviewDark() {
    PreviewTheme {

    }
}
