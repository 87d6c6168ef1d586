/*
 * Composable lambdas for previewing PickerButton: for each preview button there is one RowScope
 * lambda for the placeholder slot, calling PickerPlaceholderText with the same label, and one for
 * the button-text slot. Two preview lambdas stack five PickerButtons in a full-width Column. Every
 * button is disabled, has a no-op click and a 48.dp height. The five differ in width modifier,
 * shouldFillWidthContainer, errorState, selected and placeholderWeight. The second preview repeats
 * the first layout but passes Cyprus_White or Black_White_TextColor to M3Text as textColor.
 */
package com.jalrivio.android.design.composables.buttons

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.Black_White_TextColor
import com.jalrivio.android.design.theme.Cyprus_White

/**
 * Renders nothing, because its body only evaluates Unit, so any slot given this lambda stays
 * empty.
 */
internal val emptyPickerContent: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
    Unit
}
/**
 * Every placeholder lambda passes the same literal, and each is a separate value referenced by
 * exactly one preview button.
 */
internal val pickerWrapContentPlaceholder: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
    PickerPlaceholderText("Any payment method")
}
/**
 * maxLines = 1 keeps this label on a single line for the button whose modifier is
 * wrapContentWidth.
 */
internal val pickerWrapContentText: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
    M3Text("Wrap Content", maxLines = 1)
}
internal val pickerFixedWidthPlaceholder: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
    PickerPlaceholderText("Any payment method")
}
/**
 * The text "100.dp" only labels the button that has widthIn(min = 100.dp); the string itself sets
 * no size.
 */
internal val pickerFixedWidthText: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
    M3Text("100.dp")
}
internal val pickerFillPlaceholder: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
    PickerPlaceholderText("Any payment method")
}
internal val pickerFillText: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
    M3Text("Fill")
}
internal val pickerFillSelectedPlaceholder: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
    PickerPlaceholderText("Any payment method")
}
/**
 * Identical to pickerFillText; it is paired with the button that passes selected = true.
 */
internal val pickerFillSelectedText: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
    M3Text("Fill")
}
internal val pickerWeightedPlaceholder: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
    PickerPlaceholderText("Any payment method")
}
/**
 * Paired with the button that sets placeholderWeight = true and has no width modifier, only a
 * height.
 */
internal val pickerWeightedText: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
    M3Text("Fill")
}

// Picker buttons in each sizing mode, with the default text color.
internal val pickerButtonsPreview: @Composable () -> Unit = @Composable fun() {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The modifier requests wrapContentWidth, and shouldFillWidthContainer is false, so
        // neither argument asks for the Column's full width.
        PickerButton(
            modifier = Modifier.wrapContentWidth().height(48.dp),
            shouldFillWidthContainer = false,
            onClick = { },
            enabled = false,
            placeholderContent = pickerWrapContentPlaceholder,
            buttonContent = pickerWrapContentText
        )
        // widthIn(min = 100.dp) sets only a lower bound and leaves the maximum unspecified, so
        // wider content can still make the button wider than 100.dp.
        PickerButton(
            modifier = Modifier.widthIn(min = 100.dp).height(48.dp),
            shouldFillWidthContainer = false,
            onClick = { },
            enabled = false,
            placeholderContent = pickerFixedWidthPlaceholder,
            buttonContent = pickerFixedWidthText
        )
        // The width is requested twice, through fillMaxWidth and shouldFillWidthContainer = true,
        // and errorState = true is previewed together with enabled = false.
        PickerButton(
            modifier = Modifier.fillMaxWidth().height(48.dp),
            shouldFillWidthContainer = true,
            onClick = { },
            errorState = true,
            enabled = false,
            placeholderContent = pickerFillPlaceholder,
            buttonContent = pickerFillText
        )
        // Same arguments as the previous button plus selected = true, so these two rows differ
        // only in selection.
        PickerButton(
            modifier = Modifier.fillMaxWidth().height(48.dp),
            shouldFillWidthContainer = true,
            onClick = { },
            errorState = true,
            enabled = false,
            selected = true,
            placeholderContent = pickerFillSelectedPlaceholder,
            buttonContent = pickerFillSelectedText
        )
        // Only the height is set here, which leaves the width to PickerButton; placeholderWeight =
        // true and selected = false are passed explicitly.
        PickerButton(
            modifier = Modifier.height(48.dp),
            shouldFillWidthContainer = false,
            onClick = { },
            placeholderWeight = true,
            enabled = false,
            selected = false,
            placeholderContent = pickerWeightedPlaceholder,
            buttonContent = pickerWeightedText
        )
    }
}

