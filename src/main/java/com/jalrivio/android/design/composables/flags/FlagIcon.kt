/*
 * Draws a 32 dp circular flag badge for a country or a currency. Both public FlagIcon overloads
 * look up a drawable resource id, which may be null, and pass it with a text label to the private
 * FlagContent. FlagContent draws a theme-dependent circular border and then either crops the image
 * into the circle or, when no resource exists, shows the label in white on a DefinitionColor fill,
 * shrinking the font until it fits.
 */
package com.jalrivio.android.design.composables.flags

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.definitions.getCountryFlagOrNull
import com.jalrivio.android.design.composables.definitions.getFlagOrNull
import com.jalrivio.android.design.theme.OuterSpace_White
import com.jalrivio.android.design.theme.Silver
import com.jalrivio.android.design.theme.White
import com.jalrivio.android.design.theme.DefinitionColor
import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.payments.Currency

@Composable
private fun FlagContent(
    modifier: Modifier,
    flagResId: Int?,
    text: String,
) {
    // The border color follows the system dark-theme setting.
    val circleColor =
        if (isSystemInDarkTheme()) {
            OuterSpace_White
        } else {
            Silver
        }

    // The caller's modifier comes first, so any size it already sets constrains this 32 dp size.
    val modifierWithBorder =
        modifier
            .size(32.dp)
            .border(
                width = 1.dp,
                color = circleColor,
                shape = CircleShape,
            )

    // The fill appears only behind the text label; with an image it is transparent so the cropped
    // flag shows through.
    val modifierForBackground =
        modifierWithBorder
            .background(
                color = if (flagResId == null) DefinitionColor else Color.Transparent,
                shape = CircleShape,
            )

    Box(
        modifier = modifierForBackground,
        contentAlignment = Alignment.Center,
    ) {
        if (flagResId != null) {
            // Crop scales the image to cover the whole box, and the clip trims the overflow to the
            // circle.
            Image(
                painter = painterResource(flagResId),
                contentDescription = null,
                modifier = Modifier
                    .clip(
                        shape = CircleShape,
                    )
                    .align(Alignment.Center),
                contentScale = ContentScale.Crop,
            )
        } else {
            // Remembered so each shrink step survives the recomposition it causes; starts at 16
            // sp.
            var textSize: TextUnit by remember {
                mutableStateOf(16.sp)
            }

            // Starts false so nothing is drawn until a layout fits; once set it stays true.
            var fallbackToTextRendering by remember {
                mutableStateOf(false)
            }

            M3Text(
                text = text,
                // The text stays hidden while it is being shrunk to fit.
                modifier = Modifier.drawWithContent {
                    if (fallbackToTextRendering) {
                        drawContent()
                    }
                },
                color = White,
                fontSize = textSize,
                textAlign = TextAlign.Center,
                onTextLayout = { textLayoutResult ->
                    if (textLayoutResult.didOverflowWidth) {
                        // Each overflowing layout cuts the size by 10%, giving 16, 14.4, 12.96 sp
                        // and so on until the label fits the width.
                        textSize *= 0.9f
                    } else {
                        // The first layout that fits the width turns on drawing.
                        fallbackToTextRendering = true
                    }
                },
            )
        }
    }
}

@Composable
fun FlagIcon(
    modifier: Modifier = Modifier,
    country: Country,
) {
    val context = LocalContext.current

    // When no flag is found, the country's ISO code is shown instead.
    val flagResId = country.getFlagOrNull(context)

    FlagContent(
        modifier = modifier,
        flagResId = flagResId,
        text = country.isoCode,
    )
}

@Composable
fun FlagIcon(
    modifier: Modifier = Modifier,
    currency: Currency,
) {
    val flagResId = currency.getCountryFlagOrNull()

    // The label is the currency symbol, or the currency id when the symbol is empty.
    FlagContent(
        modifier = modifier,
        flagResId = flagResId,
        text = currency.symbol
            .ifEmpty { currency.id },
    )
}
