/*
 * Draws a numeric PIN pad in Compose as a grid of keys. PinKeyboard supplies one composable per
 * cell index, and DigitsTable lays out equal-weight rows and columns and calls it with row *
 * columns + col. CircularButton wraps each key in a transparent circular Material 3 button that
 * gives haptic feedback before running the click callback. Indices 0 to 8 become digits 1 to 9,
 * index 10 becomes 0, index 11 holds an optional biometrics or backspace key, and index 9 stays
 * empty. Every key sets a content description and an accTag for accessibility and UI tests.
 */
package com.jalrivio.android.design.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.extensions.accTag
import com.jalrivio.shared.domain.test.ui.AccTag
import kotlin.math.ceil
import kotlin.math.max

/**
 * Renders the pad with the biometrics key inside the preview theme.
 */
@Preview(name = "light", group = "PinKeyboard")
@Composable
private fun PinKeyboardPreview() {
    PreviewTheme {
        PinKeyboard(
            button = PinKeyboardExtraButton.BIOMETRICS,
            onDigitClicked = {},
            onBackSpaceClicked = {},
            onBiometricsClicked = {},
        )
    }
}

/**
 * Renders the pad with the backspace key inside the preview theme.
 */
@Preview(name = "dark", group = "PinKeyboard")
@Composable
private fun PinKeyboardPreviewDark() {
    PreviewTheme {
        PinKeyboard(
            button = PinKeyboardExtraButton.BACKSPACE,
            onDigitClicked = {},
            onBackSpaceClicked = {},
            onBiometricsClicked = {},
        )
    }
}

/**
 * Only NONE hides the extra key and only BIOMETRICS selects the fingerprint key, so a null button
 * is shown and handled like BACKSPACE.
 */
