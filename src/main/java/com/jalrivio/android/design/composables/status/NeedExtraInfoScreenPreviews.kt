/*
 * Two previews render NeedExtraInfoContent with a default-constructed
 * NeedExtraInfoDialogContract.State and a handler that ignores every event, so the content draws
 * but no tap has any effect. The rest of the file holds small internal composables that any caller
 * in the module can use: a cancel label, a description text, two picker placeholders and a
 * calendar icon. Each one reads its text from string resources, so it follows the device locale.
 */
package com.jalrivio.android.design.composables.status

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.buttons.PickerPlaceholderText
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.Cyprus_White
import com.jalrivio.shared.features.connect.ui.needsExtraInfoDialog.NeedExtraInfoDialogContract

@Preview(name = "Content State", showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun needExtraInfoContentStatePreview() {
    // Both arguments are positional, so the state must come first and the event handler second, as
    // in the second preview.
    NeedExtraInfoContent(
        NeedExtraInfoDialogContract.State(),
        ::handleEventNoOp
    )
}

private fun handleEventNoOp(event: NeedExtraInfoDialogContract.Event) {
    // No-op handler for preview
}

@Preview(name = "Container", showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun needExtraInfoContentPreview() {
    NeedExtraInfoContent(
        NeedExtraInfoDialogContract.State(),
        ::handleEventNoOpAlt
    )
}

private fun handleEventNoOpAlt(event: NeedExtraInfoDialogContract.Event) {
    // No-op handler for preview
}

// Label of the cancel OutlinedButton
@Composable
internal fun RowScope.cancelButtonContent() {
    // The padding is applied to the text itself, so it adds 50dp of width and 16dp of height
    // around the label. The RowScope receiver means it can only be called inside a Row-scoped
    // content lambda.
    M3Text(
        text = stringResource(R.string.cancel),
        modifier = Modifier.padding(horizontal = 25.dp, vertical = 8.dp),
        color = Cyprus_White,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold
    )
}

/**
 * Shows the description at half the alpha of Cyprus_White. It takes its style from LocalTextStyle,
 * so it matches whatever text style the caller has provided around it.
 */
@Composable
internal fun fullLegalNameText() {
    M3Text(
        text = stringResource(R.string.full_legal_name_description),
        color = Cyprus_White.copy(alpha = 0.5f),
        style = LocalTextStyle.current
    )
}

// Placeholder of the country PickerButton
@Composable
internal fun RowScope.countryPickerPlaceholder() {
    // The text comes from the choose_country resource, and PickerPlaceholderText applies the
    // shared placeholder styling.
    PickerPlaceholderText(stringResource(R.string.choose_country))
}

// Placeholder of the date of birth PickerButton
@Composable
internal fun RowScope.datePickerPlaceholder() {
    PickerPlaceholderText(stringResource(R.string.date_of_birth_description))
}

/**
 * Calendar icon tinted Black_op87. Accessibility services read its contentDescription as the
 * literal string written here, not as a string resource.
 */
@Composable
internal fun dateIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_calendar),
        contentDescription = "date icon",
        tint = Black_op87
    )
}
