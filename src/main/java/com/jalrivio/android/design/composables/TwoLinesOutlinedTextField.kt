/*
 * Renders a rounded, outlined input row whose left part is a text field with an optional
 * placeholder and a "= …" helper line, and whose right part is a tappable pair of rate texts with
 * a swap icon. The public TwoLinesOutlineTextField adds an optional label above this row and an
 * error message below it, and passes its arguments down to the private TwoLinesTextField. The
 * field keeps no text state of its own: the caller supplies value and must store what arrives
 * through onValueChange, or typing has no visible effect. Every preview wraps the component in
 * PreviewTheme, and two of them hold the value in remembered state so the field can be edited.
 */
package com.jalrivio.android.design.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.labels.LabelText
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Emperor
import com.jalrivio.android.design.theme.Orange
import com.jalrivio.android.design.theme.OsloGray
import com.jalrivio.android.design.theme.SwapGrayText
import com.jalrivio.android.design.theme.White_Gray

/**
 * The outer modifier sizes and places the whole column, including the label and the error line,
 * while fieldModifier reaches only the outlined row. labelStyle is not applied to the label. It is
 * passed down as the text style of the typed input. TextFieldErrorState.Error drives three things
 * together: the label highlight, the Orange outline and the message line.
 */
@Composable
fun TwoLinesOutlineTextField(
    modifier: Modifier = Modifier,
    fieldModifier: Modifier = Modifier,
    label: String = "",
    labelColor: Color,
    maxLines: Int = 1,
    value: String,
    helperText: String? = null,
    rateMainValue: String,
    rateSecondaryValue: String,
    onValueChange: (String) -> Unit,
    onValuesConversionClick: () -> Unit,
    placeholderContent: @Composable() (() -> Unit)? = null,
    labelStyle: TextStyle = LocalTextStyle.current,
    state: TextFieldErrorState = TextFieldErrorState.None,
    colors: TextFieldColors = btvOutlinedTextFieldColors(enableWithOpacity = false),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default
) {
    // The children are stacked top to bottom in this order: the label, a 6dp gap, the outlined row
    // and an optional error line. All of them are aligned to the start edge.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With the default empty label, neither the label nor its 6dp spacer is added, so the
        // outlined row starts at the top of the column.
        if (label.isNotEmpty()) {
            LabelText(
                text = label,
                highlighted = state is TextFieldErrorState.Error,
                color = labelColor
            )
            // This spacer belongs to the label branch, so the 6dp gap appears only when a label is
            // drawn.
            Spacer(modifier = Modifier.size(6.dp))
        }
        // fillMaxWidth(1f) is chained after fieldModifier. A width set by the caller is therefore
        // applied first and then stretched to the column's full width.
        TwoLinesTextField(
            modifier = fieldModifier.fillMaxWidth(1f),
            value = value,
            helperText = helperText,
            onValueChange = onValueChange,
            onValuesConversionClick = onValuesConversionClick,
            rateMainValue = rateMainValue,
            rateSecondaryValue = rateSecondaryValue,
            maxLines = maxLines,
            state = state,
            placeholderContent = placeholderContent,
            labelStyle = labelStyle,
            colors = colors,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
        )
        // An Error state with blank text still turns the border Orange and flags the label, but no
        // message line is added below.
        if (state is TextFieldErrorState.Error && state.text.isNotBlank()) {
            // The 16dp start and end padding insets the error message horizontally from the row
            // edges. The 4dp top padding separates it from the outline.
            M3Text(
                text = state.text,
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 4.dp,
                    end = 16.dp
                ),
                color = Orange,
                fontSize = 12.sp
            )
        }
    }
}

/**
 * Lays out the input on the left and the conversion control on the right inside one bordered Row,
 * and picks the text color and outline color. Only the value and the error state change what this
 * function draws for the input part.
 */
