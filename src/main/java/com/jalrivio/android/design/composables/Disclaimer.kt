/*
 * Draws a rounded, bordered info banner with an icon, a line of text and an optional text button
 * below them. The two Disclaimer overloads resolve colors and build the icon, text and button
 * slots. They then pass these to DisclaimerContent, which places them in a Surface. The border
 * color is also the color of the optional colored shadow. The previews render the banner with and
 * without an action.
 */
package com.jalrivio.android.design.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.shadow.coloredShadow
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Black_White_TextColor
import com.jalrivio.android.design.theme.Crusta
import com.jalrivio.android.design.theme.Emperor

/**
 * Wraps the plain string in an AnnotatedString with no styles. The border defaults to full Crusta
 * in dark theme and to 25% alpha in light theme, while the AnnotatedString overload always
 * defaults to 25% alpha.
 */
@Composable
fun Disclaimer(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = if (isSystemInDarkTheme()) Crusta else Crusta.copy(alpha = 0.25f),
    background: Color = Crusta.copy(alpha = 0.1f),
    contentColor: Color = Emperor,
    elevation: Dp = 0.dp,
    action: DisclaimerAction? = null,
) = Disclaimer(
    modifier,
    buildAnnotatedString { append(text) },
    color,
    background,
    contentColor,
    elevation,
    action
)

/**
 * Maps the nullable DisclaimerAction to a nullable ColumnScope slot, so DisclaimerContent shrinks
 * the row's bottom padding only when a button exists. contentColor tints the icon, the text and
 * the button colors. hasShadow is not passed, so this path keeps the default of false and draws no
 * colored shadow.
 */
@Composable
fun Disclaimer(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    color: Color = Crusta.copy(alpha = 0.25f),
    background: Color = Crusta.copy(alpha = 0.1f),
    contentColor: Color = Emperor,
    elevation: Dp = 0.dp,
    action: DisclaimerAction? = null,
) = DisclaimerContent(
    modifier = modifier,
    color = color,
    background = background,
    elevation = elevation,
    action = action?.let {
        {
            // The button's onClick is the action's own lambda, passed through unchanged.
            TextButton(
                onClick = it.onClick,
                colors = ButtonDefaults.textButtonColors(contentColor = contentColor),
            ) {
                // Label color is fixed to Black_White_TextColor; contentColor from the button
                // colors does not reach this text.
                M3Text(it.text, color = Black_White_TextColor)
            }
        }
    },
    icon = {
        InfoIcon(
            color = contentColor,
        )
    },
    text = {
        M3Text(
            text,
            Modifier.fillMaxWidth(),
            contentColor,
            12.sp,
            fontWeight = FontWeight.Normal,
        )
    },
)

/**
 * Lays out caller-supplied slots. color drives both the 1dp border and, when hasShadow is true,
 * the coloredShadow. elevation is applied separately as the Surface's shadowElevation, so the two
 * shadows can be combined.
 */
@Composable
fun DisclaimerContent(
    modifier: Modifier = Modifier,
    color: Color,
    background: Color,
    hasShadow: Boolean = false,
    elevation: Dp = 0.dp,
    action: (@Composable ColumnScope.() -> Unit)? = null,
    icon: @Composable RowScope.() -> Unit,
    text: @Composable RowScope.() -> Unit,
) {
    // The shadow modifier is chained after the caller's modifier, so it applies to the size and
    // position the caller's modifier sets.
    Surface(
        modifier = modifier.then(if (hasShadow) Modifier.coloredShadow(color) else Modifier),
        shape = RoundedCornerShape(4.dp),
        color = background,
        shadowElevation = elevation,
        border = BorderStroke(1.dp, color),
    ) {
        // Only horizontal padding is set here, and vertical spacing comes from the row. With an
        // action, nothing is added below the button.
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.End,
        ) {
            // Example: with no action, the row gets 16dp of padding above and 16dp below. With an
            // action, it gets 16dp above and 8dp below, before the button.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    // Less bottom space when an action button follows the row
                    .padding(bottom = if (action != null) 8.dp else 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                icon()
                // A fixed 12dp gap separates the icon slot from the text slot.
                Spacer(Modifier.width(12.dp))
                text()
            }

            // The action is invoked with the Column's scope, so the Column's End alignment places
            // the button at the right edge, while the row above fills the width.
            action?.invoke(this)
        }
    }
}

/**
 * Tinted 16dp info drawable. It has a null contentDescription, so accessibility services treat it
 * as decorative.
 */
@Composable
private fun InfoIcon(
    color: Color,
) {
    Icon(
        painter = painterResource(id = R.drawable.ic_info),
        contentDescription = null,
        modifier = Modifier
            .size(16.dp),
        tint = color,
    )
}

/**
 * Rendered in both light and dark mode. This shows both branches of the string overload's border
 * default, together with an action button.
 */
@PreviewLightDark
@Composable
fun DisclaimerWithActionPreviewDark() {
    PreviewTheme {
        Disclaimer(
            text = "Disclaimer text",
            action = DisclaimerAction(text = "Action", onClick = {}),
        )
    }
}

@Preview
@Composable
fun DisclaimerPreview() {
    PreviewTheme {
        // A single default preview with no action, so the row keeps its 16dp bottom padding.
        Disclaimer(text = "Disclaimer text")
    }
}
