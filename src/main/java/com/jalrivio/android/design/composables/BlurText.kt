/*
 * Shows text that can be obscured in one of two ways: by a graphics blur, or by replacing
 * characters with asterisks. BlurText appends an 8 dp blur to the caller's modifier only when blur
 * is true. CustomLegacyBlur wraps VirtualCardHideableBalance in a Box and records the text's
 * measured size in remembered state. VirtualCardHideableBalance keeps the text or masks it. All of
 * these paths end in M3Text.
 */
package com.jalrivio.android.design.composables

import android.os.Build
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.toSize
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.PreviewTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp

/**
 * The blur is drawn with Unbounded edge treatment, so it may spread past the text's layout bounds
 * instead of being clipped at them.
 */
val BLUR_RADIUS = 8.dp

/**
 * @param blur true, when the blur should be visible
 */
@Composable
fun BlurText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = TextUnit.Unspecified,
    style: FontWeight? = null,
    color: Color = Color.Unspecified,
    blur: Boolean = false,
    sdkVersion: Int = Build.VERSION.SDK_INT,
    enabled: Boolean = true,
) {
    // The empty Modifier makes the following then call leave the caller's modifier unchanged when
    // blur is false.
    val blurModifier = if (!blur) Modifier else Modifier.blur(BLUR_RADIUS, BlurredEdgeTreatment.Unbounded)

    // The blur is chained after the caller's modifier, so it applies to the text content laid out
    // inside whatever the caller set.
    M3Text(text, modifier.then(blurModifier), color, fontSize, null, style)
}

/**
 * @param blur true, when the text should be masked
 */
@Composable
fun CustomLegacyBlur(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = TextUnit.Unspecified,
    style: FontWeight? = null,
    color: Color = Color.Unspecified,
    blur: Boolean = false,
    enabled: Boolean = true,
) {
    // Starts as Size.Zero and holds the last size reported by layout, in pixels.
    var textSize by remember { mutableStateOf(Size.Zero) }

    Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {
        // Runs after each placement of the text and converts the integer pixel size to a float
        // Size.
        val hideableBalanceModifier = Modifier.onGloballyPositioned { coordinates ->
            textSize = coordinates.size.toSize()
        }

        // The flag is inverted because the child takes showBalance, so blur = true means the text
        // is masked.
        VirtualCardHideableBalance(
            text,
            hideableBalanceModifier,
            fontSize,
            style,
            color,
            !blur
        )
    }
}

/**
 * @param showBalance true, when the balance should be visible
 */
@Composable
fun VirtualCardHideableBalance(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = TextUnit.Unspecified,
    style: FontWeight? = null,
    color: Color = Color.Unspecified,
    showBalance: Boolean,
) {
    // Only the ASCII space survives masking, so "1 234,56" becomes "* ******" and keeps its
    // length; tabs or non-breaking spaces become asterisks too.
    val replacingText = if (showBalance) {
        text
    } else {
        /**
         * Replacing each letter in balance with character "*",
         * except whitespaces (spaces)
         */
        text.map { letter ->
            when (letter) {
                ' ' -> ' '
                else -> '*'
            }
        }.joinToString(separator = "")
    }

    M3Text(replacingText, modifier, color, fontSize, null, style)
}

/**
 * Converts a pixel value to [Dp] using the current density.
 */
@Composable
private fun toDp(value: Float): Dp = with(LocalDensity.current) { value.toDp() }

/**
 * Previews a grouped amount with blur turned on inside PreviewTheme.
 */
@Preview(showBackground = true)
@Composable
private fun BlurTextPreview() {
    PreviewTheme {
        BlurText(text = "1 234,56", blur = true)
    }
}

@Preview(showBackground = true)
@Composable
private fun BlurTextPreviewDark() {
    PreviewTheme {
        BlurText(text = "1 234,56", blur = true)
    }
}