@Composable
private fun TwoLinesTextField(
    modifier: Modifier = Modifier,
    value: String,
    helperText: String? = null,
    onValueChange: (String) -> Unit,
    onValuesConversionClick: () -> Unit,
    rateMainValue: String,
    rateSecondaryValue: String,
    maxLines: Int = 1,
    state: TextFieldErrorState = TextFieldErrorState.None,
    placeholderContent: @Composable() (() -> Unit)? = null,
    labelStyle: TextStyle = LocalTextStyle.current,
    colors: TextFieldColors = btvOutlinedTextFieldColors(enableWithOpacity = false),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default
) {
    // Fall back to the default field text color when the style has none
    val textColor =
        if (labelStyle.color == Color.Unspecified) btvOutlinedTextFieldColors(enableWithOpacity = false).focusedTextColor else labelStyle.color
    // The merge gives precedence to the color set here. A labelStyle with Color.Unspecified
    // therefore ends up with the focusedTextColor fallback, and its other attributes are kept.
    val mergedStyle = labelStyle.merge(
        TextStyle(
            color = textColor
        )
    )
    // Only the Error state changes the outline. None and any other state share the ButtonCyprus
    // stroke.
    val stateOutlineStroke = when (state) {
        is TextFieldErrorState.Error -> Orange
        else -> ButtonCyprus
    }
    // The modifiers are applied in order: background, then border, then padding. The fill and the
    // 1dp stroke therefore cover the full rounded 8dp shape, and only the content is inset by
    // 12dp. If the padding came first, the outline would be drawn inside a transparent margin.
    Row(
        modifier = modifier
            .background(
                color = White_Gray,
                shape = RoundedCornerShape(8.dp)
            )
            .border(1.dp, stateOutlineStroke, RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) makes this column take only the width left over after the rate block is
        // measured. A long value then wraps or clips inside the field instead of pushing the rate
        // texts and the icon out of the row.
        Column(
            modifier = Modifier
                .weight(weight = 1f, fill = true),
            horizontalAlignment = Alignment.Start
        ) {
            // BasicTextField is used with a custom decorationBox, so the only outline drawn is the
            // Row's border. maxLines defaults to 1, which keeps the input on a single line unless
            // the caller asks for more.
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier,
                textStyle = mergedStyle,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                maxLines = maxLines,
                cursorBrush = SolidColor(btvOutlinedTextFieldColors(enableWithOpacity = false).cursorColor),
                decorationBox = { innerTextField ->
                    Box(
                        modifier = Modifier,
                        contentAlignment = Alignment.CenterStart,
                    ) {
                        // The placeholder is drawn before innerTextField, so the Box paints the
                        // typed text on top of it. It is drawn only while the value is empty.
                        if (value.isEmpty()) {
                            // A null placeholderContent leaves the empty field blank.
                            placeholderContent?.invoke()
                        }
                        // innerTextField must be called on every pass, even while the value is
                        // empty. It renders the editable text and the cursor.
                        innerTextField()
                    }
                }
            )
            // The helper line never shows together with the placeholder, and it appears only
            // with both a value and a helper text. For example, helperText "$5.26" renders as
            // "= $5.26". It reuses maxLines from the input field.
            if (value.isNotEmpty() && !helperText.isNullOrEmpty()) {
                // The text is built as "= " followed by helperText, in the smaller SwapGrayText
                // style set below.
                M3Text(
                    text = "= $helperText",
                    modifier = Modifier.padding(
                        top = 4.dp
                    ),
                    color = SwapGrayText,
                    fontSize = 12.sp,
                    maxLines = maxLines
                )
            }
        }
        // clickable sits on this inner Row, so a tap on either rate line or on the icon calls
        // onValuesConversionClick. Taps on the text field are not affected.
        Row(
            modifier = Modifier.clickable(onClick = onValuesConversionClick),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 8dp horizontal padding separates the centred rate texts from the input column on
            // the left and from the icon on the right.
            Column(
                modifier = Modifier.padding(horizontal = 8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The main rate line is drawn larger and with normal weight, so it reads as the
                // primary figure above the lighter secondary one.
                M3Text(
                    text = rateMainValue,
                    color = OsloGray,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
                M3Text(
                    text = rateSecondaryValue,
                    color = SwapGrayText,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Light
                )
            }
            // The icon is 16dp and tinted OsloGray to match the main rate line. The
            // contentDescription is the text accessibility services read.
            Icon(
                painter = painterResource(id = R.drawable.ic_swap_arrows_vertical),
                contentDescription = "change currencies icon",
                modifier = Modifier.size(16.dp),
                tint = OsloGray,
            )
        }
    }
}

/**
 * Shows the empty state. The placeholder is visible, there is no helper line, and the default None
 * state gives a ButtonCyprus outline.
 */
@Composable
private fun EmptyTwoLinesTextFieldPreview() {
    PreviewTheme {
        TwoLinesOutlineTextField(
            label = "Verify",
            labelColor = Color.White,
            value = "",
            rateMainValue = "2734.89 US",
            rateSecondaryValue = "0.02734 ETH",
            onValueChange = {},
            onValuesConversionClick = {},
            placeholderContent = {
                M3Text(
                    text = "Verify (payer)",
                    color = Emperor
                )
            }
        )
    }
}

/**
 * The preview renders at 1240dp width with font scale 3f on API level 26, which shows how the row
 * holds up with very large text.
 */
@Composable
@Preview(
    showBackground = true,
    backgroundColor = 0xFF202020,
    apiLevel = 26,
    widthDp = 1240,
    fontScale = 3f
)
/**
 * Uses the same arguments as the empty preview, so the two can be compared under the different
 * preview settings.
 */
private fun EmptyTwoLinesTextFieldPreviewDark() {
    PreviewTheme {
        TwoLinesOutlineTextField(
            label = "Verify",
            labelColor = Color.White,
            value = "",
            rateMainValue = "2734.89 US",
            rateSecondaryValue = "0.02734 ETH",
            onValueChange = {},
            placeholderContent = {
                M3Text(
                    text = "Verify (payer)",
                    color = Emperor
                )
            },
            onValuesConversionClick = {}
        )
    }
}

/**
 * Uses an Error state with an empty value. The outline turns Orange and the message line appears,
 * while the placeholder stays visible because the value is still empty.
 */
@Composable
private fun ErrorTwoLinesTextFieldPreview() {
    PreviewTheme {
        // The message is non-blank, so the Error line below the row is rendered in addition to the
        // outline and label changes.
        val state = TextFieldErrorState.Error(
            text = "Not a valid bitcoin address"
        )
        TwoLinesOutlineTextField(
            label = "Verify",
            labelColor = Color.White,
            value = "",
            rateMainValue = "2734.89 US",
            rateSecondaryValue = "0.02734 ETH",
            onValueChange = {},
            onValuesConversionClick = {},
            state = state,
            placeholderContent = {
                M3Text(
                    text = "Verify (payer)",
                    color = Emperor
                )
            }
        )
    }
}

/**
 * The preview uses the same 1240dp width and font scale 3f as the other dark-named preview.
 */
@Composable
@Preview(
    showBackground = true,
    backgroundColor = 0x202020,
    apiLevel = 26,
    widthDp = 1240,
    fontScale = 3f
)
/**
 * Combines an error with a non-empty value and helper text. The Orange border, the "= $5.26"
 * helper line and the message below all appear together.
 */
private fun ErrorTwoLinesTextFieldPreviewDark() {
    PreviewTheme {
        val state = TextFieldErrorState.Error(
            text = "Not a valid bitcoin address"
        )
        TwoLinesOutlineTextField(
            label = "Verify",
            labelColor = Color.White,
            value = "0,00036 BTC",
            helperText = "$5.26",
            rateMainValue = "2734.89 US",
            rateSecondaryValue = "0.02734 ETH",
            onValueChange = {},
            onValuesConversionClick = {},
            state = state,
            placeholderContent = {
                M3Text(
                    text = "Verify (payer)",
                    color = Emperor
                )
            }
        )
    }
}

/**
 * An interactive preview in which the typed text goes into remembered state, so the placeholder
 * disappears once input begins.
 */
@Composable
private fun TwoLinesTextFieldPreview() {
    PreviewTheme {
        // Without remember, the value would be reset to an empty string on every recomposition and
        // typing would never stick.
        var textFieldValue by remember {
            mutableStateOf("")
        }
        // The testTag is placed on the outer column's modifier, so a test that finds
        // "TwoLinesTextField" targets the whole component, including the label.
        TwoLinesOutlineTextField(
            modifier = Modifier.testTag("TwoLinesTextField"),
            label = "Verify",
            labelColor = MaterialTheme.colorScheme.onBackground,
            value = textFieldValue,
            rateMainValue = "2734.89 US",
            rateSecondaryValue = "0.02734 ETH",
            onValueChange = { textFieldValue = it },
            onValuesConversionClick = {},
            placeholderContent = {
                M3Text(
                    text = "Verify (payer)",
                    color = Emperor
                )
            }
        )
    }
}

/**
 * Starts with a value and a helper text, so the "= $5.26" line is visible at once. If the text is
 * cleared, the helper line disappears and the placeholder returns.
 */
@Composable
private fun TwoLinesTextFieldPreviewDark() {
    PreviewTheme {
        var textFieldValue by remember {
            mutableStateOf("0,00036 BTC")
        }
        // The helper text is declared as a read-only delegated value and has no setter. It stays
        // "$5.26" whatever the user types.
        val helperTextValue by remember {
            mutableStateOf("$5.26")
        }
        TwoLinesOutlineTextField(
            modifier = Modifier.testTag("TwoLinesTextField"),
            label = "Verify",
            labelColor = Color.White,
            value = textFieldValue,
            helperText = helperTextValue,
            rateMainValue = "2734.89 US",
            rateSecondaryValue = "0.02734 ETH",
            onValueChange = { textFieldValue = it },
            onValuesConversionClick = {},
            placeholderContent = {
                M3Text(
                    text = "Verify (payer)",
                    color = Emperor
                )
            }
        )
    }
}
