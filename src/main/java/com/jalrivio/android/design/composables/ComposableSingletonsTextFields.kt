/*
 * Declares previews of LabeledOutlinedTextField set up as an email input. They cover a plain
 * field, a field in an error state, and stacked fields with a trailing text suffix. Each state is
 * previewed twice with identical arguments. Every preview passes an empty onValueChange, so typed
 * input is discarded.
 */
package com.jalrivio.android.design.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.jalrivio.android.design.M3Text

@Preview
@Composable
private fun singleEmailFieldPreviewB() {
    // Placeholder is a composable slot rather than a plain string, so any content can go there;
    // here it is an M3Text with a sample address.
    LabeledOutlinedTextField(
        label = "Email",
        placeholder = { M3Text("email@email.com") },
        onValueChange = {}
    )
}

@Preview
@Composable
private fun singleEmailFieldPreviewAlt() {
    LabeledOutlinedTextField(
        label = "Email",
        placeholder = { M3Text("email@email.com") },
        onValueChange = {}
    )
}

@Preview
@Composable
private fun errorEmailFieldSecondPreview() {
    // TextFieldErrorState.Error carries the message to show. The plain previews leave errorState
    // out and get the parameter's default.
    LabeledOutlinedTextField(
        label = "Email",
        placeholder = { M3Text("email@email.com") },
        onValueChange = {},
        errorState = TextFieldErrorState.Error("Error here")
    )
}

@Preview
@Composable
private fun errorEmailFieldPreviewAlt() {
    LabeledOutlinedTextField(
        label = "Email",
        placeholder = { M3Text("email@email.com") },
        onValueChange = {},
        errorState = TextFieldErrorState.Error("Error here")
    )
}

@Preview
@Composable
private fun emailFieldsWithTrailingPreview() {
    // The Column stacks both fields so the percent and currency suffixes can be compared in one
    // preview frame.
    Column {
        // The trailingIcon slot takes TrailingText instead of an icon, which shows a unit suffix
        // at the field's end.
        LabeledOutlinedTextField(
            label = "Email",
            placeholder = { M3Text("email@email.com") },
            onValueChange = {},
            trailingIcon = { TrailingText(text = "%") }
        )
        LabeledOutlinedTextField(
            label = "Email",
            placeholder = { M3Text("email@email.com") },
            onValueChange = {},
            trailingIcon = { TrailingText(text = "EUR") }
        )
    }
}

@Preview
@Composable
private fun emailFieldsWithTrailingSecondPreview() {
    // Repeats the trailing-suffix preview above call for call.
    Column {
        LabeledOutlinedTextField(
            label = "Email",
            placeholder = { M3Text("email@email.com") },
            onValueChange = {},
            trailingIcon = { TrailingText(text = "%") }
        )
        LabeledOutlinedTextField(
            label = "Email",
            placeholder = { M3Text("email@email.com") },
            onValueChange = {},
            trailingIcon = { TrailingText(text = "EUR") }
        )
    }
}
