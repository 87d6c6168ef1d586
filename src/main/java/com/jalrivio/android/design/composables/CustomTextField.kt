package com.jalrivio.android.design.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Delta
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.White_10Opacity

/**
 * A text field (like a text (input) box) built on a basic text field, drawn with a filled
 * background and a 1dp border in the small shape of the theme.
 *
 * @param modifier for formatting inside
 * @param value representing the current value of this text field
 * @param onValueChange callback for when the value is changed
 * @param placeholder shown when the [value] is blank
 * @param leadingIcon icon that prefixes the text field
 * @param trailingIcon icon that goes after the text field
 * @param singleLine override for making it open up vertically more
 * @param enabled toggle for whether the user can interact with this element
 * @param readOnly currently not applied to the text field
 * @param maxLines maximum number of visible lines
 * @param colors provided to dictate how various element of this composable are colored
 * @param interactionSource for the root text field
 * @param keyboardOptions for the root text field
 * @param keyboardActions for the root text field
 */
@Composable
fun CustomTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    singleLine: Boolean = false,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    colors: TextFieldColors = TextFieldDefaults.colors(
        focusedContainerColor = White_10Opacity,
        unfocusedContainerColor = White_10Opacity,
        cursorColor = ButtonCyprus,
        selectionColors = TextSelectionColors(
            handleColor = ButtonCyprus,
            backgroundColor = ButtonCyprus.copy(alpha = 0.25f)
        ),
        errorCursorColor = Delta,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        focusedTextColor = Black_op87,
        unfocusedTextColor = Black_op87
    ),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default
) {
    // The background and border use the focused container and indicator colors in every state, so
    // the field looks the same whether or not it has focus.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .background(colors.focusedContainerColor, MaterialTheme.shapes.small)
            .border(1.dp, colors.focusedIndicatorColor, MaterialTheme.shapes.small),
        enabled = enabled,
        textStyle = TextStyle(color = Black_op87),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(Black_op87),
        decorationBox = { innerTextField ->
            // Icons bring their own spacing, so the side padding only applies without an icon
            Row(
                Modifier.padding(
                    start = if (leadingIcon != null) 0.dp else 16.dp,
                    end = if (trailingIcon != null) 0.dp else 16.dp
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (leadingIcon != null) {
                    // The icons take the indicator color through LocalContentColor, the same color
                    // the border uses.
                    CompositionLocalProvider(LocalContentColor provides colors.focusedIndicatorColor) {
                        leadingIcon()
                    }
                }
                // Weight 1f gives the text area all the width left over between the icons, so the
                // icons keep their own size.
                Box(Modifier.weight(1f)) {
                    // isBlank() treats whitespace-only input as empty, so a value of "  " still
                    // shows the placeholder behind the cursor.
                    if (value.isBlank() && placeholder != null) {
                        // The placeholder gets the placeholder color through LocalTextStyle, so a
                        // Text inside it picks that color up without styling itself.
                        CompositionLocalProvider(
                            LocalTextStyle provides LocalTextStyle.current.copy(color = colors.focusedPlaceholderColor)
                        ) {
                            placeholder()
                        }
                    }
                    CompositionLocalProvider(
                        LocalTextStyle provides LocalTextStyle.current.copy(color = Black_op87)
                    ) {
                        // The decoration box must call innerTextField exactly once. It is composed
                        // after the placeholder in the same Box, so typed text draws on top of it.
                        innerTextField()
                    }
                }

                if (trailingIcon != null) {
                    CompositionLocalProvider(LocalContentColor provides colors.focusedIndicatorColor) {
                        trailingIcon()
                    }
                }
            }
        }
    )
}

@Preview
@Composable
private fun Preview() {
    // An empty value with a placeholder shows the placeholder.
    PreviewTheme {
        CustomTextField(
            value = "",
            onValueChange = {},
            placeholder = { Text("Placeholder") }
        )
    }
}

@Preview
@Composable
private fun PreviewDark() {
    // A non-blank value with no placeholder shows only the entered text.
    PreviewTheme {
        CustomTextField(
            value = "Text",
            onValueChange = {}
        )
    }
}