@Composable
fun PinKeyboard(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    button: PinKeyboardExtraButton? = PinKeyboardExtraButton.NONE,
    onDigitClicked: (digit: Int) -> Unit,
    onBackSpaceClicked: () -> Unit,
    onBiometricsClicked: () -> Unit,
) {
    // Left-column keys align to the start of their cell and right-column keys to the end, while
    // the middle column stays centred, so the keys at 80% size spread toward the outer edges.
    val leftDigitsGoAboveForToxicEmbossedIlluminatedEffect = setOf(1, 4, 7)
    val rightDigitsGoAboveForToxicEmbossedIlluminatedEffect = setOf(3, 6, 9)
    DigitsTable(
        modifier = modifier,
        content = { index ->
            if (index in 0 .. 8) {
                // Indices are shifted by one, so index 0 shows 1 and index 8 shows 9, giving rows
                // 1-2-3, 4-5-6 and 7-8-9.
                val digit = index + 1
                // The 80% fill leaves a margin around each key inside its cell; CircularButton
                // then forces a 1:1 aspect ratio so the circle is not stretched.
                val btnModifier =
                    Modifier
                        .semantics {
                            contentDescription = digit.toString()
                            accTag = AccTag.pinKeyboardButton(digit)
                        }
                        .fillMaxSize(0.8f)
                        .align(
                            when (digit) {
                                in leftDigitsGoAboveForToxicEmbossedIlluminatedEffect -> Alignment.CenterStart
                                in rightDigitsGoAboveForToxicEmbossedIlluminatedEffect -> Alignment.CenterEnd
                                else -> Alignment.Center
                            },
                        )
                CircularButton(
                    modifier = btnModifier,
                    enabled = enabled,
                    onClick = {
                        onDigitClicked(digit)
                    },
                ) {
                    M3Text(
                        text = digit.toString(),
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            } else if (index == 10) {
                // Index 10 is row 3, column 1, so 0 sits under 8; index 9, the bottom-left cell,
                // matches no branch and stays blank.
                val btnModifier =
                    Modifier
                        .semantics {
                            contentDescription = "0"
                            accTag = AccTag.pinKeyboardButton(0)
                        }
                        .fillMaxSize(0.8f)
                        .align(Alignment.Center)
                CircularButton(
                    modifier = btnModifier,
                    enabled = enabled,
                    onClick = {
                        onDigitClicked(0)
                    },
                ) {
                    M3Text(
                        text = "0",
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            } else if (index == 11) {
                // With NONE the bottom-right cell is left empty.
                if (button != PinKeyboardExtraButton.NONE) {
                    // The label is read from string resources so screen readers announce a
                    // localized name, unlike the digit keys, which use the digit itself.
                    val description =
                        if (button == PinKeyboardExtraButton.BIOMETRICS) {
                            stringResource(R.string.acc_pin_keyboard_biometrics)
                        } else {
                            stringResource(R.string.acc_pin_keyboard_backspace)
                        }
                    // End alignment lines this key up with 3, 6 and 9 in the right column above
                    // it.
                    val btnModifier =
                        Modifier
                            .semantics {
                                contentDescription = description
                                accTag =
                                    if (button == PinKeyboardExtraButton.BIOMETRICS) {
                                        AccTag.pinKeyboardButtonBiometrics
                                    } else {
                                        AccTag.pinKeyboardButtonBackspace
                                    }
                            }
                            .fillMaxSize(0.8f)
                            .align(Alignment.CenterEnd)
                    CircularButton(
                        modifier = btnModifier,
                        enabled = enabled,
                        onClick = {
                            if (button == PinKeyboardExtraButton.BIOMETRICS) {
                                onBiometricsClicked()
                            } else {
                                onBackSpaceClicked()
                            }
                        },
                    ) {
                        // The icon has no description of its own because the enclosing button's
                        // semantics already describe the key.
                        Icon(
                            painter =
                            if (button == PinKeyboardExtraButton.BIOMETRICS) {
                                painterResource(R.drawable.ic_fingerprint)
                            } else {
                                painterResource(R.drawable.ic_backspace)
                            },
                            contentDescription = null,
                        )
                    }
                }
            }
        },
    )
}

/**
 * Lays out itemsCount cells as a grid and passes each cell's zero-based index to content inside a
 * full-size Box, so the caller decides what each cell shows and can align it with BoxScope.
 */
@Composable
private fun DigitsTable(
    modifier: Modifier = Modifier,
    itemsCount: Int = 12,
    columns: Int = 3,
    content: @Composable BoxScope.(index: Int) -> Unit,
) {
    // Clamping to at least 1 keeps the row count from dividing by zero when columns is 0 or
    // negative.
    val actualColumns = max(columns, 1)
    // Rounds up so a partial last row still gets space: 12 items in 3 columns gives 4 rows, and 10
    // items would also give 4.
    val rows = ceil(itemsCount / actualColumns.toFloat()).toInt()
    Column(
        modifier = modifier,
    ) {
        for (row in 0 until rows) {
            // Each row takes 1/rows of the column's weight, so all rows get equal height; with 4
            // rows each weight is 0.25.
            Row(
                modifier = Modifier.fillMaxWidth().weight(1f / rows),
            ) {
                for (col in 0 until columns) {
                    Column(
                        modifier = Modifier.weight(1f / columns).fillMaxHeight(),
                    ) {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                        ) {
                            // Row-major index: row 2, column 1 gives 2 * 3 + 1 = 7, which
                            // PinKeyboard shows as digit 8.
                            content(row * columns + col)
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun CircularButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable (RowScope.() -> Unit),
) {
    // Read here during composition because the click lambda runs outside it and cannot access the
    // composition local.
    val haptic = LocalHapticFeedback.current
    // Appending the 1:1 ratio after the caller's modifier makes the button a square, so
    // CircleShape draws a true circle.
    val modifier = modifier.aspectRatio(1f)
    val colors =
        ButtonDefaults
            .buttonColors(
                containerColor = Color.Transparent,
                contentColor = ButtonCyprus,
            )
    // A thin border at 12% opacity of the content colour outlines the otherwise transparent key.
    val border = BorderStroke(1.dp, ButtonCyprus.copy(alpha = .12f))
    // The haptic pulse fires before the caller's callback, so feedback comes even if onClick is
    // slow; when enabled is false, Button does not invoke onClick, so neither runs.
    Button(
        onClick = {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            onClick()
        },
        modifier = modifier,
        enabled = enabled,
        shape = CircleShape,
        colors = colors,
        border = border,
        content = content,
    )
}
