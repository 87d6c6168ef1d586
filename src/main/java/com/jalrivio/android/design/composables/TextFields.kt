/*
 * Builds the design system's outlined text fields on Material 3's OutlinedTextField.
 * btvOutlinedTextFieldColors supplies the default colours. LabeledOutlinedTextField stacks an
 * optional label, the field and an optional error line in a Column, and derives both the label
 * highlight and isError from one TextFieldErrorState. PasswordLabeledOutlinedTextField adds no
 * layout of its own. It keeps a remembered visibility flag and feeds LabeledOutlinedTextField a
 * trailing toggle button and a matching visual transformation. TrailingText is a small grey text
 * sized for a field's trailing slot.
 */
package com.jalrivio.android.design.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.Black_White
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.GrannySmith_White
import com.jalrivio.android.design.theme.Orange
import com.jalrivio.android.design.theme.OsloGray
import com.jalrivio.android.design.theme.White_Gray
import com.jalrivio.android.design.composables.labels.LabelText

/**
 * The outlined field colours of the design system: ButtonCyprus outline, Orange on error, on a
 * White_Gray container. With [enableWithOpacity] a disabled field is drawn at 38% opacity;
 * without it, it looks like an enabled one.
 */
@Composable
fun btvOutlinedTextFieldColors(enableWithOpacity: Boolean = true): TextFieldColors {
    // With enableWithOpacity false, alpha 1 keeps disabled text and border at full strength. The
    // container is White_Gray in every state, so only text and border can show that a field is
    // disabled.
    val disabledAlpha = if (enableWithOpacity) 0.38f else 1f
    // Slots not listed keep the OutlinedTextFieldDefaults values. Error text and container match
    // the normal state, so an error shows only through the Orange border and cursor.
    return OutlinedTextFieldDefaults.colors(
        focusedTextColor = Black_White,
        unfocusedTextColor = Black_White,
        disabledTextColor = Black_White.copy(alpha = disabledAlpha),
        errorTextColor = Black_White,
        focusedContainerColor = White_Gray,
        unfocusedContainerColor = White_Gray,
        disabledContainerColor = White_Gray,
        errorContainerColor = White_Gray,
        cursorColor = ButtonCyprus,
        errorCursorColor = Orange,
        focusedBorderColor = ButtonCyprus,
        unfocusedBorderColor = ButtonCyprus,
        disabledBorderColor = ButtonCyprus.copy(alpha = disabledAlpha),
        errorBorderColor = Orange,
    )
}

/**
 * An outlined field under an upper-case label, with the error message, if any, below it. The label
 * turns orange on error, as in TwoLinesOutlineTextField.
 */
@Composable
fun LabeledOutlinedTextField(
    modifier: Modifier = Modifier,
    textFieldModifier: Modifier = Modifier,
    label: String = "",
    labelColor: Color = GrannySmith_White,
    value: String = "",
    onValueChange: (String) -> Unit,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    singleLine: Boolean = true,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    errorState: TextFieldErrorState = TextFieldErrorState.None,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    colors: TextFieldColors = btvOutlinedTextFieldColors(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // modifier applies to the whole column, while textFieldModifier reaches only the
    // OutlinedTextField. fillMaxWidth is always appended to it, so the field spans the column.
    Column(modifier = modifier) {
        // An empty label, the default, drops both the label and its 6dp spacer, so the field
        // starts at the top of the column.
        if (label.isNotEmpty()) {
            // highlighted uses the same Error check as isError below, so the label and the outline
            // change together.
            LabelText(
                text = label,
                highlighted = errorState is TextFieldErrorState.Error,
                color = labelColor
            )
            Spacer(modifier = Modifier.size(6.dp))
        }
        // Any Error sets isError, even one with blank text. maxLines defaults to 1 for single-line
        // fields and to Int.MAX_VALUE otherwise.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = textFieldModifier.fillMaxWidth(),
            enabled = enabled,
            readOnly = readOnly,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            isError = errorState is TextFieldErrorState.Error,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            shape = RoundedCornerShape(8.dp),
            colors = colors,
        )
        // An Error with blank text turns the field orange but adds no message line, so the column
        // keeps the same height as without an error.
        if (errorState is TextFieldErrorState.Error && errorState.text.isNotBlank()) {
            // The message is inset 16dp on both sides and sits 4dp under the field.
            M3Text(
                text = errorState.text,
                modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp),
                color = Orange,
                fontSize = 12.sp
            )
        }
    }
}

/**
 * A LabeledOutlinedTextField for passwords: the text is masked until the eye icon is tapped.
 */
@Composable
fun PasswordLabeledOutlinedTextField(
    modifier: Modifier = Modifier,
    textFieldModifier: Modifier = Modifier,
    label: String = "",
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean = true,
    placeholder: @Composable (() -> Unit)? = null,
    errorState: TextFieldErrorState = TextFieldErrorState.None,
    colors: TextFieldColors = btvOutlinedTextFieldColors(),
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // The flag starts false, so the text is masked when the field first appears. Plain remember
    // keeps it only while this composable stays in the composition, not across configuration
    // changes.
    var isPasswordVisible by remember { mutableStateOf(false) }
    // readOnly, singleLine, maxLines and leadingIcon are not forwarded. The field therefore uses
    // LabeledOutlinedTextField's defaults: editable, single line, no leading icon.
    LabeledOutlinedTextField(
        modifier = modifier,
        textFieldModifier = textFieldModifier,
        label = label,
        value = value,
        onValueChange = onValueChange,
        enabled = enabled,
        placeholder = placeholder,
        trailingIcon = {
            IconButton(onClick = { isPasswordVisible = !isPasswordVisible }) {
                // ic_visibility_off is shown while the text is visible and ic_visibility_on while
                // it is masked. Each tap flips the flag, which switches both the icon and the
                // transformation.
                Icon(
                    painter = painterResource(
                        id = if (isPasswordVisible) R.drawable.ic_visibility_off else R.drawable.ic_visibility_on
                    ),
                    contentDescription = null,
                    tint = OsloGray
                )
            }
        },
        errorState = errorState,
        visualTransformation = if (isPasswordVisible) VisualTransformation.None else PasswordVisualTransformation(),
        colors = colors,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
    )
}

/** A short unit or symbol at the end of a field, such as "%" or "EUR". */
@Composable
fun TrailingText(text: String, horizontalPadding: Dp = 12.dp) {
    // The padding applies on both sides, keeping the text clear of the field's edge and of any
    // content before it.
    M3Text(
        text = text,
        modifier = Modifier.padding(horizontal = horizontalPadding),
        color = OsloGray,
        fontSize = 14.sp
    )
}