internal val coloredPickerWrapContentPlaceholder: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
    PickerPlaceholderText("Any payment method")
}
internal val coloredPickerWrapContentText: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
    // Passes Cyprus_White as textColor, where pickerWrapContentText leaves M3Text's text color at
    // its default.
    M3Text("Wrap Content", textColor = Cyprus_White, maxLines = 1)
}
internal val coloredPickerFixedWidthPlaceholder: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
    PickerPlaceholderText("Any payment method")
}
internal val coloredPickerFixedWidthText: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
    M3Text("100.dp", textColor = Cyprus_White)
}
internal val coloredPickerFillPlaceholder: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
    PickerPlaceholderText("Any payment method")
}
internal val coloredPickerFillText: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
    // Only this fill label uses Black_White_TextColor, while every other colored text lambda uses
    // Cyprus_White.
    M3Text("Fill", textColor = Black_White_TextColor)
}
internal val coloredPickerFillSelectedPlaceholder: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
    PickerPlaceholderText("Any payment method")
}
internal val coloredPickerFillSelectedText: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
    M3Text("Fill", textColor = Cyprus_White)
}
internal val coloredPickerWeightedPlaceholder: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
    PickerPlaceholderText("Any payment method")
}
internal val coloredPickerWeightedText: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
    M3Text("Fill", textColor = Cyprus_White)
}

// Same picker buttons as above, with themed text colors.
internal val coloredPickerButtonsPreview: @Composable () -> Unit = @Composable fun() {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Same modifier and flags as the first button of pickerButtonsPreview, and the same holds
        // for the four buttons below; only the content lambdas change.
        PickerButton(
            modifier = Modifier.wrapContentWidth().height(48.dp),
            shouldFillWidthContainer = false,
            onClick = { },
            enabled = false,
            placeholderContent = coloredPickerWrapContentPlaceholder,
            buttonContent = coloredPickerWrapContentText
        )
        PickerButton(
            modifier = Modifier.widthIn(min = 100.dp).height(48.dp),
            shouldFillWidthContainer = false,
            onClick = { },
            enabled = false,
            placeholderContent = coloredPickerFixedWidthPlaceholder,
            buttonContent = coloredPickerFixedWidthText
        )
        // In this preview the error-state button is the only one whose text uses
        // Black_White_TextColor.
        PickerButton(
            modifier = Modifier.fillMaxWidth().height(48.dp),
            shouldFillWidthContainer = true,
            onClick = { },
            errorState = true,
            enabled = false,
            placeholderContent = coloredPickerFillPlaceholder,
            buttonContent = coloredPickerFillText
        )
        PickerButton(
            modifier = Modifier.fillMaxWidth().height(48.dp),
            shouldFillWidthContainer = true,
            onClick = { },
            errorState = true,
            enabled = false,
            selected = true,
            placeholderContent = coloredPickerFillSelectedPlaceholder,
            buttonContent = coloredPickerFillSelectedText
        )
        PickerButton(
            modifier = Modifier.height(48.dp),
            shouldFillWidthContainer = false,
            onClick = { },
            placeholderWeight = true,
            enabled = false,
            selected = false,
            placeholderContent = coloredPickerWeightedPlaceholder,
            buttonContent = coloredPickerWeightedText
        )
    }
}
