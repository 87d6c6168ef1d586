/*
 * Builds fixed sample configurations of TwoLinesOutlineTextField as composables with constant
 * labels, EUR/BTC affixes, a 70.dp height and a 70% alpha ButtonCyprus label color. Every
 * text-change and action callback goes to an empty top-level function, so typing or triggering the
 * action changes nothing, and each field shows only its hard-coded values. The variants differ in
 * three ways: whether secondText is passed, whether the minimum-conversion slot holds a gray "Min
 * 0.0005" label or a function that draws nothing, and whether an error state from
 * TextFieldErrorState.errorState is attached.
 */
package com.jalrivio.android.design.composables

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.OsloGray

fun noOpEmailAction() {
    //no-op
}

fun ignoreEmailText(s: String) {
    //no-op
}

@Composable
fun emailField() {
    // copy returns a new Color with the ButtonCyprus hue at 0.7 alpha and leaves the shared theme
    // color unchanged.
    val outlineColor = ButtonCyprus.copy(alpha = 0.7F)
    var localModifier: Modifier = Modifier
    // Reassigning the var chains height onto the empty Modifier, fixing the field at 70.dp. Every
    // variant below repeats this two-step pattern.
    localModifier = localModifier.height(70.dp)
    // This variant passes both firstText and secondText and leaves minimumConversionText out.
    TwoLinesOutlineTextField(
        modifier = localModifier,
        label = "Email",
        labelColor = outlineColor,
        maxLines = 1,
        firstText = "150",
        secondText = "0.058",
        prefix = "EUR",
        suffix = "BTC",
        onFirstTextChange = { text ->
            ignoreEmailText(text)
        },
        onAction = {
            noOpEmailAction()
        })
}

fun noOpPrefilledFieldAction() {
    //no-op
}

fun ignorePrefilledText(s: String) {
    //no-op
}

@Composable
fun prefilledField() {
    val outlineColor = ButtonCyprus.copy(alpha = 0.7F)
    var localModifier: Modifier = Modifier
    localModifier = localModifier.height(70.dp)
    // firstText is empty and secondText is not passed. The minimum-conversion slot is filled by
    // minValueLabel.
    TwoLinesOutlineTextField(
        modifier = localModifier,
        label = "Email",
        labelColor = outlineColor,
        maxLines = 1,
        firstText = "",
        prefix = "EUR",
        suffix = "BTC",
        onFirstTextChange = { text ->
            ignorePrefilledText(text)
        },
        minimumConversionText = {
            minValueLabel()
        },
        onAction = {
            noOpPrefilledFieldAction()
        })
}

fun noOpPlainAction() {
    //no-op
}

fun ignorePlainText(s: String) {
    //no-op
}

@Composable
fun plainOutlinedField() {
    val outlineColor = ButtonCyprus.copy(alpha = 0.7F)
    var localModifier: Modifier = Modifier
    localModifier = localModifier.height(70.dp)
    // This passes the same arguments as emailField; only the no-op handlers differ.
    TwoLinesOutlineTextField(
        modifier = localModifier,
        label = "Email",
        labelColor = outlineColor,
        maxLines = 1,
        firstText = "150",
        secondText = "0.058",
        prefix = "EUR",
        suffix = "BTC",
        onFirstTextChange = { text ->
            ignorePlainText(text)
        },
        onAction = {
            noOpPlainAction()
        })
}

fun noOpErrorFieldAction() {
    //no-op
}

fun ignoreSupportingText(s: String) {
    //no-op
}

fun emptyTrailingIcon() {
    //no-op
}

@Composable
fun errorField() {
    val outlineColor = ButtonCyprus.copy(alpha = 0.7F)
    // The state is not remembered, so it is rebuilt on every recomposition and handed to the error
    // parameter.
    val errorState = TextFieldErrorState.errorState(true, "Error here")
    var localModifier: Modifier = Modifier
    localModifier = localModifier.height(70.dp)
    TwoLinesOutlineTextField(
        modifier = localModifier,
        label = "Email",
        labelColor = outlineColor,
        maxLines = 1,
        firstText = "250",
        prefix = "EUR",
        suffix = "BTC",
        onFirstTextChange = { text ->
            ignoreSupportingText(text)
        },
        minimumConversionText = {
            emptyTrailingIcon()
        },
        error = errorState,
        onAction = {
            noOpErrorFieldAction()
        })
}

fun noOpErrorAction() {
    //no-op
}

fun ignoreErrorText(s: String) {
    //no-op
}

fun emptyContent() {
    //no-op
}

@Composable
fun errorFieldWithSuffix() {
    val outlineColor = ButtonCyprus.copy(alpha = 0.7F)
    val errorState = TextFieldErrorState.errorState(true, "Error here")
    var localModifier: Modifier = Modifier
    localModifier = localModifier.height(70.dp)
    // This matches errorField argument for argument, apart from its own no-op handlers.
    TwoLinesOutlineTextField(
        modifier = localModifier,
        label = "Email",
        labelColor = outlineColor,
        maxLines = 1,
        firstText = "250",
        prefix = "EUR",
        suffix = "BTC",
        onFirstTextChange = { text ->
            ignoreErrorText(text)
        },
        minimumConversionText = {
            emptyContent()
        },
        error = errorState,
        onAction = {
            noOpErrorAction()
        })
}

fun noOpBlankAction() {
    //no-op
}

fun ignoreOutlinedText(s: String) {
    //no-op
}

@Composable
fun supportingTextLabel() {
    // This renders the same text, color and 14.sp size as minValueLabel.
    M3Text(
        text = "Min 0.0005",
        color = OsloGray,
        size = 14.sp
    )

}

@Composable
fun blankEmailField() {
    val outlineColor = ButtonCyprus.copy(alpha = 0.7F)
    var localModifier: Modifier = Modifier
    localModifier = localModifier.height(70.dp)
    // This is identical to prefilledField except that supportingTextLabel fills the
    // minimum-conversion slot.
    TwoLinesOutlineTextField(
        modifier = localModifier,
        label = "Email",
        labelColor = outlineColor,
        maxLines = 1,
        firstText = "",
        prefix = "EUR",
        suffix = "BTC",
        onFirstTextChange = { text ->
            ignoreOutlinedText(text)
        },
        minimumConversionText = {
            supportingTextLabel()
        },
        onAction = {
            noOpBlankAction()
        })
}

@Composable
fun minValueLabel() {
    M3Text(
        text = "Min 0.0005",
        color = OsloGray,
        size = 14.sp
    )
}
