/*
 * Renders a row of single-digit cells for a fixed-length numeric code and reports edits through
 * onCodeChanged. The caller owns the code: each recomposition rebuilds a blank-padded char array
 * from code, and the cells display it. Typing and deleting arrive as hardware key events, which
 * write into that array, move focus to a neighbouring cell and report the trimmed result.
 * onValueChange only accepts a full-length digit entry, such as a paste.
 */
package com.jalrivio.android.design.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.text.KeyboardOptions
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Black_White
import com.jalrivio.android.design.theme.Delta
import com.jalrivio.android.design.theme.LoginFieldsBackgroundColor

@Composable
fun CodeField(
    modifier: Modifier = Modifier,
    code: String,
    onCodeChanged: (String) -> Unit,
    length: Int = 6,
    enabled: Boolean = true,
    autoFocus: Boolean = true
) {
    // keep a FocusRequester for each character you need to enter
    val focusRequesters = remember { List(length) { FocusRequester() } }
    //create char array for all characters entered into the fields
    val chars = CharArray(size = length) { ' ' }
    //seed characters entered into char array
    val numCharsEntered = if (code.length > length) length else code.length
    // Copies the first numCharsEntered characters of code into chars, so code "12" with length 6
    // gives '1', '2' and four blanks.
    code.toCharArray(destination = chars, endIndex = numCharsEntered, startIndex = 0)
    if (autoFocus) {
        // The constant key makes this run once, on first composition, and not on later code
        // changes. When code already fills every cell, getOrNull returns null and no field is
        // focused.
        LaunchedEffect(key1 = "focus_first_empty_field") {
            focusRequesters.getOrNull(numCharsEntered)?.requestFocus()
        }
    }
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        for (i in 0 until length) {
            // onValueChange strips non-digits and reports only when exactly length digits remain.
            // Pasting "12-34-56" therefore reports "123456", while a single typed character is
            // dropped here and left to the key handler.
            TextField(
                modifier = Modifier
                    .focusRequester(focusRequesters[i])
                    .size(width = 42.dp, height = 52.dp)
                    .shadow(elevation = 4.dp, shape = MaterialTheme.shapes.small, clip = true)
                    .onKeyEvent { event ->
                        return@onKeyEvent when {
                            // A digit key on release writes this cell, moves focus to the next
                            // cell (the last cell has none) and reports. Every other event,
                            // key-down included, is consumed by the else branch.
                            event.type == KeyEventType.KeyUp && event.toDigitOrNull() != null -> {
                                // The non-null assertion relies on the condition just checked.
                                chars[i] = event.toDigitOrNull()!!.first()
                                focusRequesters.getOrNull(i + 1)?.requestFocus()
                                // trimEnd drops the trailing ' ' padding, so "12" plus four blanks
                                // is reported as "12".
                                onCodeChanged(String(chars).trimEnd())
                                true
                            }

                            // Backspace blanks this cell and steps focus back; from the first cell
                            // focus stays put. Blanking an inner cell keeps the gap, so "123" with
                            // the middle cell cleared reports "1 3".
                            event.type == KeyEventType.KeyUp && event.key == Key.Backspace -> {
                                chars[i] = ' '
                                focusRequesters.getOrNull(i - 1)?.requestFocus()
                                onCodeChanged(String(chars).trimEnd())
                                true
                            }

                            else -> true
                        }
                    },
                value = chars[i].toString().trim(),
                onValueChange = { newChar ->
                    val sanitizedChars = newChar.replace(Regex("[^0-9]"), "")
                    if (sanitizedChars.length == length)
                        onCodeChanged(sanitizedChars)
                },
                enabled = enabled,
                textStyle = LocalTextStyle.current.copy(textAlign = TextAlign.Center),
                colors = TextFieldDefaults.colors(
                    focusedTextColor = Black_White,
                    unfocusedTextColor = Black_White,
                    focusedContainerColor = LoginFieldsBackgroundColor,
                    unfocusedContainerColor = LoginFieldsBackgroundColor,
                    cursorColor = Black_White,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    focusedLeadingIconColor = Delta,
                    unfocusedLeadingIconColor = Delta,
                ),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            )
            // Spacers go only between cells, length minus one of them, and share the leftover row
            // width equally because each cell is fixed at 42dp.
            if (i < length - 1) Spacer(Modifier.weight(1f))
        }
    }
}

@Preview
@Composable
fun CodeFieldPreview() {
    PreviewTheme {
        // Empty code, so autoFocus targets the first cell.
        CodeField(code = "", onCodeChanged = {})
    }
}

@Preview
@Composable
fun CodeFieldPreviewDark() {
    PreviewTheme {
        // Same empty-code setup as CodeFieldPreview.
        CodeField(code = "", onCodeChanged = {})
    }
}

/**
 * Maps only the number keys Zero to Nine to one-character strings. Any other key, numeric keypad
 * keys included, yields null.
 */
private fun KeyEvent.toDigitOrNull(): String? {
    return when (key) {
        Key.One -> "1"
        Key.Two -> "2"
        Key.Three -> "3"
        Key.Four -> "4"
        Key.Five -> "5"
        Key.Six -> "6"
        Key.Seven -> "7"
        Key.Eight -> "8"
        Key.Nine -> "9"
        Key.Zero -> "0"
        else -> null
    }
}
